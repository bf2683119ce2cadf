package com.fentedex.powerclean.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fentedex.util.IgnoreDbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's boost whitelist: the packages that boosts never stop, kept in table userigorelist
 * of the ignore database.
 */
public class WhiteListManager {
    private final Context context;

    private WhiteListManager(Context context) {
        this.context = context;
    }

    public static WhiteListManager getInstance(Context context) {
        return new WhiteListManager(context);
    }

    /** The whitelisted package names; empty when the database can't be opened. */
    public List<String> getCurwhiteList() {
        List<String> packages = new ArrayList<String>();
        SQLiteDatabase db = IgnoreDbManager.getInstance(context).getdb("lionigoredb");
        if (db == null) {
            return packages;
        }
        Cursor cursor = db.query("userigorelist", new String[]{"pkgname"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                packages.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return packages;
    }

    /** Adds the package to the whitelist. */
    public void add(String packageName) {
        SQLiteDatabase db = IgnoreDbManager.getInstance(context).getdb("lionigoredb");
        ContentValues values = new ContentValues();
        values.put("pkgname", packageName);
        values.put("state", 1);
        db.insert("userigorelist", null, values);
    }

    /** Takes the package off the whitelist. */
    public void remove(String packageName) {
        IgnoreDbManager.getInstance(context).getdb("lionigoredb").delete("userigorelist", "pkgname = ?", new String[]{packageName});
    }
}
