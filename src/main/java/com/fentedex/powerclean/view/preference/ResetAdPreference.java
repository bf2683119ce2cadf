package com.fentedex.powerclean.view.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fentedex.powerclean.model.event.ResetAdEvent;

import de.greenrobot.event.EventBus;

/**
 * The "Reset ads" entry of the settings: a tap posts ResetAdEvent, which the settings screen
 * handles by resetting the ad slots and reopening itself.
 */
public class ResetAdPreference extends Preference {

    public ResetAdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        EventBus.getDefault().post(new ResetAdEvent());
    }
}
