package com.baselib.myconfig;

import android.app.Activity;

/**
 * The screen's width in pixels, for the screens that lay out by it.
 */
public class ConfigScreen {
	public static int SCREENWIDTH;

	public static void ini(Activity mActivity) {
		SCREENWIDTH = mActivity.getResources().getDisplayMetrics().widthPixels;
	}
}
