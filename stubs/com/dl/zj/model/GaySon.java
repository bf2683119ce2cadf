/*
 * Stand-in for the promo SDK's promoted app (an outside ad service): its package, picture, what a
 * tap does (0 download, 1 open or install), its download address and its local APK.
 */
package com.dl.zj.model;

import java.io.Serializable;

public class GaySon implements Serializable {
    private final String gayName;
    private final String gayBeautiful;
    private final int yaba;
    private final String gayHome;
    private final String gayNativeHome;

    public GaySon(String gayName, String gayBeautiful, int yaba, String gayHome, String gayNativeHome) {
        this.gayName = gayName;
        this.gayBeautiful = gayBeautiful;
        this.yaba = yaba;
        this.gayHome = gayHome;
        this.gayNativeHome = gayNativeHome;
    }

    public String getGayName() {
        return gayName;
    }

    public String getGayBeautiful() {
        return gayBeautiful;
    }

    public int getYaba() {
        return yaba;
    }

    public String getGayHome() {
        return gayHome;
    }

    public String getGayNativeHome() {
        return gayNativeHome;
    }
}
