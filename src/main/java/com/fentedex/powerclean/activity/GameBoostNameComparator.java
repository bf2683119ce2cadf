/*
 * Orders ApkInfo entries by name with String.compareTo, so the order is case-sensitive; a null
 * entry or a null name on either side compares as equal.
 */
package com.fentedex.powerclean.activity;

import com.fentedex.powerclean.model.bean.ApkInfo;

import java.util.Comparator;

public class GameBoostNameComparator implements Comparator<ApkInfo> {
    final GameBoostListActivity activity;

    public GameBoostNameComparator(GameBoostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ApkInfo lhs, ApkInfo rhs) {
        if (lhs != null && rhs != null && lhs.getName() != null && rhs.getName() != null) {
            return lhs.getName().compareTo(rhs.getName());
        }
        return 0;
    }
}
