/* Stand-in for the ad SDK's public types (outside code that can't be had): only what the SDK files use. */
package com.pelvotia.android.gms.ads.formats;

/** A native ad drawn from a custom template. */
public interface NativeCustomTemplateAd {
    interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }

    interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }
}
