/*
 * Binder interface for asking a remote service to create a purchase manager, which is returned as
 * a raw binder.
 */
package com.lorrivel.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pelvotia.android.gms.dynamic.DynamicObject;

public interface InAppPurchaseManagerCreator extends IInterface {

	IBinder createPurchaseManager(DynamicObject appStateListener) throws RemoteException;

}
