package com.bravotix.android.quizcam.utils;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;

import java.io.IOException;
import java.util.Locale;

public class Global {

	public static TextToSpeech tts;
	/**
	 * Password fed to generateKey to decrypt the bundled database.
	 */
	public static String KEY = "YOUR_DATABASE_KEY"; 
	public static Typeface questionFont;
	public static DataBaseHandler dataBaseHandler;
	
	/**
	 * Text to speech
	 * 
	 * @param act
	 * @param Language
	 * @param text
	 * 
	 */
	public static void TTS(final Activity act, Locale Language, String text) {

		// One engine is shared across calls; speak may run before onInit reports ready.
		if (tts == null) {
			tts = new TextToSpeech(act, new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {

				}
			});

		}
		// Keeps the previous language when the requested one is not available. A language with
		// its country, or country and variant, answers a higher code than LANG_AVAILABLE.
		if (tts.isLanguageAvailable(Language) >= TextToSpeech.LANG_AVAILABLE) {
			tts.setLanguage(Language);
		}
		// QUEUE_FLUSH drops anything still queued so only the latest text is spoken.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}
	
	/**
	 * Must run before any use of dataBaseHandler; create and open failures are ignored, leaving
	 * myDataBase possibly null.
	 */
	public static void AssignGlobalVariables(Context context) {
		dataBaseHandler = new DataBaseHandler(context);
		try {
			dataBaseHandler.createDatabase();
		} catch (IOException e) {
		}

		try {
			dataBaseHandler.openDatabase();
		} catch (SQLException sqle) {
		}
		questionFont = Typeface.createFromAsset(context.getAssets(),
				"FreeSerif.ttf");
	}
	
	public static void closeDB() {
		dataBaseHandler.closeDataBase();
	}
	
	
}
