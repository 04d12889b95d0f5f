/*
 * Keeps app-wide values in the default shared preferences: a map from media key names to resource
 * ids, and a first-launch flag that reads true until firstTimeLaunched stores false.
 */
package com.bravotix.android.quizcam.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;

import com.bravotix.android.quizcam.R;

public class AppPreferences {
	
	public static void initializePronunciationMedia(Context context) {
		final String[] media_keys = context.getResources().getStringArray(
				R.array.media_keys);
		final TypedArray media_resources = context.getResources()
				.obtainTypedArray(R.array.media_resources);
		final SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(
				context).edit();
		// Pairs both arrays by position, so media_resources must follow media_keys' order; a
		// missing entry stores -1, and a key "Hello" is stored as "hello".
		for (int i = 0; i < media_keys.length; i++) {
			ed.putInt(media_keys[i].toLowerCase(),
					media_resources.getResourceId(i, -1));
		}
		ed.commit();
		media_resources.recycle();
	}
	
	public static boolean isFirstLaunch(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c)
				.getBoolean("isFirstLaunch", true);
	}
	
	public static void firstTimeLaunched(Context c) {
		PreferenceManager.getDefaultSharedPreferences(c).edit()
				.putBoolean("isFirstLaunch", false).commit();
	}
	

}
