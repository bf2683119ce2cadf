package com.fentedex.powerclean.model.adapter;

import android.view.View;

import com.fentedex.powerclean.model.bean.ApkInfo;

/**
 * Passes a click on an APK row, whose tag is its ApkInfo, to the adapter's listener.
 */
class ApkItemClickListener implements View.OnClickListener {
    private final ApkAdapter adapter;

    ApkItemClickListener(ApkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onApkClick((ApkInfo) view.getTag());
        }
    }
}
