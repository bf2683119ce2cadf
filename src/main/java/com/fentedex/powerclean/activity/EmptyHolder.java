/*
 * Declares a public class with no fields or methods.
 */
package com.fentedex.powerclean.activity;

public class EmptyHolder {
}
