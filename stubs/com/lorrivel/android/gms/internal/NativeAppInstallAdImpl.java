/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import com.pelvotia.android.gms.ads.formats.NativeAppInstallAd;

/** The app-facing wrapper of a native ad that came across the binder. */
public class NativeAppInstallAdImpl implements NativeAppInstallAd {
    final NativeAppInstallAdInterface ad;

    public NativeAppInstallAdImpl(NativeAppInstallAdInterface ad) {
        this.ad = ad;
    }
}
