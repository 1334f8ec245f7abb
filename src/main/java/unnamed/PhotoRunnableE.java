package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls runPhotoTaskE for the PhotoViewActivity captured when it was created.
 */
public final class PhotoRunnableE implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoRunnableE(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoRunnableE(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.runPhotoTaskE(activity);
  }
}
