/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A native ad as it crosses the binder. */
public interface NativeCustomTemplateAdInterface extends IInterface {
    String DESCRIPTOR = "com.pelvotia.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";

    /** The local side of the ad; asInterface turns a binder back into the ad. */
    abstract class Stub extends Binder implements NativeCustomTemplateAdInterface {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public static NativeCustomTemplateAdInterface asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof NativeCustomTemplateAdInterface) {
                return (NativeCustomTemplateAdInterface) local;
            }
            return new NativeCustomTemplateAdInterface() {
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
