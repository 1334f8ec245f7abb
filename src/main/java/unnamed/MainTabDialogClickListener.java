/*
 * Dialog click listener that carries a UserInfo and forwards each click, with the dialog and the
 * pressed button index, to MainTabActivity.onUserDialogClick; instances come only from create.
 */
package unnamed;

import android.content.DialogInterface;

import com.tianming.android.vertical_5chaoju.ui.MainTabActivity;
import com.waqu.android.framework.store.model.UserInfo;

public final class MainTabDialogClickListener implements DialogInterface.OnClickListener {
  private final UserInfo info;

  private MainTabDialogClickListener(UserInfo info) {
    this.info = info;
  }

  public static DialogInterface.OnClickListener create(UserInfo info) {
    return new MainTabDialogClickListener(info);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainTabActivity.onUserDialogClick(info,dialog,which);
  }
}
