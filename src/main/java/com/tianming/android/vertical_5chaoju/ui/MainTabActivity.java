/*
 * The start screen. onCreate posts the launch runnable once. Every onResume posts the bind-mobile
 * check, so the check runs again each time the screen comes back. onAppLaunch raises a stored
 * launch count and posts the background runnable. checkBindMobile reads the session's user and may
 * show a dialog.
 */
package com.tianming.android.vertical_5chaoju.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.tianming.android.vertical_5chaoju.R;
import com.tianming.android.vertical_5chaoju.WaquApplication;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.model.UserInfo;

import unnamed.BackgroundTaskRunnable;
import unnamed.MainTabBindMobileRunnable;
import unnamed.MainTabDialogClickListener;
import unnamed.MainTabLaunchRunnable;
import unnamed.PrefsHelper;
import unnamed.SessionException;

/**
 * The app's start.
 */
public class MainTabActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		WaquApplication.getInstance().getHandler().post(MainTabLaunchRunnable.get());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted rather than called directly, so the check runs after onResume has returned.
		WaquApplication.getInstance().getHandler().post(MainTabBindMobileRunnable.create(this));
	}

	/** Counts this launch, then starts the background sync. */
	public static void onAppLaunch() {
		// A missing count reads as 0, so the first launch stores 1 and a stored 4 becomes 5.
		PrefsHelper.putValue("flag_app_launch_count", PrefsHelper.getInt("flag_app_launch_count", 0) + 1);
		WaquApplication.getInstance().getHandler().post(BackgroundTaskRunnable.get());
	}

	/** Asks the session's user to bind a mobile phone when the user must. */
	public static void checkBindMobile(MainTabActivity activity) {
		try {
			UserInfo user = Session.getInstance().getUserInfo();
			// Only a user with compelBindMobile true and bindMobile false is asked; a bound user,
			// or one who is not compelled, sees nothing.
			if (user.compelBindMobile && !user.bindMobile) {
				new AlertDialog.Builder(activity)
						.setMessage(R.string.bind_mobile_tip)
						.setPositiveButton(R.string.bind_mobile, MainTabDialogClickListener.create(user))
						.setNegativeButton(R.string.cancel, MainTabDialogClickListener.create(user))
						.show();
			}
		} catch (SessionException e) {
			// Nobody is logged in.
		}
	}

	/** The positive button opens the phone login; either button closes the dialog. */
	public static void onUserDialogClick(UserInfo info, DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The cast gives the Context that the login screen is started from.
			Dialog shown = (Dialog) dialog;
			shown.getContext().startActivity(new Intent(shown.getContext(), MobilePhoneLoginActivity.class));
		}
		dialog.dismiss();
	}
}
