/*
 * Stand-in for the ad SDK's full-screen content callback (no ad network is reached here; see
 * README).
 */
package fullscreen;

public abstract class FullscreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdDismissed() {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
