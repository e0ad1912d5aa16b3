/*
 * Holds a name and a count that can be sent through an Android Parcel as a field-tagged record;
 * StringIntPairCreator rebuilds it.
 */
package app.parcel;

import util.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.BaseParcelable;

public final class StringIntPair extends BaseParcelable {
    public static final Parcelable.Creator<StringIntPair> CREATOR = new StringIntPairCreator();
    public final int count;
    public final String name;

    public StringIntPair(String str, int i) {
        this.name = str;
        this.count = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Field ids 1 and 2 must match the ids the creator switches on, while the order of the
        // writes does not matter to it.
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeInt(parcel, 2, this.count);
        ParcelWriter.finishHeader(parcel, start);
    }
}
