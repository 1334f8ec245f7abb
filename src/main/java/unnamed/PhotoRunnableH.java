package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls runPhotoTaskH for the PhotoViewActivity captured when it was created.
 */
public final class PhotoRunnableH implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoRunnableH(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoRunnableH(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.runPhotoTaskH(activity);
  }
}
