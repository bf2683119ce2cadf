/*
 * An ExpandableNode that keeps a reference to the JunksWhiteListActivity it belongs to.
 */
package com.fentedex.powerclean.activity;

import com.fentedex.powerclean.model.junk.ExpandableNode;

public class JunkWhiteListNode extends ExpandableNode {

    final JunksWhiteListActivity activity;

    public JunkWhiteListNode(JunksWhiteListActivity activity) {
        this.activity = activity;
    }

}
