/*
 * Holds a whitelist entry's name and index; the index starts at -1 until one is assigned.
 */
package com.fentedex.powerclean.activity;

public class JunkWhiteListItem {
    final JunksWhiteListActivity activity;
    public String name;
    public int index;

    public JunkWhiteListItem(JunksWhiteListActivity activity) {
        this.activity = activity;
        index = -1;
    }
}
