/*
 * Receives a loaded app-install ad through the binder stub, wraps it in NativeAppInstallAdImpl and
 * hands it to the public OnAppInstallAdLoadedListener given at construction.
 */
package com.lorrivel.android.gms.internal;

import com.pelvotia.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener;

@SdkClass
public class AppInstallAdLoadedDelegate extends AppInstallAdLoadedListenerStub {
    private final OnAppInstallAdLoadedListener listener;

    public AppInstallAdLoadedDelegate(OnAppInstallAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAdInterface ad) {
        this.listener.onAppInstallAdLoaded(wrapAppInstallAd(ad));
    }

    /**
     * Each call builds a new wrapper; nothing is cached.
     */
    NativeAppInstallAdImpl wrapAppInstallAd(NativeAppInstallAdInterface ad) {
        return new NativeAppInstallAdImpl(ad);
    }
}
