/*
 * Models one cleanable entry: type, image, size, package, selection and expand state, plus several
 * untyped lists and package sets. The constructor always gives the item exactly one CleanSubItem
 * child that mirrors its size and label. getAdvice builds a localized advice string from
 * resources, and match compares two items by package name alone.
 */
package com.fentedex.powerclean.model.junk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CleanItem {
	public int type;
	public Bitmap bitmap;
	public long size;
	public boolean selected;
	public boolean checked;
	public Drawable icon;
	public String title;
	public String label;
	public String pkgName;
	public String advice;
	public int category;
	public int level;
	public boolean expanded;
	public boolean highlighted;
	public List listW;
	public List browserHistoryList;
	/**
	 * Starts at 1, unlike the other int fields, which start at 0.
	 */
	public int status = 1;
	public int priority;

	public Set pkgSetR;
	public Set pkgSetT;
	public Set pkgSetU;
	public Set pkgSetQ;
	public Set pkgSetS;

	public Set pkgSetV;
	public String summary;
	public List childItems;
	public boolean safe;
	public String subtitle;
	public boolean locked;

	/**
	 * bitmap is this item's own image; childBitmap goes only to the single child created below.
	 */
	public CleanItem(int type, Bitmap bitmap, long size, String pkgName, int category, boolean selected, String label,
	                 String advice, String title, Bitmap childBitmap) {
		this.type = type;
		this.highlighted = false;
		this.summary = "";
		this.bitmap = bitmap;
		this.size = size;
		this.pkgName = pkgName;
		this.category = category;
		this.selected = selected;
		this.label = label;
		this.advice = advice;
		this.expanded = false;
		this.level = 0;
		this.safe = false;
		this.locked = false;
		this.subtitle = "";
		this.childItems = null;
		this.priority = 0;
		this.title = title;
		// After construction childItems is a new list holding the single child.
		this.childItems = new ArrayList();
		CleanSubItem cleanSubItem = new CleanSubItem();
		cleanSubItem.bitmap = childBitmap;
		// The child starts checked, whatever the selected argument was.
		cleanSubItem.checked = true;
		cleanSubItem.size = size;
		cleanSubItem.label = this.label;
		// The child's pkgName is taken from title, not from the pkgName argument.
		cleanSubItem.pkgName = this.title;
		this.childItems.add(cleanSubItem);
	}

	/**
	 * Starts from the advice text, then appends the clean text for 2 or the keep text for 1.
	 * Example: 0 or 5 returns the bare advice text.
	 */
	public String getAdvice(Context context, int toTaskKiller) {
		String defaultAction = context.getResources().getString(R.string.advice);
		if (2 == toTaskKiller) {
			defaultAction += context.getResources().getString(R.string.clean);
		} else if (1 == toTaskKiller) {
			defaultAction += context.getResources().getString(R.string.keep);
		}
		return defaultAction;
	}

	public List getBrowserHistoryList() {
		return browserHistoryList;
	}

	public boolean match(CleanItem keyItem) {
		// This item's pkgName must be non-null, or this throws NullPointerException. A null
		// keyItem.pkgName gives false.
		if (this.pkgName.equals(keyItem.pkgName))
			return true;
		return false;
	}
}
