/*
 * Holds a junk entry's count, name, path and package name for its JunksWhiteListActivity.
 */
package com.fentedex.powerclean.activity;

public class JunkItem {
    final JunksWhiteListActivity activity;
    public int count;
    public String name;
    public String path;
    public String packageName;

    public JunkItem(JunksWhiteListActivity activity) {
        this.activity = activity;
    }
}
