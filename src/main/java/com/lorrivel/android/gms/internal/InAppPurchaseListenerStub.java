/*
 * Receiving side of the listener binder interface. Incoming transaction 1 is unpacked and passed
 * to the subclass's onPurchase, and the descriptor query is answered directly. asInterface gives
 * callers either the local stub or a proxy that marshals calls to it.
 */
package com.lorrivel.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppPurchaseListenerStub extends Binder implements InAppPurchaseListener {

	public InAppPurchaseListenerStub() {
		attachInterface(this, "com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
	}

	public static InAppPurchaseListener asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		// A binder living in this process returns its attached stub here, so calls skip parcel
		// marshalling; otherwise a proxy is built.
		IInterface iInterface = obj.queryLocalInterface("com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
		if ((iInterface != null) && (iInterface instanceof InAppPurchaseListener)) {
			return (InAppPurchaseListener) iInterface;
		}
		return new InAppPurchaseListenerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case IBinder.INTERFACE_TRANSACTION: {
				reply.writeString("com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
				return true;
			}
			case 1: {
				// Throws before onPurchase runs if the parcel's token differs from this
				// descriptor.
				data.enforceInterface("com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
				this.onPurchase(InAppPurchaseStub.asInterface(data.readStrongBinder()));
				// Writing the no-exception marker lets the proxy's readException return normally.
				reply.writeNoException();
				return true;
			}
		}
		// Any other code falls back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
