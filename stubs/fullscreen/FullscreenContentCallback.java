/*
 * Stand-in for the ad SDK's full-screen content callback (no ad network is reached here; see
 * README). The method names are the ones the app's AdCallback overrides: l clicked, n failed to
 * show, p dismissed, q impression, s showed.
 */
package fullscreen;

public abstract class FullscreenContentCallback {
    public void l() {
    }

    public void n() {
    }

    public void p() {
    }

    public void q() {
    }

    public void s() {
    }
}
