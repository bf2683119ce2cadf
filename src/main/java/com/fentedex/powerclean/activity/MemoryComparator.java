package com.fentedex.powerclean.activity;

import com.fentedex.powerclean.model.bean.ApkInfo;

import java.util.Comparator;

class MemoryComparator implements Comparator<ApkInfo> {
    final TaskActivity activity;

    MemoryComparator(TaskActivity taskActivity) {
        this.activity = taskActivity;
    }

    /**
     * Orders by memory, largest first. Equal values compare as 0.
     */
    public int compare(ApkInfo apkInfo, ApkInfo apkInfo2) {
        return apkInfo.getMem() > apkInfo2.getMem() ? -1 : apkInfo.getMem() < apkInfo2.getMem() ? 1 : 0;
    }
}
