/*
 * Holds a name, null until set, and a private checked flag that starts false.
 */
package com.fentedex.powerclean.model.junk;

public class NamedItem {
	private boolean checked = false;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String name;
}
