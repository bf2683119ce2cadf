/*
 * Groups the icon, title and check box views of one checkable list row.
 */
package com.fentedex.powerclean.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CheckableItemHolder {
    ImageView icon;
    TextView title;
    CheckBox checkBox;
}
