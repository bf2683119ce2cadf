package com.lorrivel.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with one call that reports a loaded custom-template ad; the stub and proxy
 * implement it.
 */
public interface CustomTemplateAdLoadedListener extends IInterface {
    void onCustomTemplateAdLoaded(NativeCustomTemplateAdInterface customTemplateAdLoadedListener) throws RemoteException;
}
