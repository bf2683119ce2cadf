/* Stand-in for the promo SDK's close statistic (an outside ad service): how many pages were seen, and for how long. */
package com.dl.zj.model.statistic;

import android.content.Context;

public class StatisticClickCancel extends Statistic {

    public StatisticClickCancel(Context context) {
    }

    public void setShowNumber(String showNumber) {
        values.put("showNumber", showNumber);
    }

    public void setShowTime(String showTime) {
        values.put("showTime", showTime);
    }
}
