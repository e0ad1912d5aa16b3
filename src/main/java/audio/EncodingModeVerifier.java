package audio;

/** Accepts the stored encoding mode numbers AudioOutputConfig knows: 0, 1, 2 and 4. */
public final class EncodingModeVerifier {
    public static final EncodingModeVerifier INSTANCE = new EncodingModeVerifier();

    public boolean isInRange(int number) {
        return number >= 0 && number <= 4 && number != 3;
    }
}
