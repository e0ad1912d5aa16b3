/*
 * Stand-in for the ad SDK's interstitial ad: no ad network is reached here (see README). A load
 * answers on the main thread with an ad, or with a load error when no ad unit id is given; show
 * reports to the content callback as a shown and closed ad.
 */
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadError;
import ads.AdOptions;

public final class FullscreenAd {
    public FullscreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdOptions options, FullscreenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onLoadFailed(new AdLoadError("No ad unit id"));
            } else {
                loadCallback.onLoaded(new FullscreenAd());
            }
        });
    }

    public void setCallback(FullscreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdImpression();
            callback.onAdDismissed();
        }
    }
}
