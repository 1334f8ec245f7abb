package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls runPhotoTaskG for the PhotoViewActivity captured when it was created.
 */
public final class PhotoRunnableG implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoRunnableG(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoRunnableG(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.runPhotoTaskG(activity);
  }
}
