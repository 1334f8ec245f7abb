/*
 * Exposes MainTabActivity.onAppLaunch as a Runnable; get always returns the one instance made when
 * the class loads, and the private constructor prevents any other.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.MainTabActivity;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class MainTabLaunchRunnable implements Runnable {
  private static final MainTabLaunchRunnable INSTANCE = new MainTabLaunchRunnable();

  private MainTabLaunchRunnable() {
  }

  public static Runnable get() {
    return INSTANCE;
  }

  @Override
  public void run() {
    MainTabActivity.onAppLaunch();
  }
}
