package com.fentedex.powerclean.model.adapter;

import android.widget.CompoundButton;

/**
 * Keeps an APK row's checked state on its item, the row's position being the check box's tag,
 * and tells the adapter's listener.
 */
class ApkCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ApkAdapter adapter;

    ApkCheckedChangeListener(ApkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
        int position = (Integer) button.getTag();
        adapter.getItem(position).setChecked(checked);
        if (adapter.listener != null) {
            adapter.listener.onApkCheckedChanged(position, checked);
        }
    }
}
