/*
 * Confirmation dialog for restoring one app. It reuses the dialog_apk_clean layout but relabels
 * the header and OK button as restore. The ApkInfo given to the constructor supplies the name
 * shown in the content text and is passed unchanged to AppRestoreListener.onAppRestore when OK is
 * tapped; either button dismisses the dialog.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.view.ButtonFlat;
import com.shoujiqinglidashi.softbjkjcfrs.R;

public class AppRestoreDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ApkInfo appInfo;
    private AppRestoreListener listener;

    public AppRestoreDialog(Context context, ApkInfo appInfo) {
        super(context, R.style.ProcessCleanDialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        this.appInfo = appInfo;
        this.context = context;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.ok_button:
                // Dismissal happens even when no listener was set, so OK then only closes.
                if (listener != null) {
                    listener.onAppRestore(appInfo);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header and button text are overwritten after inflation, so the shared layout's own
        // labels never appear in this dialog.
        setContentView(R.layout.dialog_apk_clean);
        ((TextView) findViewById(R.id.header_text)).setText(R.string.restore);
        ((TextView) findViewById(R.id.content_text)).setText(getContext().getString(R.string.restore_content, appInfo.getName()));
        findViewById(R.id.cancel_button).setOnClickListener(this);
        ButtonFlat retore_btn = (ButtonFlat) findViewById(R.id.ok_button);
        retore_btn.setText(getContext().getResources().getString(R.string.restore));
        // Same tint as the other dialogs: the int stored under "color" in the global settings, 0
        // when unset; this requires the context to be an Activity of ApplicationEx.
        retore_btn.setBackgroundColor(((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference().getInt("color", 0));
        retore_btn.setOnClickListener(this);
    }

    public void setListener(AppRestoreListener listener) {
        this.listener = listener;
    }
}
