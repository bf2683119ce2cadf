/*
 * Keeps a full content list and a display list that mirrors it only while expanded. add and remove
 * always change the full list but change the display list only when expanded.
 */
package com.fentedex.powerclean.model.junk;

import java.util.ArrayList;
import java.util.List;

public class ExpandableContent extends ExpandableNode {

	boolean expandableStatus = false;
	List expandableContent = new ArrayList();
	List expandableDisplayContent = new ArrayList();

	public void add(Object o) {
		this.expandableContent.add(o);
		if (expandableStatus) {
			this.expandableDisplayContent.add(o);
		}
	}

	public List getExpandableContent() {
		return expandableContent;
	}

	public List getExpandableDiaplayContent() {
		return expandableDisplayContent;
	}

	public boolean isExpandableStatus() {
		return expandableStatus;
	}

	public void remove(Object o) {
		this.expandableContent.remove(o);
		if (expandableStatus) {
			this.expandableDisplayContent.remove(o);
		}
	}

	/**
	 * Expanding rebuilds the display list from the full list, and collapsing empties it. Example:
	 * A and B added while collapsed, then expanding, gives display A, B; collapsing again gives an
	 * empty display list.
	 */
	public void setExpandableStatus(boolean isExpand) {
		this.expandableStatus = isExpand;
		if (isExpand) {
			this.expandableDisplayContent.clear();
			this.expandableDisplayContent.addAll(expandableContent);
		} else {
			this.expandableDisplayContent.clear();
		}
	}
}
