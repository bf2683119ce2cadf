/*
 * Token provider that stores nothing: clearing does nothing and every token request returns null.
 */
package com.lorrivel.android.gms.internal;

import android.content.Context;

@Keep
public final class NullTokenProvider implements TokenProvider {

	@Override
	public void clearToken(Context context, String appId) {
	}

	@Override
	public String getToken(Context context, String appId, String scope) {
		return null;
	}
}
