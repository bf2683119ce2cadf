/*
 * Manages the SQLite database for per-package usage and service statistics. getInstance() lazily
 * creates one shared helper on "lionsystoolsdb" at version 5, while the public constructors open
 * other named databases. onCreate builds three tables. onUpgrade recreates only lion_servicestats,
 * so that table's rows are lost on a version bump and the others are kept.
 */
package com.fentedex.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatsDbHelper extends SQLiteOpenHelper {
	private static StatsDbHelper instance;
	private String gamePackagesTableSql = "CREATE TABLE IF NOT EXISTS gamepackages (package  varchar);";

	private StatsDbHelper(Context context) {
		super(context, "lionsystoolsdb", null, 5);
	}

	public StatsDbHelper(Context context, String name) {
		// Defaults to schema version 1 with no cursor factory.
		this(context, name, 1);
	}

	public StatsDbHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public StatsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Being synchronized means concurrent first calls create only one helper. After that, the ctx
	 * argument is ignored.
	 */
	public static synchronized StatsDbHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new StatsDbHelper(ctx);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// UNIQUE (pkgname) ON CONFLICT REPLACE makes inserting an existing pkgname delete the
			// old row and insert a new one with a new id.
			db.execSQL("CREATE TABLE IF NOT EXISTS lion_prostats (id INTEGER PRIMARY KEY autoincrement, pkgname varchar, usagetime long, lastlaunchtime long, UNIQUE (pkgname) ON CONFLICT REPLACE);");
			db.execSQL("CREATE TABLE IF NOT EXISTS lion_servicestats (id INTEGER PRIMARY KEY autoincrement, pkgname varchar, appname varchar, servicepid int DEFAULT 0, restartcount int DEFAULT 0, UNIQUE (pkgname) ON CONFLICT REPLACE);");
			// gamepackages has no key or unique constraint, so the same package can be stored more
			// than once.
			db.execSQL(gamePackagesTableSql);
		} catch (SQLException sQLException) {}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			db.execSQL("DROP TABLE IF EXISTS lion_servicestats");
			db.execSQL("CREATE TABLE IF NOT EXISTS lion_servicestats (id INTEGER PRIMARY KEY autoincrement, pkgname varchar, appname varchar, servicepid int DEFAULT 0, restartcount int DEFAULT 0, UNIQUE (pkgname) ON CONFLICT REPLACE);");
		} catch (Exception e) {}
	}
}
