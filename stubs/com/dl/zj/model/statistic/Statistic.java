/* Stand-in for the promo SDK's statistics record (an outside ad service): named values to report. */
package com.dl.zj.model.statistic;

import java.util.LinkedHashMap;
import java.util.Map;

public class Statistic {
    public final Map<String, String> values = new LinkedHashMap<String, String>();

    public void setShowType(String showType) {
        values.put("showType", showType);
    }
}
