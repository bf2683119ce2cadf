/*
 * Fetches or clears a token for an app id, given a context.
 */
package com.lorrivel.android.gms.internal;

import android.content.Context;

@Keep
public interface TokenProvider {

	void clearToken(Context context, String appId);

	String getToken(Context context, String appId, String scope);

}
