/*
 * Builds, once at class load, a fixed lookup from surround encoding constants to their highest
 * channel count. AC3, AC4, DTS and E-AC3 JOC map to 6; E-AC3, DTS-HD and TrueHD map to 8. The
 * LinkedHashMap keeps this listed order, and FixedMap copies it.
 */
package audio;

import android.media.AudioFormat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AudioEncodingTable {
    /** Each surround encoding and the most channels it carries. */
    public static final FixedMap encodingMap;

    static {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put(AudioFormat.ENCODING_AC3, 6);
        map.put(AudioFormat.ENCODING_AC4, 6);
        map.put(AudioFormat.ENCODING_DTS, 6);
        map.put(AudioFormat.ENCODING_E_AC3_JOC, 6);
        map.put(AudioFormat.ENCODING_E_AC3, 8);
        map.put(AudioFormat.ENCODING_DTS_HD, 8);
        map.put(AudioFormat.ENCODING_DOLBY_TRUEHD, 8);
        encodingMap = new FixedMap(map);
    }
}
