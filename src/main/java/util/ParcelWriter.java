/*
 * Writes a header block and tagged fields into a Parcel. Callers call beginHeader, write their
 * fields, then call finishHeader with the returned start, which patches the placeholder size in
 * place. Strings use the 0xFFFF form with a patched size, and ints put a fixed size of 4 in the
 * tag.
 */
package util;

import android.os.Parcel;

/**
 * Writes tagged fields: a tag int whose low 16 bits are the field id and whose high 16 bits are the
 * size, or 0xFFFF followed by an int size. serialization.ParcelReader reads the same layout.
 */
public final class ParcelWriter {

    /** Starts a header block with the given id and returns the position where its data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        // A placeholder size, overwritten by finishHeader once the data length is known.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of the block whose data starts at start, which ends at the current position. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder from beginHeader; for example, start 8 and end 20 write
        // size 12 at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null value writes no field, so the reader keeps its default. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // Size 4 goes in the high 16 bits and the id in the low 16, so id must fit in 16 bits.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }
}
