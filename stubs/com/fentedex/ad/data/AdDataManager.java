/*
 * Stand-in for the ad SDK's data manager, which can't be had here: it keeps, per ad slot, the
 * time the slot's data was last set up, in the preferences file "ad_data".
 */
package com.fentedex.ad.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AdDataManager {
    private final SharedPreferences slots;

    private AdDataManager(Context context) {
        slots = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
    }

    public static AdDataManager getInstance(Context context) {
        return new AdDataManager(context.getApplicationContext());
    }

    /** Sets up the slot's data when it has none yet, or anew when reset is true. */
    public void initAdData(String slot, boolean reset) {
        if (reset || !slots.contains(slot)) {
            slots.edit().putLong(slot, System.currentTimeMillis()).commit();
        }
    }
}
