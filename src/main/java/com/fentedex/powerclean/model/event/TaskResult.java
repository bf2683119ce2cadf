/*
 * Holds one task result: a type, the list as passed without copying, a size and a finish flag.
 */
package com.fentedex.powerclean.model.event;

import java.util.List;

public class TaskResult {

	private List list;
	private int type;
	/**
	 * Supplied separately rather than computed, so it need not equal list.size().
	 */
	private int listSize;
	private boolean finish;

	public TaskResult(int type,List list, int listSize, boolean finish) {
		this.type = type;
		this.list = list;
		this.listSize = listSize;
		this.finish = finish;
	}

	public List getList() {
		return list;
	}

	public int getListSize() {
		return listSize;
	}

	public int getType() {
		return type;
	}

	public boolean isFinish() {
		return finish;
	}
}
