/*
 * Callback that receives rectangle bounds as four edges, or a reset.
 */
package com.lorrivel.android.gms.internal;

public interface RectCallback {
	void reset();

	void setBounds(int left, int top, int right, int bottom);
}
