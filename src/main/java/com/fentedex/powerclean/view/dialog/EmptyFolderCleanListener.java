package com.fentedex.powerclean.view.dialog;

import com.fentedex.powerclean.model.junk.ExpandableNode;

/**
 * Told that the user confirmed cleaning the empty folders of the junk item.
 */
public interface EmptyFolderCleanListener {
    void onCleanTempFile(ExpandableNode junkItem, int groupIndex, int childIndex);
}
