/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.fentedex.powerclean.model.event;

public class ProcessStubH {

}
