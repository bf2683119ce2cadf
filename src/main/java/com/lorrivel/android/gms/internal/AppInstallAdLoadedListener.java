/*
 * Binder interface with one call that reports a loaded app-install ad; the stub and proxy
 * implement it.
 */
package com.lorrivel.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface AppInstallAdLoadedListener extends IInterface {
    void onAppInstallAdLoaded(NativeAppInstallAdInterface appInstallAdLoadedListener) throws RemoteException;
}
