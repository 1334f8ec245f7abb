/*
 * Long-click listener that forwards its activity and the view to
 * PhotoViewActivity.onPhotoLongClick, returning that method's result as whether the long click was
 * consumed.
 */
package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

public final class PhotoLongClickListener implements View.OnLongClickListener {
  private final PhotoViewActivity activity;

  private PhotoLongClickListener(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnLongClickListener create(PhotoViewActivity activity) {
    return new PhotoLongClickListener(activity);
  }

  @Override
  public boolean onLongClick(View view) {
    return PhotoViewActivity.onPhotoLongClick(activity, view);
  }
}
