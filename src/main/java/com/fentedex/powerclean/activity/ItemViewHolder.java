/*
 * Keeps the icon, text and check icon views of one list row.
 */
package com.fentedex.powerclean.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	public ImageView iconView;
	public TextView textView;
	public ImageView checkIcon;
}
