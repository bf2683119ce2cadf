/* Stand-in for the promo SDK's shared data (an outside ad service): the promo shown now. */
package com.dl.zj.utils;

import com.dl.zj.model.GayGrilBean;

public class DlData {
    public static GayGrilBean mGayBean;
}
