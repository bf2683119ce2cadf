/*
 * Tips dialog shown before a recycle action, with OK, Cancel and a don't-ask-again toggle. OK
 * calls RecycleTipsListener.onSure and closes, and Cancel just closes. Tapping the toggle row
 * flips a local flag, redraws the check box and writes the flag to shared preferences right away.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.view.ButtonFlat;
import com.shoujiqinglidashi.softbjkjcfrs.R;

public class RecycleTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * Starts false for each new dialog and is not loaded from the stored preference, so the first
     * tap always writes true.
     */
    private boolean notAskAgain = false;
    private Context context;

    private RecycleTipsListener listener;

    public RecycleTipsDialog(Context context) {
        super(context, R.style.ProcessCleanDialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.context = context;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.ok_button:
                if (listener != null) {
                    listener.onSure();
                }
                dismiss();
                break;
            case R.id.not_ask_layout:
                notAskAgain = !notAskAgain;
                TextView askCheckView = (TextView) findViewById(R.id.ask_check);
                if (notAskAgain) {
                    askCheckView.setBackgroundResource(R.drawable.checked);
                } else {
                    askCheckView.setBackgroundResource(R.drawable.unchecked);
                }

                // commit() writes synchronously on each tap, so the stored value matches the check
                // box even if the dialog is then cancelled; OK and Cancel leave it untouched.
                context.getSharedPreferences("com.fentedex.powerclean_preferences", Context.MODE_PRIVATE).edit().putBoolean("junkclean_not_ask_again", notAskAgain).commit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycle_tips);
        ((TextView) findViewById(R.id.header_text)).setText(context.getResources().getString(R.string.recycle_tips_title));
        ((TextView) findViewById(R.id.content_text)).setText(R.string.recycle_tips);
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.not_ask_layout).setOnClickListener(this);
        ButtonFlat ok_btn = (ButtonFlat) findViewById(R.id.ok_button);
        // Requires an Activity context whose Application is ApplicationEx; the tint is the stored
        // "color" int, 0 when unset.
        ok_btn.setBackgroundColor(((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference().getInt("color", 0));
        ok_btn.setOnClickListener(this);
    }

    public void setListener(RecycleTipsListener listener) {
        this.listener = listener;
    }
}
