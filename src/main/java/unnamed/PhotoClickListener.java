/*
 * Click listener that holds a PhotoViewActivity and no other state, forwarding each clicked view
 * with it to PhotoViewActivity.onPhotoClick; instances come from create.
 */
package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

public final class PhotoClickListener implements View.OnClickListener {
  private final PhotoViewActivity activity;

  private PhotoClickListener(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PhotoViewActivity activity) {
    return new PhotoClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PhotoViewActivity.onPhotoClick(activity, view);
  }
}
