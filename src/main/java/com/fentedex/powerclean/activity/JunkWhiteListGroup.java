/*
 * An ExpandableGroup that keeps a reference to the JunksWhiteListActivity it belongs to.
 */
package com.fentedex.powerclean.activity;

import com.fentedex.powerclean.model.junk.ExpandableGroup;

public class JunkWhiteListGroup extends ExpandableGroup {
    final JunksWhiteListActivity activity;

    public JunkWhiteListGroup(JunksWhiteListActivity activity) {
        this.activity = activity;
    }
}
