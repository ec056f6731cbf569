/*
 * Wraps the app's private preferences file, named after the package, for string and int values;
 * each getter returns its default when the key is missing.
 */
package com.base.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences.
 */
public class SharePref {
	SharedPreferences mSharedPreferences;

	public SharePref(Context mContext) {
		mSharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return mSharedPreferences.getString(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return mSharedPreferences.getInt(key, defValue);
	}

	/**
	 * apply returns at once and writes to disk later, but a read right after already sees the new
	 * value.
	 */
	public void set(String key, String value) {
		mSharedPreferences.edit().putString(key, value).apply();
	}

	public void set(String key, int value) {
		mSharedPreferences.edit().putInt(key, value).apply();
	}
}
