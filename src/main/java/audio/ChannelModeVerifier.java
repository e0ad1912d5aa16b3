/*
 * Holds one shared instance; the class has no state and no methods.
 */
package audio;

/** Names the stored channel mode numbers AudioOutputConfig knows (0, 1 and 2) in its schema. */
public final class ChannelModeVerifier {
    public static final ChannelModeVerifier INSTANCE = new ChannelModeVerifier();
}
