/* Stand-in for the ad SDK's public types (outside code that can't be had): only what the SDK files use. */
package com.pelvotia.android.gms.dynamic;

import android.os.IBinder;

/** Turns a binder into the object it stands for. */
public class DynamicObjectStub {

    public static DynamicObject asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        return new DynamicObject() {
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
