/*
 * Keeps usage, content type and flags as plain ints and hands them unchanged to
 * AudioAttributes.Builder. Each toPlatform call builds a new AudioAttributes object and wraps it
 * in Platform, and nothing is cached between calls.
 */
package audio;

import android.media.AudioAttributes;

/** Usage, content type and flags of playback, as AudioAttributes.Builder takes them. */
public final class PlaybackAttributes {
    private final int usage;
    private final int contentType;
    private final int flags;

    public PlaybackAttributes(int usage, int contentType, int flags) {
        this.usage = usage;
        this.contentType = contentType;
        this.flags = flags;
    }

    public Platform toPlatform() {
        return new Platform(new AudioAttributes.Builder().setUsage(this.usage).setContentType(this.contentType).setFlags(this.flags).build());
    }

    /** The platform form of PlaybackAttributes. */
    public static final class Platform {
        public final AudioAttributes attributes;

        Platform(AudioAttributes attributes) {
            this.attributes = attributes;
        }
    }
}
