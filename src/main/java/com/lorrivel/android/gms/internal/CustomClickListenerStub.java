/*
 * Server side of the custom-click listener binder: subclasses implement onCustomClick, and
 * transaction 1 is unpacked into an ad and an asset name and sent to it. asInterface returns the
 * local object for binders in this process and a proxy for others.
 */
package com.lorrivel.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomClickListenerStub extends Binder implements CustomClickListener {
    public CustomClickListenerStub() {
        // Registering the descriptor lets queryLocalInterface find this object for binders used in
        // the same process.
        attachInterface(this, "com.pelvotia.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    public static CustomClickListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iin = binder.queryLocalInterface("com.pelvotia.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        // A match means the binder is local and is used directly; otherwise a proxy sends calls
        // across processes.
        if (iin == null || !(iin instanceof CustomClickListener)) {
            return new CustomClickListenerProxy(binder);
        }
        return (CustomClickListener) iin;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.pelvotia.android.gms.ads.internal.formats.client.IOnCustomClickListener");
                // Java evaluates arguments left to right, so the binder is read before the string,
                // which is the order the proxy writes them.
                onCustomClick(NativeCustomTemplateAdInterface.Stub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                return true;
            // Reply with the interface descriptor
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.pelvotia.android.gms.ads.internal.formats.client.IOnCustomClickListener");
                return true;
            default:
                // Other codes go to Binder's default handling, which returns false for codes it
                // does not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
