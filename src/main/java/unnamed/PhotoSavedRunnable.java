/*
 * Defers PhotoViewActivity.onPhotoSaved until run; each create call makes a separate object around
 * the given activity, and run forwards that same activity every time it is called.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls onPhotoSaved for the PhotoViewActivity captured when it was created.
 */
public final class PhotoSavedRunnable implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoSavedRunnable(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoSavedRunnable(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.onPhotoSaved(activity);
  }
}
