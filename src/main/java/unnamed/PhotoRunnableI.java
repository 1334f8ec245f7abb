package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls runPhotoTaskI for the PhotoViewActivity captured when it was created.
 */
public final class PhotoRunnableI implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoRunnableI(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoRunnableI(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.runPhotoTaskI(activity);
  }
}
