package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Click listener that passes clicks to the onPhotoSecondClick handler of the captured
 * PhotoViewActivity.
 */
public final class PhotoSecondClickListener implements View.OnClickListener {
  private final PhotoViewActivity activity;

  private PhotoSecondClickListener(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PhotoViewActivity activity) {
    return new PhotoSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PhotoViewActivity.onPhotoSecondClick(activity, view);
  }
}
