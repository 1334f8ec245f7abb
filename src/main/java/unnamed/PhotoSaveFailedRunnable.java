/*
 * Puts PhotoViewActivity.onPhotoSaveFailed behind the Runnable interface; create fixes the
 * activity for good, and the handler runs only when run is invoked, on whatever thread calls it.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls onPhotoSaveFailed for the PhotoViewActivity captured when it was created.
 */
public final class PhotoSaveFailedRunnable implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoSaveFailedRunnable(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoSaveFailedRunnable(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.onPhotoSaveFailed(activity);
  }
}
