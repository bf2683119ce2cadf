/*
 * Orders ApkInfo entries by descending getMem(), so a sort puts the largest first. It compares
 * instead of subtracting, and equal values give 0.
 */
package com.fentedex.powerclean.activity;

import com.fentedex.powerclean.model.bean.ApkInfo;

import java.util.Comparator;

class MemoryComparator implements Comparator<ApkInfo> {
    final TaskActivity activity;

    MemoryComparator(TaskActivity activity) {
        this.activity = activity;
    }

    public int compare(ApkInfo lhs, ApkInfo rhs) {
        return lhs.getMem() > rhs.getMem() ? -1 : lhs.getMem() < rhs.getMem() ? 1 : 0;
    }
}
