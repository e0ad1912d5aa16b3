/*
 * Rebuilds a StringIntPair from a Parcel by reading tagged fields until the end offset returned by
 * validateHeader, then passes that offset to ensureAtEnd.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelReader;

public final class StringIntPairCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new StringIntPair[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        // Field 1 is the name, field 2 the count; others are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so a tag of 0x00040002 selects
            // the count. Absent fields leave the name null and the count 0.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    i = ParcelReader.readInt(parcel, readInt);
                }
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringIntPair(str, i);
    }
}
