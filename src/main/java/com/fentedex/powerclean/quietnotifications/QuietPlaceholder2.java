/*
 * Another empty public class with no fields or methods declared.
 */
package com.fentedex.powerclean.quietnotifications;

public class QuietPlaceholder2 {

}
