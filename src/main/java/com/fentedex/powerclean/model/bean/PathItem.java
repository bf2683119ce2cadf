/*
 * Serializable pair of a path and a check flag; the path is fixed after construction, while the
 * flag can be changed through setIsCheck.
 */
package com.fentedex.powerclean.model.bean;

import java.io.Serializable;

public class PathItem implements Serializable {

	private String path;
	private boolean check;

	public PathItem(String path, boolean check) {
		this.path = path;
		this.check = check;
	}

	public String getPath() {
		return path;
	}

	public boolean isCheck() {
		return check;
	}

	public void setIsCheck(boolean check) {
		this.check = check;
	}
}
