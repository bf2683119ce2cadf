/*
 * SQLiteOpenHelper for the ignore database. It creates the package ignore list and the junk
 * whitelist tables, and on upgrade drops an older whitelist table. Construction also sets
 * IgnoreDbManager's shared database directory, which fileExists and openDataBase build their paths
 * from.
 */
package com.fentedex.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class IgnoreDbHelper extends SQLiteOpenHelper
{
  public int version = -1;
  final IgnoreDbManager owner;

  public IgnoreDbHelper(IgnoreDbManager manager, Context context, String name, int version)
  {
    super(context, name, null, version);
    this.owner = manager;
    // This static path is shared by every helper. It must be set by constructing a helper before
    // fileExists or openDataBase are called.
    IgnoreDbManager.dbDirectory = context.getApplicationInfo().dataDir + "/databases/";
  }

  final boolean fileExists(String fileName)
  {
    File file = new File(IgnoreDbManager.dbDirectory + fileName);
    return file.exists();
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    // The UNIQUE constraint on pkgname with ON CONFLICT REPLACE makes inserting an existing
    // package replace its row instead of failing.
    String strCreate_userignorelist = "CREATE TABLE IF NOT EXISTS userigorelist (id INTEGER PRIMARY KEY autoincrement, pkgname varchar NOT NULL, state INTEGER NOT NULL, UNIQUE (pkgname) ON CONFLICT REPLACE);";
    db.execSQL(strCreate_userignorelist);

    String strCreate_junkwhitelist = "CREATE TABLE IF NOT EXISTS junkwhitelist ( _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, name VARCHAR( 255 ),  package  VARCHAR( 255 ),  descript VARCHAR( 255 ),   patch  VARCHAR( 255 ), type  INTEGER );";
    db.execSQL(strCreate_junkwhitelist);
  }

  /**
   * IF NOT EXISTS keeps existing rows when the tables are recreated, so an upgrade only adds
   * missing tables and removes Pwhitelist.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    String strCreate_userignorelist = "CREATE TABLE IF NOT EXISTS userigorelist (id INTEGER PRIMARY KEY autoincrement, pkgname varchar NOT NULL, state INTEGER NOT NULL, UNIQUE (pkgname) ON CONFLICT REPLACE);";
    db.execSQL(strCreate_userignorelist);

    String strCreate_junkwhitelist = "CREATE TABLE IF NOT EXISTS junkwhitelist ( _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, name VARCHAR( 255 ),  package  VARCHAR( 255 ),  descript VARCHAR( 255 ),   patch  VARCHAR( 255 ), type  INTEGER );";
    db.execSQL(strCreate_junkwhitelist);

    String strDrop_whitelist = "DROP TABLE IF EXISTS Pwhitelist;";
    db.execSQL(strDrop_whitelist);
  }

  public synchronized SQLiteDatabase openDataBase(String database) {
    // Flag 0 opens the file read-write directly, bypassing the helper, so onCreate and onUpgrade
    // are not run for this handle.
    return SQLiteDatabase.openDatabase(IgnoreDbManager.dbDirectory + database, null, 0);
  }
}
