/*
 * Holds open SQLite handles keyed by database name. The constructor opens "lionigoredb" at version
 * 1 through IgnoreDbHelper, and getdb returns that handle, or null if opening failed.
 */
package com.fentedex.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class IgnoreDbManager
{
  private static String managerTag = "InternalDbManager";

  private static IgnoreDbManager instance = null;
  static String dbDirectory = "";

  private Map databases = new HashMap();

  private Context context = null;

  public IgnoreDbManager(Context ctx)
  {
    this.context = ctx;
    initdb(this.context, "lionigoredb", 1);
  }

  /**
   * Lazy singleton: the context from the first call is kept, and contexts passed later are
   * ignored.
   */
  public static synchronized IgnoreDbManager getInstance(Context ctx) {
    if (instance == null)
      instance = new IgnoreDbManager(ctx);
    return instance;
  }

  public SQLiteDatabase getdb(String dbname)
  {
    return this.databases.get(dbname) != null ? (SQLiteDatabase)this.databases.get(dbname) : null;
  }

  public void initdb(Context ctx, String dbname, int Version)
  {
    IgnoreDbHelper dba = new IgnoreDbHelper(this, ctx, dbname, Version);

    SQLiteDatabase db = null;
    try {
      // An existing file is opened directly, without version checks. Otherwise getWritableDatabase
      // creates it through onCreate. Any failure leaves db null, so the name is not registered.
      if (dba.fileExists(dbname))
        db = dba.openDataBase(dbname);
      else
        db = dba.getWritableDatabase();
    }
    catch (Exception ignored) {
    }
    if (db != null)
      this.databases.put(dbname, db);
  }
}
