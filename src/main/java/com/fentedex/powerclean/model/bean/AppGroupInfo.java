/*
 * Plain holder pairing a group name with two untyped path lists.
 */
package com.fentedex.powerclean.model.bean;

import java.util.List;

public class AppGroupInfo {

	public String groupName;
	
	public List regexPaths;
	
	public List gameDataPaths;
	
}
