/* Stand-in for the promo SDK's click statistic (an outside ad service): which page and app were tapped. */
package com.dl.zj.model.statistic;

import android.content.Context;

public class StatisticClickView extends Statistic {

    public StatisticClickView(Context context) {
    }

    public void setShowPosition(String showPosition) {
        values.put("showPosition", showPosition);
    }

    public void setClickPackageName(String clickPackageName) {
        values.put("clickPackageName", clickPackageName);
    }
}
