/*
 * Holds one WhiteListViewActivity row's name, icon and description views, the row view itself, and
 * the owning activity.
 */
package com.fentedex.powerclean.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class WhiteListViewHolder {
    public TextView name;
    public ImageView icon;
    public TextView desc;
    public View view;
    final WhiteListViewActivity activity;

    public WhiteListViewHolder(WhiteListViewActivity activity) {
        this.activity = activity;
    }
}
