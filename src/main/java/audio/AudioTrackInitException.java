/*
 * Puts the failed settings into the message, for example "AudioTrack init failed 0 Config(44100,
 * 12, 8192)", followed by the format and " (offload)" when offloading.
 */
package audio;

/** The platform did not set up an AudioTrack; state is the track's state, 0 when it threw. */
public final class AudioTrackInitException extends Exception {

    public AudioTrackInitException(int state, int sampleRate, int channelMask, int bufferSize, StreamFormat format, boolean offload, Exception cause) {
        super("AudioTrack init failed " + state + " Config(" + sampleRate + ", " + channelMask + ", " + bufferSize + ") " + format + (offload ? " (offload)" : ""), cause);
    }
}
