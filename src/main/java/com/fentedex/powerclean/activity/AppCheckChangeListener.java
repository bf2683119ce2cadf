/*
 * Keeps one app item's selected flag in step with its check box. On each real change it messages
 * the boost screen's handler and posts a select or deselect event on the default EventBus.
 */
package com.fentedex.powerclean.activity;

import android.widget.CompoundButton;

import com.fentedex.powerclean.model.event.AppDeselectedEvent;
import com.fentedex.powerclean.model.event.AppSelectedEvent;

import de.greenrobot.event.EventBus;

class AppCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PowerBoostActivity activity;
    SelectableAppItem item;

    AppCheckChangeListener(PowerBoostActivity activity, SelectableAppItem item) {
        this.activity = activity;
        this.item = item;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Callbacks that match the stored flag are skipped, so binding a check box to the state it
        // already holds sends no message or event.
        if (this.item.selected != isChecked) {
            this.item.selected = isChecked;
            // The message has what 1, arg1 +1 for a selection or -1 for a deselection, and arg2
            // always -1.
            this.activity.handler.obtainMessage(1, this.item.selected ? 1 : -1, -1).sendToTarget();
            if (isChecked) {
                EventBus.getDefault().post(new AppSelectedEvent(this.item.name));
            } else {
                EventBus.getDefault().post(new AppDeselectedEvent(this.item.name));
            }
        }
    }
}
