/*
 * Holds three public strings, each null until assigned.
 */
package com.fentedex.powerclean.model.junk;

public class LabelSet {
	public String first;
	public String second;
	public String third;
}
