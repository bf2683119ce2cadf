/*
 * Pairs an AppInfo list with one public selected flag, both stored as given.
 */
package com.fentedex.powerclean.quietnotifications;

import java.util.List;

public class CheckedList {
    public boolean        selected;
    public List<AppInfo> items;

    public CheckedList(boolean select,List<AppInfo> infos) {
        this.selected = select;
        this.items = infos;
    }
}
