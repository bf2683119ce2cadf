package com.lorrivel.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with one call that reports a click on a named asset of a custom template ad.
 */
public interface CustomClickListener extends IInterface {
    void onCustomClick(NativeCustomTemplateAdInterface customClickListener, String name) throws RemoteException;
}
