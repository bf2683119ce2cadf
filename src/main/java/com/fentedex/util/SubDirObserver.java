/*
 * Watches one directory and passes each event to the parent ApkScanObserver, with the directory
 * joined to the child's name.
 */
package com.fentedex.util;

import android.os.FileObserver;

class SubDirObserver extends FileObserver {
	final ApkScanObserver parent;
	private String path = null;

	public SubDirObserver(ApkScanObserver parent, String path, int mask) {
		super(path, mask);
		this.parent = parent;
		this.path = path;
	}

	@Override
	public void onEvent(int event, String subPath) {
		String combinedPath = path + "/" + subPath;
		parent.onEvent(event, combinedPath);
	}
}
