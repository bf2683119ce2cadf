/*
 * Contract for objects that can mark themselves as checked through checkItem.
 */
package com.fentedex.powerclean.quietnotifications;

public interface Checkable {

	public abstract void checkItem();

}
