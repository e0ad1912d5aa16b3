package audio;

/** Accepts the stored channel mode numbers AudioOutputConfig knows: 0, 1 and 2. */
public final class ChannelModeVerifier {
    public static final ChannelModeVerifier INSTANCE = new ChannelModeVerifier();

    public boolean isInRange(int number) {
        return number >= 0 && number <= 2;
    }
}
