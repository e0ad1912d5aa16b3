/*
 * Stand-in for the ad SDK's load callback (no ad network is reached here; see README).
 */
package fullscreen;

import ads.AdLoadError;

public abstract class FullscreenAdLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdLoadError error);
}
