/*
 * Mutable holder for one app's label, icon, package name and selection flag.
 */
package com.fentedex.powerclean.model.bean;

import android.graphics.drawable.Drawable;

public class AppItem {
	public String name;
	public Drawable icon;
	public String packageName;
	public boolean selected;
}
