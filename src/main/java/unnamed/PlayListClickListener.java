/*
 * Click listener bound to a PlayListDetailActivity that forwards each click and the clicked view
 * to PlayListDetailActivity.onPlayListClick; instances are built only through create.
 */
package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.PlayListDetailActivity;

public final class PlayListClickListener implements View.OnClickListener {
  private final PlayListDetailActivity activity;

  private PlayListClickListener(PlayListDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayListDetailActivity activity) {
    return new PlayListClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PlayListDetailActivity.onPlayListClick(activity, view);
  }
}
