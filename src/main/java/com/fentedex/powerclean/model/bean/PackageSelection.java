/*
 * Pairs a display name with a package name; every new instance starts checked and not disabled.
 */
package com.fentedex.powerclean.model.bean;

public class PackageSelection {
	public String name;
	public String packageName;
	public boolean checked = true;
	public boolean disabled = false;

	public PackageSelection(String name, String packageName) {
		this.name = name;
		this.packageName = packageName;
		this.checked = true;
		this.disabled = false;
	}
}
