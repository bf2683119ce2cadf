/*
 * Mutable holder for one installed app's list-row data: a label, package name and icon, plus a
 * checked flag read through isCherk and a sort value.
 */
package com.fentedex.powerclean.quietnotifications;

import android.graphics.drawable.Drawable;

public class AppInfo{
	private	String name;
	private String packageName;
	private Drawable icon;
	private int sorting;
	private boolean checked;
	
	public Drawable getIcon() {
		return icon;
	}
	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	/**
	 * Returns the flag last passed to setIsCherk, or false if it was never set.
	 */
	public boolean isCherk(){
		return checked;
	};
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	public void setIsCherk(boolean checked){
		this.checked = checked;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public void setSorting(int sorting) {
		this.sorting = sorting;
	}
}
