/*
 * Server side of the content-ad listener binder: subclasses implement onContentAdLoaded, and
 * transaction 1 is unpacked and sent to it. asInterface returns the local object when the binder
 * is in this process and a proxy otherwise.
 */
package com.lorrivel.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ContentAdLoadedListenerStub extends Binder implements ContentAdLoadedListener {
    public ContentAdLoadedListenerStub() {
        // Registering the descriptor lets queryLocalInterface find this object for binders used in
        // the same process.
        attachInterface(this, "com.pelvotia.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
    }

    public static ContentAdLoadedListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iin = binder.queryLocalInterface("com.pelvotia.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
        // A match means the binder is local and is used directly without parceling; otherwise a
        // proxy sends calls across processes.
        if (iin == null || !(iin instanceof ContentAdLoadedListener)) {
            return new ContentAdLoadedListenerProxy(binder);
        }
        return (ContentAdLoadedListener) iin;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Throws SecurityException if the caller's token names a different interface.
                data.enforceInterface("com.pelvotia.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
                onContentAdLoaded(NativeContentAdInterface.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            // Reply with the interface descriptor
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.pelvotia.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
                return true;
            default:
                // Other codes go to Binder's default handling, which returns false for codes it
                // does not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
