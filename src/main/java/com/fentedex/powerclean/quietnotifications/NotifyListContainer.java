/*
 * Bean holding one untyped list through a getter and setter; the list is null until setNotifylist
 * is called.
 */
package com.fentedex.powerclean.quietnotifications;

import java.util.List;

public class NotifyListContainer {
    private List notifylist;

    public NotifyListContainer() {
    }

    public List getNotifylist() {
        return notifylist;
    }

    public void setNotifylist(final List notifylist) {
        this.notifylist = notifylist;
    }
}
