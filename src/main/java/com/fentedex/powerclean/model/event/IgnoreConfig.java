/*
 * Bundles two ignore lists and an ignore set with an int mode. The constructor stores the passed
 * collections themselves rather than copies, so the caller and the getters share the same
 * instances. MODE_USER is 1 and MODE_SYSTEM is 2, and mode has no getter.
 */
package com.fentedex.powerclean.model.event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IgnoreConfig {
	public static int MODE_USER=1;
	public static int MODE_SYSTEM=2;
	private int mode = 0;
	private List ignoreUserPkg = new ArrayList();
	private List ignoreCurrPkgList = new ArrayList();
	private Set ignoreSysDefPkg = new HashSet();

	public IgnoreConfig(List ignorecurrpkglist, Set ignoresysdefpkg, List ignoreuserpkg, int mode) {
		this.ignoreCurrPkgList = ignorecurrpkglist;
		this.ignoreSysDefPkg = ignoresysdefpkg;
		this.ignoreUserPkg = ignoreuserpkg;
		this.mode = mode;
	}

	public List getIgnorecurrpkglist() {
		return ignoreCurrPkgList;
	}

	public Set getIgnoresysdefpkg() {
		return ignoreSysDefPkg;
	}

	public List getIgnoreuserpkg() {
		return ignoreUserPkg;
	}
}
