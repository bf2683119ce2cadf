/*
 * Binder interface with one call that reports a loaded content ad; the stub and proxy implement
 * it.
 */
package com.lorrivel.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ContentAdLoadedListener extends IInterface {
    void onContentAdLoaded(NativeContentAdInterface contentAdLoadedListener) throws RemoteException;
}
