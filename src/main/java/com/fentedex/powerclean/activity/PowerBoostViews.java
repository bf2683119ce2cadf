/*
 * Looks up the boost screen's views from the given root and keeps them in fields for the activity
 * to update. The progress bar starts at 0, and boost button clicks go to the activity, which
 * therefore must be a View.OnClickListener. The progress bar and the button must exist in the
 * root, since both are used right away.
 */
package com.fentedex.powerclean.activity;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.view.PowerBoostProgressBar;
import com.shoujiqinglidashi.softbjkjcfrs.R;

class PowerBoostViews {
    final PowerBoostActivity activity;
    Button boostButton;
    GridView appGrid;
    TextView appNameText;
    TextView autostartNote;
    ViewGroup memoryInfoPanel;
    TextView memorySizeText;
    TextView appsCountText;
    ImageView iconView;
    PowerBoostProgressBar progressBar;

    PowerBoostViews(PowerBoostActivity activity, ViewGroup root) {
        this.activity = activity;
        this.boostButton = (Button) root.findViewById(R.id.bt_boost);
        this.appGrid = (GridView) root.findViewById(R.id.gridView);
        this.appNameText = (TextView) root.findViewById(R.id.appname);
        this.autostartNote = (TextView) root.findViewById(R.id.autostart_note);
        this.memoryInfoPanel = (ViewGroup) root.findViewById(R.id.memoryinfo);
        this.memorySizeText = (TextView) root.findViewById(R.id.memorysize);
        this.appsCountText = (TextView) root.findViewById(R.id.apps);
        this.iconView = (ImageView) root.findViewById(R.id.icon);
        this.progressBar = (PowerBoostProgressBar) root.findViewById(R.id.progressBar);
        this.progressBar.setProgress(0.0f);
        this.boostButton.setOnClickListener(activity);
    }
}
