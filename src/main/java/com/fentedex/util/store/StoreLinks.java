package com.fentedex.util.store;

import android.net.Uri;

/**
 * Links into the app store.
 */
public class StoreLinks {

    /** The store page of the package. */
    public static Uri getzllwcPlay(String packageName) {
        return Uri.parse("market://details?id=" + packageName);
    }
}
