/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder into the purchase it stands for. */
public class InAppPurchaseStub {
    static final String DESCRIPTOR = "com.pelvotia.android.gms.ads.internal.purchase.client.IInAppPurchase";

    public static InAppPurchase asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof InAppPurchase) {
            return (InAppPurchase) local;
        }
        return new InAppPurchase() {
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
