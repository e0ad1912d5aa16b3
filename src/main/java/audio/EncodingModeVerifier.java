/*
 * Holds one shared instance; the class has no state and no methods.
 */
package audio;

/** Names the stored encoding mode numbers AudioOutputConfig knows (0, 1, 2 and 4) in its schema. */
public final class EncodingModeVerifier {
    public static final EncodingModeVerifier INSTANCE = new EncodingModeVerifier();
}
