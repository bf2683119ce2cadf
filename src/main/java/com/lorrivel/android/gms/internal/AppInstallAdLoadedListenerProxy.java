/*
 * Client side of the app-install listener binder: it puts the ad's binder into a parcel and sends
 * transaction 1 to the remote stub.
 */
package com.lorrivel.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AppInstallAdLoadedListenerProxy implements AppInstallAdLoadedListener {
    private IBinder remote;

    AppInstallAdLoadedListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAdInterface ad) throws RemoteException {
        // Parcels come from a shared pool and are recycled in finally, so they go back even when
        // transact or readException throws.
        Parcel callData = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            callData.writeInterfaceToken("com.pelvotia.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
            // A null ad is sent as a null binder.
            callData.writeStrongBinder(ad != null ? ad.asBinder() : null);
            remote.transact(1, callData, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            reply.recycle();
            callData.recycle();
        }
    }
}
