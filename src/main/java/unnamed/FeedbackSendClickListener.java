/*
 * Binds one FeedbackCenterActivity to the send control, so the static onSendClick can read that
 * screen's feedback field when the control is clicked.
 */
package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.FeedbackCenterActivity;

/**
 * Click listener bound to one FeedbackCenterActivity. Each click is passed with its view to the
 * static onSendClick handler.
 */
public final class FeedbackSendClickListener implements View.OnClickListener {
  private final FeedbackCenterActivity activity;

  private FeedbackSendClickListener(FeedbackCenterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FeedbackCenterActivity activity) {
    return new FeedbackSendClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed along too, as onSendClick's signature requires.
    FeedbackCenterActivity.onSendClick(activity, view);
  }
}
