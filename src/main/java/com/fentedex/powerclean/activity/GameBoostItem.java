/*
 * Holds one game's display name, icon, package name and last-used time, tied to the
 * GameBoostListActivity that creates it.
 */
package com.fentedex.powerclean.activity;

import android.graphics.drawable.Drawable;

import java.util.Date;

public class GameBoostItem {
    String name;
    Drawable icon;
    String packageName;
    Date lastUsed;
    final GameBoostListActivity activity;

    public GameBoostItem(GameBoostListActivity activity) {
        this.activity = activity;
    }
}
