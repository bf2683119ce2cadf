/*
 * Receiving side of the creator interface. Transaction 1 is unpacked into a createPurchaseManager
 * call on the subclass, and the resulting binder is written into the reply. asInterface returns a
 * local object when the binder offers one, or else a proxy.
 */
package com.lorrivel.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelvotia.android.gms.dynamic.DynamicObjectStub;

public abstract class InAppPurchaseManagerCreatorStub extends Binder implements InAppPurchaseManagerCreator {

	public static InAppPurchaseManagerCreator asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iInterface = obj.queryLocalInterface("com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
		if ((iInterface != null) && (iInterface instanceof InAppPurchaseManagerCreator)) {
			return (InAppPurchaseManagerCreator) iInterface;
		}
		return new InAppPurchaseManagerCreatorProxy(obj);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case IBinder.INTERFACE_TRANSACTION: {
				reply.writeString("com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
				return true;
			}
			case 1: {
				data.enforceInterface("com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
				// The incoming binder is wrapped by DynamicObjectStub.asInterface before the
				// subclass sees it.
				final IBinder binder = this.createPurchaseManager(DynamicObjectStub.asInterface(data.readStrongBinder()));
				// The no-exception marker must come before the binder, matching the proxy's order
				// of readException and then readStrongBinder.
				reply.writeNoException();
				reply.writeStrongBinder(binder);
				break;
			}
			// Codes other than 1 and the descriptor query go to Binder's default handling.
			default:
				return super.onTransact(code, data, reply, flags);
		}
		return true;
	}
}
