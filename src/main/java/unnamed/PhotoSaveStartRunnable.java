/*
 * Wraps PhotoViewActivity.onSaveStart as a Runnable whose activity is bound at create time; the
 * private constructor leaves create as the single factory, and it returns the plain Runnable type.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls onSaveStart for the PhotoViewActivity captured when it was created.
 */
public final class PhotoSaveStartRunnable implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoSaveStartRunnable(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoSaveStartRunnable(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.onSaveStart(activity);
  }
}
