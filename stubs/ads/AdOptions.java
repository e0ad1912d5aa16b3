/*
 * Stand-in for the ad SDK's request options (no ad network is reached here; see README).
 */
package ads;

public final class AdOptions {
    public AdOptions(Builder builder) {
    }

    public static final class Builder {
    }
}
