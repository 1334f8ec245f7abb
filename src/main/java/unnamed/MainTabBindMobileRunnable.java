/*
 * Lets MainTabActivity defer checkBindMobile through the main handler; each onResume creates a new
 * one for that activity.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.MainTabActivity;

/**
 * Runnable that runs the bind-mobile check for the activity captured when it was created.
 */
public final class MainTabBindMobileRunnable implements Runnable {
  private final MainTabActivity activity;

  private MainTabBindMobileRunnable(MainTabActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainTabActivity activity) {
    return new MainTabBindMobileRunnable(activity);
  }

  @Override
  public void run() {
    MainTabActivity.checkBindMobile(activity);
  }
}
