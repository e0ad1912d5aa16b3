/*
 * Holds two strings that can be sent through an Android Parcel as a record with field ids 1 and 2;
 * StringPairCreator reads them back by those ids.
 */
package app.parcel;

import util.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.BaseParcelable;

public final class StringPair extends BaseParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        // Swapping the ids here would swap first and second on the reading side.
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.finishHeader(parcel, start);
    }
}
