/*
 * Public holder pairing a path with a size stored as a long.
 */
package com.fentedex.powerclean.model.bean;

public class SizeEntry {

	public String path;
	public long size;
	
}
