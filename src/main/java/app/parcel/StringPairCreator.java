/*
 * Rebuilds a StringPair from a Parcel. After the header gives the end offset, it reads each tag,
 * dispatches on its id and skips unknown ids, then passes the end offset to ensureAtEnd.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelReader;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = ParcelReader.validateHeader(parcel);
        String str2 = null;
        // Field 1 is the first string, field 2 the second; others are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the tag select the field, so 0x00080001 fills first. A field
            // that never appears stays null.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    str2 = ParcelReader.readString(parcel, readInt);
                }
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(str, str2);
    }
}
