/*
 * Stand-in for the promo SDK's statistics client (an outside ad service, whose server can't be
 * had): keeps each report, with its code, in the list "reported" instead of sending it.
 */
package com.dl.zj.api;

import android.content.Context;

import com.dl.zj.model.statistic.Statistic;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AHp {
    public static final List<Map<String, String>> reported = new CopyOnWriteArrayList<Map<String, String>>();

    public void requestStasticsData(Context context, int code, Statistic statistic) {
        statistic.values.put("code", String.valueOf(code));
        reported.add(statistic.values);
    }
}
