/*
 * Takes the text from the feedback field and, when it is not empty, hands it to the system's share
 * chooser as plain text. The back and send controls reach the static handlers through their
 * listener classes.
 */
package com.tianming.android.vertical_5chaoju.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tianming.android.vertical_5chaoju.R;

import unnamed.FeedbackBackClickListener;
import unnamed.FeedbackSendClickListener;
import unnamed.StringUtil;

/**
 * Sends the user's feedback through the app that the user picks.
 */
public class FeedbackCenterActivity extends Activity {
	/**
	 * Read only when send is clicked, so the text in the field at that moment is what goes out.
	 */
	private EditText feedbackView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		feedbackView = findViewById(R.id.feedback);
		findViewById(R.id.back).setOnClickListener(FeedbackBackClickListener.create(this));
		findViewById(R.id.send).setOnClickListener(FeedbackSendClickListener.create(this));
	}

	/** The back control closes the screen. */
	public static void onBackClick(FeedbackCenterActivity activity, View view) {
		activity.finish();
	}

	/** Sends the feedback. */
	public static void onSendClick(FeedbackCenterActivity activity, View view) {
		String feedback = activity.feedbackView.getText().toString();
		// Empty feedback stops here with a toast, and no chooser opens.
		if (StringUtil.isEmpty(feedback)) {
			Toast.makeText(activity, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, feedback);
		// The chooser lists every app that accepts text/plain, under the R.string.send title, even
		// when the user has set a default app.
		activity.startActivity(Intent.createChooser(send, activity.getString(R.string.send)));
	}
}
