/*
 * Runnable that holds a MobilePhoneLoginActivity and a View and, when run, passes both to
 * MobilePhoneLoginActivity.runLoginTask; create is the only way to build one.
 */
package unnamed;

import android.view.View;

import com.tianming.android.vertical_5chaoju.ui.MobilePhoneLoginActivity;

public final class MobileLoginRunnable implements Runnable {
  private final MobilePhoneLoginActivity activity;

  private final View view;

  private MobileLoginRunnable(MobilePhoneLoginActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  public static Runnable create(MobilePhoneLoginActivity activity, View view) {
    return new MobileLoginRunnable(activity,view);
  }

  @Override
  public void run() {
    MobilePhoneLoginActivity.runLoginTask(activity, view);
  }
}
