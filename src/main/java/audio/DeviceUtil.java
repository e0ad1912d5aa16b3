/*
 * Reads device constants from Build once at class load, and maps a channel count to a platform
 * output channel mask.
 */
package audio;

import android.media.AudioFormat;
import android.os.Build;

/** Facts about the device this runs on. */
public final class DeviceUtil {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String deviceName = Build.DEVICE;

    /** The output channel mask for 1..8 channels, else AudioFormat.CHANNEL_INVALID. */
    public static int channelMaskForCount(int channelCount) {
        return switch (channelCount) {
            case 1 -> AudioFormat.CHANNEL_OUT_MONO;
            case 2 -> AudioFormat.CHANNEL_OUT_STEREO;
            // Odd counts add a centre channel to the next smaller layout: 3 is stereo plus front
            // centre, 5 is quad plus front centre, and 7 is 5.1 plus back centre.
            case 3 -> AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4 -> AudioFormat.CHANNEL_OUT_QUAD;
            case 5 -> AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6 -> AudioFormat.CHANNEL_OUT_5POINT1;
            case 7 -> AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8 -> AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            // A count of 0, a negative count or a count over 8 gives CHANNEL_INVALID instead of
            // throwing.
            default -> AudioFormat.CHANNEL_INVALID;
        };
    }
}
