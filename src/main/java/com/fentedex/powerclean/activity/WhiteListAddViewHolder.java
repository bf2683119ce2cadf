/*
 * Holds the views of one WhiteListAddActivity row: a check view and its icon, the name, the app
 * icon and the description. It also keeps the owning activity.
 */
package com.fentedex.powerclean.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class WhiteListAddViewHolder {
    public View checkView;
    public ImageView checkIcon;
    public TextView name;
    public ImageView icon;
    public TextView desc;
    final WhiteListAddActivity activity;

    public WhiteListAddViewHolder(WhiteListAddActivity activity) {
        this.activity = activity;
    }
}
