/*
 * Holds one app's label, package name, icon and last-used date, tied to the GameBoostActivity
 * passed in.
 */
package com.fentedex.powerclean.activity;

import android.graphics.drawable.Drawable;

import java.util.Date;

public class BoostAppItem implements Comparable<BoostAppItem> {
	String label;
	String packageName;
	Drawable icon;
	Date lastUsed;
	final GameBoostActivity activity;

	public BoostAppItem(final GameBoostActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sorts by lower-cased package name only, so label and dates play no part; a null packageName
	 * on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(BoostAppItem another) {
		return packageName.toLowerCase().compareTo(another.packageName.toLowerCase());
	}
}
