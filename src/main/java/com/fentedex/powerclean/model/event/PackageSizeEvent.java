package com.fentedex.powerclean.model.event;

import com.fentedex.powerclean.model.bean.ApkInfo;

/**
 * Posted by the cache scan with one package's sizes.
 */
public class PackageSizeEvent {
    public final ApkInfo info;

    public PackageSizeEvent(ApkInfo info) {
        this.info = info;
    }
}
