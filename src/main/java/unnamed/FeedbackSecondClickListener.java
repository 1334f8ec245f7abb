package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.FeedbackCenterActivity;

/**
 * Click listener bound to one FeedbackCenterActivity. Each click is passed with its view to the
 * static secondClick handler.
 */
public final class FeedbackSecondClickListener implements View.OnClickListener {
  private final FeedbackCenterActivity activity;

  private FeedbackSecondClickListener(FeedbackCenterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FeedbackCenterActivity activity) {
    return new FeedbackSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    FeedbackCenterActivity.secondClick(activity, view);
  }
}
