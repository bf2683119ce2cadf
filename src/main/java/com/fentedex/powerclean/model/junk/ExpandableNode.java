package com.fentedex.powerclean.model.junk;

/**
 * A node of an expandable list, carrying one payload object.
 */
public class ExpandableNode {
	private Object content;

	public Object getContent() {
		return content;
	}

	public void setContent(Object content) {
		this.content = content;
	}
}
