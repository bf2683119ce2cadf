/*
 * Receives a loaded content ad through the binder stub, wraps it in NativeContentAdImpl and passes
 * it to the public OnContentAdLoadedListener given at construction.
 */
package com.lorrivel.android.gms.internal;

import com.pelvotia.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener;

@SdkClass
public class ContentAdLoadedDelegate extends ContentAdLoadedListenerStub {
    private final OnContentAdLoadedListener listener;

    public ContentAdLoadedDelegate(OnContentAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onContentAdLoaded(NativeContentAdInterface na) {
        this.listener.onContentAdLoaded(wrapContentAd(na));
    }

    /**
     * Each call builds a new wrapper; nothing is cached.
     */
    NativeContentAdImpl wrapContentAd(NativeContentAdInterface na) {
        return new NativeContentAdImpl(na);
    }
}
