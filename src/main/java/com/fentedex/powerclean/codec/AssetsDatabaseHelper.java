/*
 * Hands out SQLiteDatabase handles for database files copied from the app's assets into a database
 * folder under the files directory. getDatabase first runs moveOldDatabase, then creates the
 * folder, copies the named asset only when no copy exists yet, opens it and stores the handle in a
 * map keyed by name. databaseDir is static and set by every constructor call, so the most recently
 * built instance decides the folder for all instances, moveOldDatabase included.
 */
package com.fentedex.powerclean.codec;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AssetsDatabaseHelper {
	private static String tag = "AssetsDatabase";
	private static String databaseDir = "";
	private Context context = null;
	private Map databases = new HashMap();

	private static AssetsDatabaseHelper instance = null;

	public AssetsDatabaseHelper(Context context) {
		this.context = context;
		File filesdir = context.getFilesDir();
		databaseDir = filesdir.getAbsolutePath() + "/database";

	}

	private String getDatabaseDir() {
		return String.format(databaseDir, context.getApplicationInfo().packageName);
	}

	private String getDatabasePath(String name) {
		return getDatabaseDir() + "/" + name;
	}

	private boolean copyAsset(String assetName, String outFileName) {
		boolean isCopySuccess = false;
		InputStream inputstream = null;
		FileOutputStream out = null;
		// Copies in 1 KB chunks; returns true only when the whole asset was read and written
		// without an exception, and closes both streams either way.
		byte buffer[] = new byte[1024];

		try {
			AssetManager assets = context.getAssets();
			inputstream = assets.open(assetName);
			out = new FileOutputStream(outFileName);
			int byteReader = 0;
			while ((byteReader = inputstream.read(buffer)) > 0)
				out.write(buffer, 0, byteReader);
			isCopySuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputstream != null) {
					inputstream.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isCopySuccess;
	}

	public SQLiteDatabase getDatabase(String databaseName) {

		SQLiteDatabase db = null;
		if (context == null) {
			return db;
		}
		moveOldDatabase();
		String databaseFilename = getDatabaseDir();
		String path = getDatabasePath(databaseName);
		File dirFile = new File(path);

		File dirs = new File(databaseFilename);
		if (dirs.exists() || dirs.mkdirs()) {

			// An existing file is opened as is, so a newer asset never replaces an earlier copy; a
			// failed copy makes the method return null.
			if (!dirFile.exists() && !copyAsset(databaseName, path))
				return db;
			db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			if (db != null)
				databases.put(databaseName, db);

		}
		return db;
	}

	// Moves a leftover processwhite.db into the app's lionigoredb database and deletes it
	public void moveOldDatabase() {
		// Fixed destination inside the app's databases folder; any file already there is
		// overwritten.
		String path = "/data/data/" + context.getPackageName() + "/databases/lionigoredb";

		String name = "indbstrpatch";
		File markFile = new File(name);

		File oldDb = new File(databaseDir + "/processwhite.db");
		// The move runs only while the marker file is absent and the old file is present.
		if (!markFile.exists() && oldDb.exists()) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = new FileInputStream(oldDb.getAbsolutePath());
				fos = new FileOutputStream(path);
				byte[] buffer = new byte[1444];
				int count = 0;

				while ((count = is.read(buffer)) != -1) {
					fos.write(buffer, 0, count);
				}
				is.close();
				fos.close();
				// The old file is deleted only after the whole copy succeeded, so a failed copy
				// leaves it in place for a later call.
				oldDb.delete();

			} catch (FileNotFoundException e) {
				e.printStackTrace();

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (is != null) {
						is.close();
					}
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
	}
}
