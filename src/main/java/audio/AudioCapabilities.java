/*
 * Asks the platform which audio encodings and channel counts it can play directly.
 * getSupportedEncodings tests every encoding key in the shared table as 48 kHz stereo, keeps those
 * that pass, adds 16-bit PCM and returns a primitive int array. findMaxChannelCount tests one
 * encoding and sample rate at shrinking channel counts. Both queries use the same media/movie
 * attributes.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.Iterator;

public final class AudioCapabilities {
    public static final AudioAttributes playbackAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).setFlags(0).build();

    public static int[] getSupportedEncodings() {
        FixedListBuilder encodings = FixedList.builder();
        FixedMap encodingMap = AudioEncodingTable.encodingMap;
        // The key set is built on first use and cached on the shared map, so later calls reuse it.
        FixedSet keys = encodingMap.keySetCache;
        if (keys == null) {
            keys = encodingMap.createKeySet();
            encodingMap.keySetCache = keys;
        }
        Iterator it = keys.elementIterator();
        while (it.hasNext()) {
            int encoding = (Integer) it.next();
            if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).setEncoding(encoding).setSampleRate(48000).build(), playbackAttributes)) {
                encodings.add(encoding);
            }
        }
        // 16-bit PCM is always included.
        encodings.add(AudioFormat.ENCODING_PCM_16BIT);
        Object[] values = encodings.build().toArray();
        int length = values.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = ((Number) values[i]).intValue();
        }
        return result;
    }

    public static int findMaxChannelCount(int encoding, int sampleRate) {
        // Counting down from 8 means the first supported count is the largest; 0 means no count
        // from 1 to 8 passed.
        for (int channelCount = 8; channelCount > 0; channelCount--) {
            if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(DeviceUtil.channelMaskForCount(channelCount)).build(), playbackAttributes)) {
                return channelCount;
            }
        }
        return 0;
    }
}
