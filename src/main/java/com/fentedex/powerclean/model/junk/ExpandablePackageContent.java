/*
 * Expandable content that takes only CleanSubItem entries; removing one also lowers the owning
 * CleanItem's size by the entry's size.
 */
package com.fentedex.powerclean.model.junk;

public class ExpandablePackageContent extends ExpandableContent {
	public void add(CleanSubItem cleanSubItem) {
		super.add(cleanSubItem);
	}

	@Override
	public void add(Object o) {
		add((CleanSubItem) o);
	}

	public void remove(CleanSubItem cleanSubItem) {
		((CleanItem) this.getContent()).size -= cleanSubItem.size;
		super.remove(cleanSubItem);
	}

	@Override
	public void remove(Object o) {
		remove((CleanSubItem) o);
	}

}
