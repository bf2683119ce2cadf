/*
 * Confirmation dialog shown before a space-saving clean. It displays HTML-formatted tips, relabels
 * OK as clean, and hides the layout's don't-ask-again row. On OK it calls
 * SpaceSaveCheckListener.clean() and then dismisses.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.view.ButtonFlat;
import com.shoujiqinglidashi.softbjkjcfrs.R;

public class SpaceSaveCheckDialog extends Dialog implements View.OnClickListener {
    SpaceSaveCheckListener listener = null;
    Context context ;

    public SpaceSaveCheckDialog(Context context) {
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
                // setListener must be called before OK can be tapped, because clean() is invoked
                // directly on the field.
                listener.clean();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_space_save_check);
        ((TextView) findViewById(R.id.content_text)).setText(Html.fromHtml(context.getString(R.string.space_save_check_tips)));
        // The context must be an Activity whose Application is ApplicationEx; the button tint
        // comes from its "color" setting, 0 when unset.
        SharedPreferences sp = ((ApplicationEx) ((Activity)context).getApplication()).getGlobalSettingPreference();
        ((ButtonFlat) findViewById(R.id.ok_button)).setBackgroundColor(sp.getInt("color", 0));
        findViewById(R.id.cancel_button).setOnClickListener(this);
        ButtonFlat okButton = (ButtonFlat) findViewById(R.id.ok_button);
        okButton.setOnClickListener(this);
        okButton.setText(context.getString(R.string.clean));
        // This dialog keeps no not-ask state, so the row is removed with GONE rather than left
        // showing.
        findViewById(R.id.not_ask_layout).setVisibility(View.GONE);
    }

    public void setListener(SpaceSaveCheckListener listener) {
        this.listener = listener;
    }
}
