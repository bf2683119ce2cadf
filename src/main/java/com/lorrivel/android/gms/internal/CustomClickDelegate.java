/*
 * Forwards a custom-template asset click from the binder stub to the public OnCustomClickListener,
 * wrapping the ad in a new NativeCustomTemplateAdImpl and keeping the asset name as it is.
 */
package com.lorrivel.android.gms.internal;

import com.pelvotia.android.gms.ads.formats.NativeCustomTemplateAd.OnCustomClickListener;

@SdkClass
public class CustomClickDelegate extends CustomClickListenerStub {
    private final OnCustomClickListener listener;

    public CustomClickDelegate(OnCustomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCustomClick(NativeCustomTemplateAdInterface ad, String assetName) {
        this.listener.onCustomClick(new NativeCustomTemplateAdImpl(ad), assetName);
    }
}
