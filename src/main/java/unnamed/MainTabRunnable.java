package unnamed;

import com.tianming.android.vertical_5chaoju.ui.MainTabActivity;

/**
 * Runnable that runs the main tab task for the activity captured when it was created.
 */
public final class MainTabRunnable implements Runnable {
  private final MainTabActivity activity;

  private MainTabRunnable(MainTabActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainTabActivity activity) {
    return new MainTabRunnable(activity);
  }

  @Override
  public void run() {
    MainTabActivity.runMainTabTask(activity);
  }
}
