/*
 * Pairs each screen orientation with an int that matches Android's
 * ActivityInfo.SCREEN_ORIENTATION_* values.
 */
package com.fentedex.powerclean.activity;

public enum ScreenOrientation
{
	/**
	 * 界面为竖屏模式
	 */
	PORTRAIT(1),
	/**
	 * 界面为横屏模式
	 */
	LANDSCAPE(0),
	/**
	 * 界面为竖屏模式
	 */
	PORTRAIT_REVERSE(9),
	/**
	 * 界面为横屏模式
	 */
	LANDSCAPE_REVERSE(8),
	/**
	 * 未指定模式
	 */
	UNSPECIFIED_ORIENTATION(-1);

	ScreenOrientation(int v) {
		this.value = v;
	}

	public final int value;
}
