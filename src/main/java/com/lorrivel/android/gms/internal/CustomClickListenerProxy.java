/*
 * Client side of the custom-click listener binder: it puts the ad's binder and the asset name into
 * a parcel and sends transaction 1 to the remote stub.
 */
package com.lorrivel.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CustomClickListenerProxy implements CustomClickListener {
    private IBinder remote;

    CustomClickListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onCustomClick(NativeCustomTemplateAdInterface customClickListener, String name) throws RemoteException {
        Parcel _data = Parcel.obtain();
        // Parcels come from a shared pool and are recycled in finally, so they go back even if the
        // call throws.
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.pelvotia.android.gms.ads.internal.formats.client.IOnCustomClickListener");
            _data.writeStrongBinder(customClickListener != null ? customClickListener.asBinder() : null);
            // The name must be written after the binder, because the stub reads them back in that
            // order.
            _data.writeString(name);
            remote.transact(1, _data, _reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
