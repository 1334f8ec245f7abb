package unnamed;

import com.tianming.android.vertical_5chaoju.ui.MainTabActivity;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class MainTabStaticRunnable implements Runnable {
  private static final MainTabStaticRunnable INSTANCE = new MainTabStaticRunnable();

  private MainTabStaticRunnable() {
  }

  public static Runnable get() {
    return INSTANCE;
  }

  @Override
  public void run() {
    MainTabActivity.runStaticMainTabTask();
  }
}
