/*
 * Client side of the listener binder interface, which turns each onPurchase call into a
 * transaction on a remote binder.
 */
package com.lorrivel.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class InAppPurchaseListenerProxy implements InAppPurchaseListener {

	private IBinder remote;

	InAppPurchaseListenerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onPurchase(final InAppPurchase purchase) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// The token must match the descriptor the stub enforces, or the receiving side rejects
			// the call.
			data.writeInterfaceToken("com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
			IBinder purchaseBinder = (purchase != null) ? purchase.asBinder() : null;
			data.writeStrongBinder(purchaseBinder);
			// Code 1 is the onPurchase transaction, and flags 0 makes it a two-way call that waits
			// for the reply.
			remote.transact(1, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
