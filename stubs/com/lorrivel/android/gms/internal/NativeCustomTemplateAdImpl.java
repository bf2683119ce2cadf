/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import com.pelvotia.android.gms.ads.formats.NativeCustomTemplateAd;

/** The app-facing wrapper of a native ad that came across the binder. */
public class NativeCustomTemplateAdImpl implements NativeCustomTemplateAd {
    final NativeCustomTemplateAdInterface ad;

    public NativeCustomTemplateAdImpl(NativeCustomTemplateAdInterface ad) {
        this.ad = ad;
    }
}
