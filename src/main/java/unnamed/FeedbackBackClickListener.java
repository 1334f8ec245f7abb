/*
 * Binds one FeedbackCenterActivity to the back control, so the static onBackClick knows which
 * screen to close when the control is clicked.
 */
package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.FeedbackCenterActivity;

/**
 * Click listener bound to one FeedbackCenterActivity. Each click is passed with its view to the
 * static onBackClick handler.
 */
public final class FeedbackBackClickListener implements View.OnClickListener {
  private final FeedbackCenterActivity activity;

  private FeedbackBackClickListener(FeedbackCenterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FeedbackCenterActivity activity) {
    return new FeedbackBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed along too, as onBackClick's signature requires.
    FeedbackCenterActivity.onBackClick(activity, view);
  }
}
