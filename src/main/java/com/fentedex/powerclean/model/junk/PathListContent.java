/*
 * Expandable node holding a path list that the constructor creates empty, so it is non-null from
 * construction.
 */
package com.fentedex.powerclean.model.junk;

import java.util.ArrayList;
import java.util.List;

public class PathListContent extends ExpandableNode {

	List pathList = null;

	public PathListContent() {
		pathList = new ArrayList();
	}

	public List getPathList() {
		return pathList;
	}
}
