package com.bravotix.android.quizcam;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public class CustomDialogs extends Activity {

	/**
	 * Builds the about dialog and wires its OK button to dismiss it, but never calls show(), so
	 * nothing appears on screen from here.
	 */
	void aboutQuizGameDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom_about_dialog);
		dialog.setTitle("Note Quiz Cameroun History");
		// set the custom dialog components - text and button
		TextView text = dialog.findViewById(R.id.about_text);
		text.setText(R.string.about_quiz_game);
		View dialogOKButton = dialog.findViewById(R.id.about_ok_button);
		// if button is clicked, close the custom dialog
		dialogOKButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}
}
