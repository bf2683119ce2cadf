/*
 * Binder interface that hands a purchase object to a listener across processes.
 */
package com.lorrivel.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface InAppPurchaseListener extends IInterface {
	public void onPurchase(InAppPurchase purchase) throws RemoteException;
}
