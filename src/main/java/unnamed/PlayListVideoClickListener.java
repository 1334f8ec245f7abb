/*
 * Click listener that binds one Video to a PlayListDetailActivity. The shared handler
 * PlayListDetailActivity.onPlayListVideoClick then learns which video was clicked, along with the
 * activity and the view; create builds instances.
 */
package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.PlayListDetailActivity;
import com.waqu.android.framework.store.model.Video;

public final class PlayListVideoClickListener implements View.OnClickListener {
  private final PlayListDetailActivity activity;

  private final Video video;

  private PlayListVideoClickListener(PlayListDetailActivity activity, Video video) {
    this.activity = activity;
    this.video = video;
  }

  public static View.OnClickListener create(PlayListDetailActivity activity, Video video) {
    return new PlayListVideoClickListener(activity,video);
  }

  @Override
  public void onClick(View view) {
    PlayListDetailActivity.onPlayListVideoClick(activity, video, view);
  }
}
