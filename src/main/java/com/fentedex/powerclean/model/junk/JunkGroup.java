/*
 * An ExpandableGroup subtype that keeps all inherited behavior unchanged.
 */
package com.fentedex.powerclean.model.junk;

public class JunkGroup extends ExpandableGroup {

}
