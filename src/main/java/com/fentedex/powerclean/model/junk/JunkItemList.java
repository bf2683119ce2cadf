/*
 * An ExpandableNode subtype with no added fields or methods.
 */
package com.fentedex.powerclean.model.junk;

public class JunkItemList extends ExpandableNode {
}
