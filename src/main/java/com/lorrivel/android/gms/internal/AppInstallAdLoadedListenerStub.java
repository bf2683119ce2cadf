/*
 * Server side of the app-install listener binder: subclasses implement onAppInstallAdLoaded, and
 * transaction 1 is unpacked and sent to it. asInterface returns either the local object or a
 * proxy, so callers get the same interface whether the binder is in this process or another one.
 */
package com.lorrivel.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppInstallAdLoadedListenerStub extends Binder implements AppInstallAdLoadedListener {
    public AppInstallAdLoadedListenerStub() {
        // Registering the descriptor lets queryLocalInterface find this object when the binder is
        // used in its own process.
        attachInterface(this, "com.pelvotia.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    public static AppInstallAdLoadedListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A match means the binder is local, so calls go straight to the object without parceling;
        // otherwise a proxy sends them across processes.
        IInterface iin = binder.queryLocalInterface("com.pelvotia.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
        if (iin == null || !(iin instanceof AppInstallAdLoadedListener)) {
            return new AppInstallAdLoadedListenerProxy(binder);
        }
        return (AppInstallAdLoadedListener) iin;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Throws SecurityException if the token written by the caller names a different
                // interface.
                data.enforceInterface("com.pelvotia.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
                onAppInstallAdLoaded(NativeAppInstallAdInterface.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            // Reply with the interface descriptor
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.pelvotia.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
                return true;
            default:
                // Other codes go to Binder's default handling, which returns false for codes it
                // does not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
