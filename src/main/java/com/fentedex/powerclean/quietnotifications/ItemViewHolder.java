/*
 * Caches one list row's icon, check icon and title views for reuse.
 */
package com.fentedex.powerclean.quietnotifications;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	ImageView icon, checkIcon;;

	TextView title;
}
