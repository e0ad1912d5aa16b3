/*
 * Reads a header block and tagged fields in the layout that util.ParcelWriter writes. The caller
 * starts with validateHeader, which returns the block end. The field methods take a tag the caller
 * has already read, and ensureAtEnd then checks the position against that end. Each field method
 * reads the size from the tag, so the parcel must sit just after the tag when it is called.
 */
package serialization;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Reads the tagged fields util.ParcelWriter writes. */
public final class ParcelReader {
    /**
     * Only the low 16 bits of a tag are compared with this id.
     */
    private static final int HEADER_ID = 20293;

    /** Reads the header block's tag and size and returns the position where the block ends. */
    public static int validateHeader(Parcel parcel) {
        int tag = parcel.readInt();
        // The size is read before the id check, so start is always the first byte after the size
        // word.
        int size = readSize(parcel, tag);
        int start = parcel.dataPosition();
        // The char cast keeps only the low 16 bits, so the size bits in the high half do not
        // affect the id check.
        if ((char) tag != HEADER_ID) {
            throw new BadParcelableException("Expected header id " + HEADER_ID + ", got " + (int) (char) tag);
        }
        int end = start + size;
        // end < start catches int overflow from a huge size, and end past dataSize means the block
        // claims more bytes than exist.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Header size " + size + " is past the data");
        }
        return end;
    }

    /** The size in the tag's high 16 bits, or the int after the tag when they are 0xFFFF. */
    private static int readSize(Parcel parcel, int tag) {
        // For example, tag 0x00040009 gives size 4 with no further read, and tag 0xFFFF0001 reads
        // the next int as the size.
        return (tag & 0xFFFF0000) != 0xFFFF0000 ? tag >>> 16 : parcel.readInt();
    }

    public static void skipField(Parcel parcel, int tag) {
        int size = readSize(parcel, tag);
        // Jumps over the payload without reading it, which is how fields with unknown ids are
        // passed over.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static String readString(Parcel parcel, int tag) {
        int size = readSize(parcel, tag);
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Moves to start + size whatever readString consumed, so any extra bytes inside the field
        // are skipped.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readInt(Parcel parcel, int tag) {
        int size = readSize(parcel, tag);
        // Only a 4-byte field is accepted, and ParcelWriter.writeInt always writes size 4.
        if (size != 4) {
            throw new BadParcelableException("Int field of size " + size);
        }
        return parcel.readInt();
    }

    /** Throws when reading did not stop exactly at the block end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Read to " + parcel.dataPosition() + ", block ends at " + end);
        }
    }
}
