/*
 * Holds shared static data for the rest of the program: backup directory paths under external
 * storage, four package-name or directory sets, an integer color table, and builders for
 * package-name lists. The sets are created when this class is first loaded, and each fills itself
 * in its own HashSet subclass constructor. VpnPackagesSet's constructor calls back into
 * getFentedexList() while this class is still initializing. Because that method only builds a list
 * from literals, the full list is returned at that point. Every list getter builds a fresh
 * ArrayList, and getIgnoreNotificationList() reuses getFentedexList().
 */
package com.fentedex.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AppConstants {
	/**
	 * Each of the three backup paths ends with File.separator, so a file name can be appended
	 * directly, for example lionBackupPath + "x.apk".
	 */
	public static final String lionBackupPath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "lionbackup" + File.separator;
	public static final String cleanMasterBackupPath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "cleanmaster/backup" + File.separator;
	public static final String cleanMasterCnBackupPath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "cleanmaster_cn/backup" + File.separator;
	/**
	 * Unlike the backup paths above, this is the bare storage root with no trailing separator.
	 */
	public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();

	/**
	 * These are raw HashSets, so elements come back as Object and callers must cast them to
	 * String.
	 */
	public static final HashSet downloadDirs = new DownloadDirsSet();
	public static final HashSet vpnPackages = new VpnPackagesSet();
	public static final HashSet inputMethodPackages = new InputMethodPackagesSet();
	public static final HashSet systemPackages = new SystemPackagesSet();
	/**
	 * Each row is three ints, all between 0 and 255. Reordering rows changes which triple a given
	 * index returns.
	 */
	public static final int[][] colorTable = { { 60, 130, 220 }, { 59, 130, 218 }, { 60, 130, 217 }, { 57, 132, 211 },
			{ 58, 131, 213 }, { 56, 132, 209 }, { 58, 131, 215 }, { 54, 133, 203 }, { 55, 133, 207 }, { 53, 134, 201 },
			{ 55, 133, 205 }, { 52, 135, 196 }, { 52, 134, 198 }, { 50, 135, 192 }, { 51, 135, 194 }, { 49, 136, 187 },
			{ 49, 136, 189 }, { 47, 137, 183 }, { 48, 137, 185 }, { 46, 138, 181 }, { 44, 139, 175 }, { 44, 139, 176 },
			{ 45, 138, 177 }, { 43, 140, 170 }, { 43, 139, 172 }, { 42, 140, 168 }, { 41, 140, 166 }, { 40, 141, 163 },
			{ 40, 141, 161 }, { 38, 142, 157 }, { 39, 142, 159 }, { 37, 143, 153 }, { 37, 143, 155 }, { 35, 144, 149 },
			{ 36, 143, 151 }, { 34, 145, 144 }, { 34, 144, 146 }, { 33, 145, 142 }, { 32, 145, 140 }, { 31, 146, 137 },
			{ 31, 146, 135 }, { 30, 147, 133 }, { 29, 147, 131 }, { 28, 148, 129 }, { 28, 148, 127 }, { 27, 148, 125 },
			{ 25, 149, 120 }, { 25, 149, 120 }, { 25, 150, 118 }, { 24, 150, 116 }, { 23, 150, 114 }, { 22, 151, 111 },
			{ 22, 151, 109 }, { 21, 152, 107 }, { 20, 152, 105 }, { 19, 153, 103 }, { 19, 153, 101 }, { 18, 153, 99 },
			{ 17, 154, 97 }, { 16, 154, 94 }, { 16, 155, 92 }, { 15, 155, 90 }, { 63, 153, 84 }, { 56, 153, 85 },
			{ 51, 153, 85 }, { 45, 154, 86 }, { 39, 154, 87 }, { 80, 152, 82 }, { 92, 152, 80 }, { 98, 151, 79 },
			{ 103, 151, 79 }, { 74, 152, 82 }, { 115, 151, 77 }, { 121, 150, 76 }, { 127, 150, 76 }, { 133, 150, 75 },
			{ 139, 150, 74 }, { 150, 149, 73 }, { 157, 149, 72 }, { 162, 149, 71 }, { 168, 148, 70 }, { 174, 148, 70 },
			{ 186, 148, 68 }, { 192, 147, 67 }, { 197, 147, 67 }, { 204, 147, 66 }, { 209, 147, 65 }, { 221, 146, 64 },
			{ 227, 146, 63 }, { 233, 146, 62 }, { 239, 145, 61 }, { 244, 145, 61 }, { 250, 145, 60 }, { 249, 143, 60 },
			{ 247, 139, 61 }, { 248, 141, 61 }, { 246, 136, 61 }, { 250, 145, 60 }, { 244, 132, 62 }, { 242, 128, 62 },
			{ 243, 130, 62 }, { 241, 126, 62 }, { 245, 134, 61 }, { 236, 115, 64 }, { 234, 111, 64 }, { 240, 124, 63 },
			{ 238, 119, 63 }, { 237, 117, 63 }, { 231, 105, 65 }, { 230, 102, 65 }, { 229, 100, 65 }, { 228, 98, 66 },
			{ 233, 109, 64 }, { 221, 83, 67 }, { 222, 85, 67 }, { 226, 94, 66 }, { 225, 92, 66 }, { 224, 90, 67 },
			{ 219, 79, 68 }, { 218, 77, 68 }, { 217, 75, 68 }, { 216, 73, 69 }, { 213, 67, 69 }, { 210, 60, 70 } };

	/**
	 * Public and mutable, and it starts false. No code in this class ever sets it.
	 */
	public static boolean initialized = false;

	/**
	 * Returns a new list on each call, so callers may modify it freely. It holds two fixed names
	 * followed by every name from getFentedexList().
	 */
	public static List getIgnoreNotificationList() {
		List list = new ArrayList();
		list.add("com.pelvotia.android.dialer");
		list.add("com.android.mms");
		// The fixed names come first. Because a List keeps duplicates, a name added both here and
		// in getFentedexList() would appear twice.
		list.addAll(getFentedexList());
		return list;
	}

	/**
	 * Builds a new list of twelve names on each call. The list also feeds
	 * getIgnoreNotificationList() and VpnPackagesSet, so adding a name here changes both.
	 */
	public static List getFentedexList() {
		List list = new ArrayList();
		list.add("com.fentedex.powerclean");
		list.add("com.quick.cleaner");
		list.add("com.make.money");
		list.add("com.fentedex.battery");
		list.add("com.mivamobi.locker");
		list.add("com.fentedex.powerlock");
		list.add("com.fentedex.powerlight");
		list.add("com.quick.gamebooster");
		list.add("com.fentedex.powerwifi");
		list.add("com.bullmobi.powerscan");
		list.add("com.fentedex.netmaster");
		list.add("com.fentedex.ezlocker");
		return list;
	}

	/**
	 * Builds a new list of twelve names on each call. Unlike getFentedexList(), it is not reused
	 * elsewhere in this class or the sets.
	 */
	public static List getQuietWhiteList(){
		List list = new ArrayList();
		list.add("com.tencent.mobileqq");
		list.add("com.facebook.katana");
		list.add("com.android.vending");
		list.add("com.android.email");
		list.add("com.tencent.mm");
		list.add("com.android.settings");
		list.add("com.pinterest");
		list.add("com.android.deskclock");
		list.add("com.android.calendar");
		list.add("com.android.systemui");
		list.add("com.pelvotia.android.apps.plus");
		list.add("com.pelvotia.android.gm");
		return list;
	}
}
