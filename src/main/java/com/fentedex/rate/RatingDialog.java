/*
 * Shows the rating prompt and records what the user chose. Rate opens the app's store page and
 * turns off further prompts through RateUtils. Later adds to the Later count and restarts the
 * install-date and cleanup waits that RateManager checks. Both buttons store false as the
 * first-time flag, and analytics events are sent only when isFirstShow is set.
 */
package com.fentedex.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.view.ButtonFlat;
import com.fentedex.util.PowerUtils;
import com.fentedex.util.store.StoreLinks;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 评星对话框
 */
public class RatingDialog extends Dialog implements android.view.View.OnClickListener {
    private RatePreferences prefs;
    private Context context;
    private TextView contentText;
    private boolean showCancelButton = false;
    private boolean isFirstShow = false; // 是否发送日志

    public RatingDialog(Context context, boolean isRemindLater, boolean isFirstShow) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        showCancelButton = isRemindLater;
        this.context = context;

        prefs = new RatePreferences(this.context);
        this.isFirstShow = isFirstShow;
    }

    @Override
    public void onClick(View v) {
        // Read before any write, so the branches below can tell the first recorded click (unset
        // reads as true) from later ones.
        boolean isFirst = prefs.getPrefBoolean(true);
        Map<String, String> data = new HashMap<String, String>();
        switch (v.getId()) {
            case R.id.ok_button:
                if (isFirstShow && isFirst) {

                    data.put("点击类型", "首次弹出时点击Rate");
                    FlurryAgent.logEvent("点击评分提示框的按钮", data);
                    prefs.setPrefBoolean(false);
                } else if (isFirstShow && !isFirst) {
                    data.put("点击类型", "非首次弹出时点击Rate");
                    FlurryAgent.logEvent("点击评分提示框的按钮", data);
                }
                prefs.setPrefBoolean(false);
                try {
                    String mPackageName = getContext().getPackageName();
                    // Aims the view intent at a fixed store activity by class name; if starting it
                    // throws, the fallback sends the same URI without a class so the system picks
                    // a handler.
                    Intent intent = new Intent(Intent.ACTION_VIEW, StoreLinks.getzllwcPlay(mPackageName));
                    intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                    getContext().startActivity(intent);
                    System.gc();
                } catch (Exception e) {
                    String mPackageName = getContext().getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, StoreLinks.getzllwcPlay(mPackageName));
                    getContext().startActivity(intent);
                }
                PowerUtils.markDialog();
                // RateManager and RateStatus both need getIsAgreeShowDialog to be true, so storing
                // false here stops future prompts.
                RateUtils.setAgreeShowDialog(getContext(), false);
                dismiss();
                break;

            case R.id.cancel_button:
                if (isFirstShow && isFirst) {
                    data.put("点击类型", "首次弹出时点击Later");
                    FlurryAgent.logEvent("点击评分提示框的按钮", data);
                    prefs.setPrefBoolean(false);

                } else if (isFirstShow && !isFirst) {
                    data.put("点击类型", "非首次弹出时点击Later");
                    FlurryAgent.logEvent("点击评分提示框的按钮", data);
                }
                prefs.setPrefBoolean(false);
                // Each Later adds one, and RateManager stops showing the dialog once this reaches
                // 3; for example, the third Later takes it from 2 to 3.
                prefs.setPrefIntNumber(prefs.getPrefIntNumber() + 1);
                RateUtils.setInstallDate(context);
                RateUtils.setRemindInterval(getContext());
                RateUtils.setRemindDay(getContext());
                // Stores 0 as the count that isCleanTimesReached compares with cleanTimes (3 by
                // default), so that many new cleanups are needed before the next prompt.
                RateUtils.setCleanTimes(getContext(), 0);
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);

        ButtonFlat ok_button = (ButtonFlat) findViewById(R.id.ok_button);
        // The dialog must be built with an Activity whose Application is ApplicationEx, or these
        // casts throw; the button takes the stored color, or transparent if none is stored.
        ok_button.setBackgroundColor(((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference().getInt("color", Color.TRANSPARENT));

        contentText = (TextView) findViewById(R.id.content_text);
        // Without the cancel button, and with RateManager making the dialog non-cancelable, Rate
        // is the only way to close it.
        if (showCancelButton) {
            findViewById(R.id.cancel_button).setOnClickListener(this);
        } else {
            findViewById(R.id.cancel_button).setVisibility(View.GONE);
        }

        findViewById(R.id.ok_button).setOnClickListener(this);
    }

}
