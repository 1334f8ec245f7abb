/*
 * Lets PhotoViewActivity.showPhoto be scheduled as a Runnable; create binds the activity once, and
 * each call to run forwards that same reference.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls showPhoto for the PhotoViewActivity captured when it was created.
 */
public final class PhotoShowRunnable implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoShowRunnable(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoShowRunnable(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.showPhoto(activity);
  }
}
