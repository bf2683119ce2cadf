/* Stand-in for the promo SDK's promo data (an outside ad service): one carousel of promoted apps. */
package com.dl.zj.model;

import java.io.Serializable;

public class GayGrilBean implements Serializable {
    private final GayFamily gayFamily;

    public GayGrilBean(GayFamily gayFamily) {
        this.gayFamily = gayFamily;
    }

    public GayFamily getGayFamily() {
        return gayFamily;
    }
}
