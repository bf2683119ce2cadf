/*
 * Detail dialog for one preinstalled app. It shows the app's name and a size hint, and offers a
 * single action whose label depends on whether the app is running. The ApkInfo from the
 * constructor drives all displayed text, and on OK the same object goes to
 * PreinstallListener.onDisable before the dialog closes; Cancel only closes.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.view.ButtonFlat;
import com.shoujiqinglidashi.softbjkjcfrs.R;

public class PreinstallDetailDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ApkInfo appInfo;
    private PreinstallListener listener;

    public PreinstallDetailDialog(Context context, ApkInfo appInfo) {
        super(context, R.style.ProcessCleanDialog);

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
                // onDisable is called under both labels, so the listener decides what the action
                // means from the ApkInfo state.
                if (listener != null) {
                    listener.onDisable(appInfo);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preinstalll_detail);

        ((TextView) findViewById(R.id.header_text)).setText(appInfo.getName());
        TextView description_text = (TextView) findViewById(R.id.description_text);
        // Memory use is shown when positive; otherwise the tip falls back to the app's
        // storageSize. Example: getMem() of 0 selects preinstall_description_tip2 with the
        // formatted storage size.
        if (appInfo.getMem() > 0) {
            description_text.setText(getContext().getString(R.string.preinstall_description_tip1, Formatter.formatFileSize(getContext(), appInfo.getMem())));
        } else {
            description_text.setText(getContext().getString(R.string.preinstall_description_tip2, Formatter.formatFileSize(getContext(), appInfo.storageSize)));
        }
        findViewById(R.id.cancel_button).setOnClickListener(this);
        ButtonFlat ok_button = (ButtonFlat) findViewById(R.id.ok_button);

        ok_button.setBackgroundColor(((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference().getInt("color", 0));
        ok_button.setOnClickListener(this);
        // Running apps get the disable label and all others the enable label; only the button text
        // differs.
        if (appInfo.isRunning()) {
            ok_button.setText(context.getResources().getString(R.string.disable));
        } else {
            ok_button.setText(context.getResources().getString(R.string.enable));
        }
    }

    public void setListener(PreinstallListener listener) {
        this.listener = listener;
    }
}
