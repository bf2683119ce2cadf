/*
 * Strips the external-storage root or the data-directory root from the front of a path and returns
 * the rest.
 */
package com.fentedex.util;

import android.os.Environment;

public class PathUtils {
	private static int counter = 0;

	public static String getAppRootDirFromFullPath(String text) {
		String externalStorgePath = Environment.getExternalStorageDirectory().getPath();
		String internalStorgePath = Environment.getDataDirectory().getPath();
		try {
			// indexOf(...) == 0 tests for a prefix. For example, with a root of
			// "/storage/emulated/0", the path "/storage/emulated/0/DCIM/a.jpg" becomes
			// "/DCIM/a.jpg". Other paths come back unchanged, and a null text is caught and
			// returned as null.
			if (text.indexOf(externalStorgePath) == 0)
				text = text.substring(externalStorgePath.length());
			else if (text.indexOf(internalStorgePath) == 0)
				text = text.substring(internalStorgePath.length());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return text;
	}
}
