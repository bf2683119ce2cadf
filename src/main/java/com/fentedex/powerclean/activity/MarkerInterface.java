/*
 * Declares a public interface with no members of its own.
 */
package com.fentedex.powerclean.activity;

public interface MarkerInterface {
}
