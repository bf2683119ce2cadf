/*
 * An app entry that starts selected. compareTo puts selected items before unselected ones and,
 * when both flags match, orders by descending sortOrder, so a selected item with order 5 sorts
 * before a selected one with order 2.
 */
package com.fentedex.powerclean.activity;

import android.graphics.drawable.Drawable;

import java.util.HashSet;
import java.util.Set;

public class SelectableAppItem implements Comparable<SelectableAppItem> {
    public Drawable icon;
    public String name;
    public boolean selected = true;
    @Deprecated
    public int sortOrder;
    public CharSequence summary;
    Set tags = new HashSet();

    public int compareTo(SelectableAppItem another) {
        return this.selected == another.selected ? another.sortOrder - this.sortOrder : this.selected == another.selected ? 0 : this.selected ? -1 : 1;
    }
}
