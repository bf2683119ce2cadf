/*
 * Callback notified with a token for a given key and app id.
 */
package com.lorrivel.android.gms.internal;

public interface TokenCallback {
	public void notifyToken(String key, String appId, String token);
}
