/*
 * Packages the static PhotoViewActivity.showLoading call as a Runnable; create builds a new
 * instance per call, and nothing happens until run passes along the activity it holds.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls showLoading for the PhotoViewActivity captured when it was created.
 */
public final class PhotoLoadingRunnable implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoLoadingRunnable(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoLoadingRunnable(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.showLoading(activity);
  }
}
