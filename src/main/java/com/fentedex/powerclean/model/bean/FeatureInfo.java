/*
 * Bean for a feature's name, description and support flag, each read and written through a getter
 * and setter. The strings default to empty and the flag to false.
 */
package com.fentedex.powerclean.model.bean;

@SuppressWarnings("unused")
public class FeatureInfo {
	private String name = "";
	private String description = "";
	private boolean support = false;
	private int level = 0;

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public boolean isSupport() {
		return support;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSupport(boolean support) {
		this.support = support;
	}

}
