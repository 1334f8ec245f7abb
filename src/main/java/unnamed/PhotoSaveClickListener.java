/*
 * Adapts clicks to the static PhotoViewActivity.onPhotoSaveClick, passing both the activity bound
 * at create and the view that was clicked; create returns it typed as a plain OnClickListener.
 */
package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Click listener that passes clicks to the onPhotoSaveClick handler of the captured
 * PhotoViewActivity.
 */
public final class PhotoSaveClickListener implements View.OnClickListener {
  private final PhotoViewActivity activity;

  private PhotoSaveClickListener(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PhotoViewActivity activity) {
    return new PhotoSaveClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PhotoViewActivity.onPhotoSaveClick(activity, view);
  }
}
