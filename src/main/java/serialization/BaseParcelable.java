/*
 * Fixes describeContents at 0 for every subclass; it is final, so no subclass can change it.
 */
package serialization;

import android.os.Parcelable;

/** A Parcelable without file descriptors. */
public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
