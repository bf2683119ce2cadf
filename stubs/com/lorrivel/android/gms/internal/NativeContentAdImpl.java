/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import com.pelvotia.android.gms.ads.formats.NativeContentAd;

/** The app-facing wrapper of a native ad that came across the binder. */
public class NativeContentAdImpl implements NativeContentAd {
    final NativeContentAdInterface ad;

    public NativeContentAdImpl(NativeContentAdInterface ad) {
        this.ad = ad;
    }
}
