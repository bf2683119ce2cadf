/*
 * Confirmation dialog for deleting a list of APK entries. The caller builds it with the list,
 * registers an ApkCleanListener through setListener, and shows it. onCreate fills the
 * dialog_apk_clean layout with the list size and tints the OK button from the app's global color
 * setting. Tapping OK hands the same list to the listener and then closes; Cancel just closes.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.view.ButtonFlat;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.List;

public class ApkCleanDialog extends Dialog implements View.OnClickListener {

    TextView headerText;

    TextView contentText;

    ButtonFlat okButton;

    TextView descText;
    Context context;
    private ApkCleanListener listener;
    /**
     * Raw list held by reference; only its size is shown, and the same object is passed back on
     * OK.
     */
    private List apks;

    public ApkCleanDialog(Context context, List apks) {
        super(context, R.style.ProcessCleanDialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.apks = apks;
        this.context = context;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.ok_button:
                // With no listener set, OK simply dismisses without cleaning anything.
                if (listener != null) {
                    listener.onCleanApks(apks);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apk_clean);
        headerText = (TextView) findViewById(R.id.header_text);
        okButton = (ButtonFlat) findViewById(R.id.ok_button);
        descText = (TextView) findViewById(R.id.desc_text);
        contentText = (TextView) findViewById(R.id.content_text);
        // The context must be an Activity whose Application is ApplicationEx, otherwise these
        // casts throw ClassCastException; the tint below is the stored "color" int, 0 when unset.
        SharedPreferences globalSettingPreference = ((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference();
        okButton.setBackgroundColor(globalSettingPreference.getInt("color", 0));
        contentText.setText(getContext().getString(R.string.apk_clean_content, apks.size()));

        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.ok_button).setOnClickListener(this);
    }

    public void setListener(ApkCleanListener listener) {
        this.listener = listener;
    }
}
