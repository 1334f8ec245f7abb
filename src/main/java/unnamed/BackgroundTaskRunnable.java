/*
 * Shared, stateless Runnable whose run delegates to BackgroundTaskManager.runTasks; get always
 * returns the same instance.
 */
package unnamed;

public final class BackgroundTaskRunnable implements Runnable {
  private static final BackgroundTaskRunnable INSTANCE = new BackgroundTaskRunnable();

  private BackgroundTaskRunnable() {
  }

  public static Runnable get() {
    return INSTANCE;
  }

  @Override
  public void run() {
    BackgroundTaskManager.runTasks();
  }
}
