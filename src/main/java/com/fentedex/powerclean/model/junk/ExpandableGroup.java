/*
 * Tree group node that keeps all child nodes in items and the visible ones in displayItems, which
 * follows items only while openStatus is true. Groups start open, so adds and removes go to both
 * lists until close() empties the display list. open() then appends every item back to it.
 */
package com.fentedex.powerclean.model.junk;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup extends ExpandableNode {

	public boolean openStatus = true;
	public List items = new ArrayList();
	protected List displayItems = new ArrayList();

	private void setOpenStatus(boolean openStatus) {
		this.openStatus = openStatus;
	}

	public void add(ExpandableNode expandableNode) {
		this.items.add(expandableNode);
		if (openStatus) {
			this.displayItems.add(expandableNode);
		}
	}

	/**
	 * position indexes both lists, so it must be in range for each, or List.add throws
	 * IndexOutOfBoundsException.
	 */
	public void add(ExpandableNode expandableNode, int position) {
		this.items.add(position, expandableNode);
		if (openStatus) {
			this.displayItems.add(position, expandableNode);
		}
	}

	/**
	 * When closed, only items is cleared, because displayItems is already empty after close().
	 */
	public void clear() {
		this.items.clear();
		if (openStatus) {
			this.displayItems.clear();
		}
	}

	public void close() {
		setOpenStatus(false);
		this.displayItems.clear();
	}

	public boolean contain(ExpandableNode expandableNode) {
		return this.items.contains(expandableNode);
	}

	public List getDisplayItems() {
		return displayItems;
	}

	public List getItems() {
		return items;
	}

	public boolean isOpenStatus() {
		return openStatus;
	}

	public void open() {
		setOpenStatus(true);
		this.displayItems.addAll(items);
	}

	/**
	 * While open, the node leaves the display list first. Returns whether it was in items.
	 */
	public boolean remove(ExpandableNode expandableNode) {
		if (openStatus) {
			this.displayItems.remove(expandableNode);
		}
		return this.items.remove(expandableNode);
	}

}
