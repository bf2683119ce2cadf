/*
 * Caches the six views of one custom list row; CustomListAdapter.getView fills it on inflation and
 * keeps it in the row's tag.
 */
package com.fentedex.powerclean.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CustomListItemHolder {

    public LinearLayout container;
    public TextView titleView;
    public TextView fileTypesView;
    public TextView includeTypesView;
    public ImageView iconView;
    public ImageView removeButton;
}
