/*
 * Groups file content under a stored date with a checked flag. The date and the content stay null
 * until set.
 */
package com.fentedex.powerclean.model.junk;

import java.util.Calendar;
import java.util.List;

public class DateGroup {
	boolean checked = false;
	Calendar storeDate;
	List fileContent;

	public List getFileContent() {
		return fileContent;
	}

	public Calendar getStoreDate() {
		return storeDate;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setFileContent(List fileContent) {
		this.fileContent = fileContent;
	}

	public void setStoreDate(Calendar storeDate) {
		this.storeDate = storeDate;
	}
}
