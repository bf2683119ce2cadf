/*
 * Stand-in for the promo SDK's carousel settings (an outside ad service): the promoted apps, how
 * long each page shows and after how long the close button works, in milliseconds.
 */
package com.dl.zj.model;

import java.io.Serializable;
import java.util.List;

public class GayFamily implements Serializable {
    private final List<GaySon> sons;
    private final int blankingTime;
    private final long cancelTime;

    public GayFamily(List<GaySon> sons, int blankingTime, long cancelTime) {
        this.sons = sons;
        this.blankingTime = blankingTime;
        this.cancelTime = cancelTime;
    }

    public List<GaySon> getSons() {
        return sons;
    }

    public int getBlankingTime() {
        return blankingTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public int getGayCount() {
        return sons.size();
    }
}
