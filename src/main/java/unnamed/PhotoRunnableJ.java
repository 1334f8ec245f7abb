package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls runPhotoTaskJ for the PhotoViewActivity captured when it was created.
 */
public final class PhotoRunnableJ implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoRunnableJ(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoRunnableJ(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.runPhotoTaskJ(activity);
  }
}
