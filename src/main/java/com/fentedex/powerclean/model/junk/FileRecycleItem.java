/*
 * Mutable record for a recycled file: path, orientation, checked flag, date text and bitmap, each
 * with a plain getter and setter.
 */
package com.fentedex.powerclean.model.junk;

import android.graphics.Bitmap;

public class FileRecycleItem {
	int orientation;
	String filePath;
	boolean checked;
	String dateString;
	Bitmap bitmap;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getDateString() {
		return dateString;
	}

	public String getFilePath() {
		return filePath;
	}

	public int getOrientation() {
		return orientation;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	@Override
	public String toString() {
		// Example: path p.jpg with date d gives "FileRecycle:p.jpg|d"; a field never set prints as
		// null.
		return "FileRecycle:" + filePath + "|" + dateString;
	}
}
