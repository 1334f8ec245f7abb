/*
 * Turns PhotoViewActivity.onPhotoError into a Runnable that can be posted or handed to an
 * executor; create is the only way in and wraps the given activity in a fresh object on each call.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls onPhotoError for the PhotoViewActivity captured when it was created.
 */
public final class PhotoErrorRunnable implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoErrorRunnable(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoErrorRunnable(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.onPhotoError(activity);
  }
}
