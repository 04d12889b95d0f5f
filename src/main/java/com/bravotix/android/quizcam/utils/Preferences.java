/*
 * Wraps the default shared preferences with setters and getters for booleans, strings and ints
 * under caller-given keys. Setters commit at once and silently drop any exception, while getters
 * fall back to null, false or 0 when the key is missing or reading fails.
 */
package com.bravotix.android.quizcam.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class Preferences {
	
	
	public void setbool(Context context,boolean bool,String Key)
	{
		try {
			Log.d("Background ", bool+" "+Key);
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
		    editor.putBoolean(Key, bool);
	 		editor.commit();
	 		 
		} catch (Exception e) {

		}
	}
	
	public void setstr(Context context,String Str,String Key)
	{
		try {
	 
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
	 		editor.putString(Key, Str);
	 		editor.commit();
		} catch (Exception e) {

		}
	}
	public void setint(Context context,int ints,String Key)
	{
		try {
	 
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
	 		editor.putInt(Key, ints);
	 		editor.commit();
		} catch (Exception e) {

		}
	}
	
	
	
	/**
	 * A key stored with another type makes getString throw ClassCastException, which is caught and
	 * gives null.
	 */
	public String getstr(Context context,String Key)
	{
		String str=null;
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	 		 str = prefs.getString(Key, null);
		} catch (Exception e) {

		}
		return str;
	}
	public boolean getbool(Context context,String Key)
	{
		boolean boo=false;
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			boo =prefs.getBoolean(Key, false);
			Log.d("Background re", boo+" "+Key);
		} catch (Exception e) {
			Log.d("Background errr  ", e.getLocalizedMessage());
			boo = false;
		}
	 	
		return boo;
	}
	/**
	 * A key written by setstr reads as 0 here, since the type mismatch is caught rather than the
	 * string parsed.
	 */
	public int getint(Context context,String Key)
	{
		int ints=0;
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			ints=prefs.getInt(Key, 0);
		} catch (Exception e) {

		}
		return ints;
	}

		
}
