/*
 * Holds the parameters of one output track and builds a streaming platform AudioTrack from them.
 * createAudioTrack picks the construction path by platform level and wraps construction errors. It
 * returns the track only when it reports itself initialized; otherwise it releases the track and
 * throws with the observed state and the offload flag.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

public final class AudioTrackFactory {
    public final int bufferSizeBytes;
    public final int channelMask;
    public final int encoding;
    public final AudioStage[] effects;
    public final int extraFlags;
    /**
     * A value of 1 requests offloaded playback on the newest path and is reported in init errors.
     */
    public final int offloadMode;
    public final StreamFormat sourceType;
    public final int streamType;
    public final int sampleRate;

    public AudioTrackFactory(StreamFormat sourceType, int streamType, int offloadMode, int extraFlags, int sampleRate, int channelMask, int encoding, int bufferSizeBytes, AudioStage[] effects) {
        this.sourceType = sourceType;
        this.streamType = streamType;
        this.offloadMode = offloadMode;
        this.extraFlags = extraFlags;
        this.sampleRate = sampleRate;
        this.channelMask = channelMask;
        this.encoding = encoding;
        this.bufferSizeBytes = bufferSizeBytes;
        this.effects = effects;
    }

    public final AudioTrack createAudioTrack(PlaybackAttributes attributes, int sessionId) throws AudioTrackInitException {
        AudioTrack audioTrack;
        try {
            int sdkInt = DeviceUtil.sdkInt;
            // From Q the builder is used so offload can be set; from Lollipop the attributes
            // constructor is used; earlier levels use the legacy music stream type.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(this.sampleRate).setChannelMask(this.channelMask).setEncoding(this.encoding).build();
                AudioAttributes audioAttributes = attributes.toPlatform().attributes;
                audioTrack = new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(audioFormat).setTransferMode(AudioTrack.MODE_STREAM).setBufferSizeInBytes(this.bufferSizeBytes).setSessionId(sessionId).setOffloadedPlayback(this.offloadMode == 1).build();
            } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = attributes.toPlatform().attributes;
                AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(this.sampleRate).setChannelMask(this.channelMask).setEncoding(this.encoding).build();
                audioTrack = new AudioTrack(audioAttributes, audioFormat, this.bufferSizeBytes, AudioTrack.MODE_STREAM, sessionId);
            } else {
                // throw null raises a NullPointerException, so attributes must be non-null on this
                // path too, even though they are not passed to the track.
                if (attributes == null) {
                    throw null;
                }
                // A session id of 0 selects the constructor that takes no session argument.
                if (sessionId == 0) {
                    audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, this.sampleRate, this.channelMask, this.encoding, this.bufferSizeBytes, AudioTrack.MODE_STREAM);
                } else {
                    audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, this.sampleRate, this.channelMask, this.encoding, this.bufferSizeBytes, AudioTrack.MODE_STREAM, sessionId);
                }
            }
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            // Construction errors are reported with state 0, since no track exists to query.
            throw new AudioTrackInitException(0, this.sampleRate, this.channelMask, this.bufferSizeBytes, this.sourceType, this.offloadMode == 1, e);
        }
        int state = audioTrack.getState();
        if (state == AudioTrack.STATE_INITIALIZED) {
            return audioTrack;
        }
        // A track that failed to initialize is released before throwing; errors from release are
        // ignored, so the init failure is what reaches the caller.
        try {
            audioTrack.release();
        } catch (Exception unused) {
        }
        int rate = this.sampleRate;
        int mask = this.channelMask;
        int bufferSize = this.bufferSizeBytes;
        StreamFormat format = this.sourceType;
        // The two throws differ only in the offload flag, which is true when offloadMode is 1.
        if (this.offloadMode != 1) {
            throw new AudioTrackInitException(state, rate, mask, bufferSize, format, false, null);
        }
        throw new AudioTrackInitException(state, rate, mask, bufferSize, format, true, null);
    }
}
