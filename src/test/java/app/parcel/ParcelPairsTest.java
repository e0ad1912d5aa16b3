/*
 * Round-trip and failure tests for StringPair and StringIntPair parcelling in ParcelWriter's
 * layout. They cover two objects written back to back and read in order, a hand-built block with
 * unknown and missing fields, a size word shrunk so reading overruns the block, and a header with
 * the wrong id.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import util.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelPairsTest {
    /**
     * Rewinds to position 0 so reads start at the first header, and returns the parcel so calls
     * can be chained.
     */
    private static Parcel rewound(Parcel p) {
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void pairsRoundTrip() {
        Parcel p = Parcel.obtain();
        new StringPair("a", "b").writeToParcel(p, 0);
        new StringIntPair("n", 7).writeToParcel(p, 0);
        rewound(p);
        // Reads must follow write order, since each createFromParcel continues from where the last
        // one stopped.
        StringPair pair = StringPair.CREATOR.createFromParcel(p);
        StringIntPair intPair = StringIntPair.CREATOR.createFromParcel(p);
        assertEquals("a", pair.first);
        assertEquals("b", pair.second);
        assertEquals("n", intPair.name);
        assertEquals(7, intPair.count);
    }

    @Test
    public void unknownFieldsAreSkippedAndMissingOnesKeepDefaults() {
        Parcel p = Parcel.obtain();
        // A hand-built block: ids 9 and 8 must be skipped, and only id 1 is read by both types.
        int start = ParcelWriter.beginHeader(p, 20293);
        ParcelWriter.writeInt(p, 9, 5);
        ParcelWriter.writeString(p, 8, "unknown");
        ParcelWriter.writeString(p, 1, "x");
        ParcelWriter.finishHeader(p, start);
        StringPair pair = StringPair.CREATOR.createFromParcel(rewound(p));
        assertEquals("x", pair.first);
        // Field 2 was never written, so second keeps its null default.
        assertNull(pair.second);
        // The same bytes read as StringIntPair give name x, and count stays 0 because no int field
        // for it exists.
        StringIntPair intPair = StringIntPair.CREATOR.createFromParcel(rewound(p));
        assertEquals("x", intPair.name);
        assertEquals(0, intPair.count);
    }

    @Test(expected = BadParcelableException.class)
    public void readingPastTheHeaderEndThrows() {
        Parcel p = Parcel.obtain();
        new StringIntPair("n", 7).writeToParcel(p, 0);
        // Position 4 is the size word after the header tag. Size 4 is too small for the fields, so
        // reading runs past the block end and throws.
        p.setDataPosition(4);
        p.writeInt(4);
        StringIntPair.CREATOR.createFromParcel(rewound(p));
    }

    @Test(expected = BadParcelableException.class)
    public void otherHeaderIdThrows() {
        Parcel p = Parcel.obtain();
        // An empty block with id 7 is rejected by the header check before any field is read.
        ParcelWriter.finishHeader(p, ParcelWriter.beginHeader(p, 7));
        StringPair.CREATOR.createFromParcel(rewound(p));
    }
}
