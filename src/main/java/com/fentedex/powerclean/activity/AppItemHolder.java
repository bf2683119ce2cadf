/*
 * Groups the two image views, two text views and container layout of one app row.
 */
package com.fentedex.powerclean.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AppItemHolder {
	ImageView icon;
	ImageView badge;
	TextView title;
	TextView subtitle;
	RelativeLayout container;
}
