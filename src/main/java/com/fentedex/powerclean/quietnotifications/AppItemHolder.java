/*
 * Wraps one AppItemBean, fixed at construction, so it can be passed around and read back.
 */
package com.fentedex.powerclean.quietnotifications;

import com.fentedex.powerclean.model.bean.AppItemBean;

public class AppItemHolder {
    private AppItemBean item;

    public AppItemHolder(final AppItemBean item) {
        this.item = item;
    }

    public AppItemBean getItem() {
        return this.item;
    }
}
