/* Stand-in for the ad SDK's public types (outside code that can't be had): only what the SDK files use. */
package com.pelvotia.android.gms.ads.formats;

/** A native content ad. */
public interface NativeContentAd {
    interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
