/*
 * Client side of the creator interface. It sends the listener's binder in transaction 1 and
 * returns whatever binder the remote side writes back. Both parcels are recycled whether or not
 * the call throws.
 */
package com.lorrivel.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class InAppPurchaseManagerCreatorProxy implements InAppPurchaseManagerCreator {

	private IBinder remote;

	InAppPurchaseManagerCreatorProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	@Override
	public IBinder createPurchaseManager(final com.pelvotia.android.gms.dynamic.DynamicObject appStateListener) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// Declared outside the try so it can be returned after the parcels are recycled.
		IBinder binder = null;
		try {
			data.writeInterfaceToken("com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
			final IBinder iBinder = (appStateListener != null) ? appStateListener.asBinder() : null;
			data.writeStrongBinder(iBinder);
			remote.transact(1, data, reply, 0);
			reply.readException();
			// Read only after readException, so a remote failure surfaces as an exception instead
			// of a misread binder.
			binder = reply.readStrongBinder();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return binder;
	}
}
