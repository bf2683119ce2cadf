/*
 * Carries either a pid or a copied task list, tagged with an int type. packageName and clip keep
 * their defaults, empty and false.
 */
package com.fentedex.powerclean.model.event;

import java.util.ArrayList;
import java.util.List;

public class ProcessTask {
	private int pid = 0;
	private String packageName = "";
	List taskList;
	private boolean clip = false;
	List sTaskList;
	int type = 0;

	public ProcessTask(int pid, int type) {
		this.pid = pid;
		this.type = type;
	}

	public ProcessTask(List list, int type) {
		// The list is copied, so later changes to the caller's list are not seen, and a null list
		// throws here for types 1 and 3. Example: type 3 fills only sTaskList; type 2 leaves both
		// lists null.
		switch (type) {
		case 1:
			this.taskList = new ArrayList(list);
			break;
		case 3:
			this.sTaskList = new ArrayList(list);
			break;

		default:
			break;
		}
		this.type = type;
	}

	public String getPackagename() {
		return packageName;
	}

	public List getTasklist() {
		return taskList;
	}

	public int getType() {
		return type;
	}

	public int getpid() {
		return pid;
	}

	public List getsTasklist() {
		return sTaskList;
	}

	public boolean isClip() {
		return clip;
	}
}
