/* Stand-in for the ad SDK's public types (outside code that can't be had): only what the SDK files use. */
package com.pelvotia.android.gms.ads.formats;

/** A native app-install ad. */
public interface NativeAppInstallAd {
    interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
