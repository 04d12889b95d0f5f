/*
 * Builds the Roboto Light and Roboto Black typefaces from files in the app's fonts asset folder,
 * for any Context passed in.
 */
package com.bravotix.android.quizcam.font;

import android.content.Context;
import android.graphics.Typeface;

public class App_font  {
	public static Typeface getRobot(Context activity)
	{
		return Typeface.createFromAsset(activity.getResources().getAssets(),"fonts/Roboto-Light.ttf");
	}
	
	public static Typeface getRobotBlack(Context activity)
	{
		return Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Black.ttf");
	}
}
