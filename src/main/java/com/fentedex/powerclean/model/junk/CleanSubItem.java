/*
 * Child entry of a clean item, holding a label, package, path, check state, image, size and a
 * nested list. subItems stays null until initList() creates an empty list, so call it before
 * adding.
 */
package com.fentedex.powerclean.model.junk;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class CleanSubItem {
	public String label;
	public String pkgName;
	public String path;
	public boolean checked;
	public Bitmap bitmap;
	public long size;
	public String note;
	public boolean hidden;
	public List subItems;
	public boolean expanded;

	public CleanSubItem() {
		this.hidden = false;
		this.note = "";
		this.subItems = null;
	}

	public void initList() {
		subItems = new ArrayList();
	}
}
