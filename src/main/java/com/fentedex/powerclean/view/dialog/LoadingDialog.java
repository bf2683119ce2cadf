/*
 * Modal spinner dialog, using the ProcessCleanDialog style, with a bare ProgressBar as its whole
 * content.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * A spinner shown while a task runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.ProcessCleanDialog);
        setContentView(new ProgressBar(context));
    }
}
