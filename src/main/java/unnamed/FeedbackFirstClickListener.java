package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.FeedbackCenterActivity;

/**
 * Click listener bound to one FeedbackCenterActivity. Each click is passed with its view to the
 * static firstClick handler.
 */
public final class FeedbackFirstClickListener implements View.OnClickListener {
  private final FeedbackCenterActivity activity;

  private FeedbackFirstClickListener(FeedbackCenterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FeedbackCenterActivity activity) {
    return new FeedbackFirstClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    FeedbackCenterActivity.firstClick(activity, view);
  }
}
