/*
 * Shows the answer, question, feedback and image of one QuestionDetail passed in the intent extra
 * "QuestionDetail", over an animated GIF background. An interstitial ad is shown on back if it has
 * loaded. Static helpers speak text through shared TextToSpeech engines and report unsupported
 * languages in a dialog built from the builder created in onCreate. onInit sets boolEng and
 * boolFrnch, which speakOut checks before speaking.
 */
package com.bravotix.android.quizcam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bravotix.android.quizcam.bean.QuestionDetail;

import java.io.IOException;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ActivityDictionaryDetail extends ActivityBase implements
		TextToSpeech.OnInitListener {

	private QuestionDetail questionDetail;
	private ImageView icon;
	public static AlertDialog.Builder alertDialogBuilder;
	private InterstitialAd mInterstitialAd;
	public static TextToSpeech tEng, eFrench, eNufi;
	public static boolean boolEng = false, boolFrnch = false;
	public static boolean checkPage = false;

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
              .build();

		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_dictionary_detail);
		mInterstitialAd = new InterstitialAd(this);
		// set the AD unit ID
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));
		requestNewInterstitial();
		questionDetail = (QuestionDetail) getIntent().getSerializableExtra(
				"QuestionDetail");

		// Without the extra there is nothing to show, so the screen closes before any view is
		// touched; in that case the dialog builder is not created.
		if (questionDetail == null) {
			finish();
			return;
		}

		alertDialogBuilder = new AlertDialog.Builder(this);
		GifImageView imageGIF = findViewById(R.id.imageGIF);
		GifDrawable gifFromResource;
		// If the GIF can't be decoded, the same resource is set as a plain drawable, and then the
		// background is set to white.
		try {
			gifFromResource = new GifDrawable(getResources(), R.drawable.background1);
			imageGIF.setBackgroundDrawable(gifFromResource);
		} catch (IOException e) {
			e.printStackTrace();
			imageGIF.setBackgroundDrawable(getResources().getDrawable(R.drawable.background1));
			imageGIF.setBackgroundColor(getResources().getColor(R.color.white));
		}

		TextView tvAns = findViewById(R.id.tvAns);
		TextView tvQuestion = findViewById(R.id.tvQuestion);
		TextView tvDescription = findViewById(R.id.tvDescription);
		icon = findViewById(R.id.icon);

		icon.setImageResource(questionDetail.image);
		tvAns.setText(questionDetail.Answer);
		tvQuestion.setText(questionDetail.Question);
		tvDescription.setText(questionDetail.Feedback);

		icon.setImageResource(questionDetail.image);
	}

	/**
	 * Uses the static builder from the most recent onCreate, so that activity must have created
	 * it. Each call sets a new message and an OK button that only dismisses the dialog.
	 */
	public static void ShowMsg(String msg) {
		alertDialogBuilder.setMessage(msg);
		alertDialogBuilder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Speaks only when no media file is playing; an exception from the isPlaying check is ignored
	 * and leaves speech allowed. "eng" selects the English engine and any other value selects the
	 * French one, and QUEUE_FLUSH drops anything still queued. If the chosen language's flag is
	 * false, a message dialog is shown instead.
	 */
	public static void speakOut(String text, String lang) {
		// speech is skipped while a media file is playing
		boolean canweplay=true;
		try {
			if(myMediaPlayers != null)
				if(myMediaPlayers.isPlaying())
					canweplay=false;
				else
					canweplay=true;
		}
		catch(Exception ex)
		{
		}
		if(canweplay)
		{
			if(lang.equals("eng"))
			{
				if(boolEng)
					tEng.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				else
					ShowMsg("English language is not supported in your mobile");
			}
			else if(boolFrnch)
				eFrench.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			else
				ShowMsg("French language is not supported in your mobile");

		}

	}

	boolean click = true;

	@Override
	public void onBackPressed() {
		click=true;
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				click = true;
				this.finish();
				break;

			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Requires tEng and eFrench to already hold engines. On success, each language is marked
	 * usable unless setLanguage reports missing data or no support; on failure, both flags keep
	 * their previous values.
	 */
	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {
			int result = tEng.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
				boolEng = false;
			} else {
				boolEng = true;
			}
			result = eFrench.setLanguage(Locale.FRENCH);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
				boolFrnch = false;
			} else {
				boolFrnch = true;
			}


		} else {
			Log.e("TTS", "Initilization Failed!");
		}

	}
}
