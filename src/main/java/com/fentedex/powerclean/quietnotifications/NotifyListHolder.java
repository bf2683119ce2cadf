/*
 * Holds one untyped list in a public field set at construction.
 */
package com.fentedex.powerclean.quietnotifications;

import java.util.List;

public class NotifyListHolder {
    public List list;

    public NotifyListHolder(final List list) {
        this.list = list;
    }
}
