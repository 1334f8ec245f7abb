package unnamed;

import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;

/**
 * Runnable that calls runPhotoTaskF for the PhotoViewActivity captured when it was created.
 */
public final class PhotoRunnableF implements Runnable {
  private final PhotoViewActivity activity;

  private PhotoRunnableF(PhotoViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PhotoViewActivity activity) {
    return new PhotoRunnableF(activity);
  }

  @Override
  public void run() {
    PhotoViewActivity.runPhotoTaskF(activity);
  }
}
