/*
 * Caches a list row's title, check icon, icon and container views for reuse.
 */
package com.fentedex.powerclean.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    TextView title;
    ImageView checkIcon;
    ImageView icon;
    LinearLayout container;
}
