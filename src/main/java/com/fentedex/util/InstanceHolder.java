/*
 * Holds the single BoostManager, created when this class first loads.
 */
package com.fentedex.util;

class InstanceHolder {
	static BoostManager instance = new BoostManager();
}
