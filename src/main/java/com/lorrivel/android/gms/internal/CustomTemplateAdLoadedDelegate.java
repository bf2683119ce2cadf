/*
 * Receives a loaded custom-template ad through the binder stub and passes it, wrapped in a new
 * NativeCustomTemplateAdImpl, to the public OnCustomTemplateAdLoadedListener given at
 * construction.
 */
package com.lorrivel.android.gms.internal;

import com.pelvotia.android.gms.ads.formats.NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener;

@SdkClass
public class CustomTemplateAdLoadedDelegate extends CustomTemplateAdLoadedListenerStub {
    private final OnCustomTemplateAdLoadedListener listener;

    public CustomTemplateAdLoadedDelegate(OnCustomTemplateAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCustomTemplateAdLoaded(NativeCustomTemplateAdInterface ad) {
        this.listener.onCustomTemplateAdLoaded(new NativeCustomTemplateAdImpl(ad));
    }
}
