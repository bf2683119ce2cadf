package com.fentedex.powerclean.activity;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.view.PowerBoostProgressBar;
import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * Holds the boost screen's views, looked up once from the given root.
 */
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

    PowerBoostViews(PowerBoostActivity powerBoostActivity, ViewGroup viewGroup) {
        this.activity = powerBoostActivity;
        this.boostButton = (Button) viewGroup.findViewById(R.id.bt_boost);
        this.appGrid = (GridView) viewGroup.findViewById(R.id.gridView);
        this.appNameText = (TextView) viewGroup.findViewById(R.id.appname);
        this.autostartNote = (TextView) viewGroup.findViewById(R.id.autostart_note);
        this.memoryInfoPanel = (ViewGroup) viewGroup.findViewById(R.id.memoryinfo);
        this.memorySizeText = (TextView) viewGroup.findViewById(R.id.memorysize);
        this.appsCountText = (TextView) viewGroup.findViewById(R.id.apps);
        this.iconView = (ImageView) viewGroup.findViewById(R.id.icon);
        // The layout's progressBar view must be a PowerBoostProgressBar, or this cast throws.
        this.progressBar = (PowerBoostProgressBar) viewGroup.findViewById(R.id.progressBar);
        // The progress bar always starts at zero.
        this.progressBar.setProgress(0.0f);
        // The activity handles boost clicks itself, so PowerBoostActivity must implement
        // View.OnClickListener.
        this.boostButton.setOnClickListener(powerBoostActivity);
    }
}
