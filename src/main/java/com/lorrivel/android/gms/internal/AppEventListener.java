/*
 * Callback that receives an app event's name and info text.
 */
package com.lorrivel.android.gms.internal;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
