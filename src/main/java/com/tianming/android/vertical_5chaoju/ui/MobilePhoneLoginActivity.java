/*
 * Phone login. A click posts MobileLoginRunnable with the clicked view. runLoginTask checks the
 * number, disables that view and starts a LoginRequest that POSTs the number. On success the user
 * goes to the Session and the screen closes; on any failure the view is enabled again and a toast
 * shows.
 */
package com.tianming.android.vertical_5chaoju.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tianming.android.vertical_5chaoju.R;
import com.tianming.android.vertical_5chaoju.WaquApplication;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.model.UserInfo;

import unnamed.ApiRequest;
import unnamed.ErrorInfo;
import unnamed.MobileLoginRunnable;
import unnamed.PostParamsHelper;
import unnamed.UrlConfig;

/**
 * Logs in with a mobile phone number.
 */
public class MobilePhoneLoginActivity extends Activity implements View.OnClickListener {
	private EditText phoneView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_login);
		phoneView = findViewById(R.id.phone);
		findViewById(R.id.login).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		WaquApplication.getInstance().getHandler().post(MobileLoginRunnable.create(this, view));
	}

	/** Posts the phone; the user that comes back becomes the session's user. */
	public static void runLoginTask(MobilePhoneLoginActivity activity, View view) {
		// Trimmed, so a number made only of spaces counts as empty.
		String phone = activity.phoneView.getText().toString().trim();
		if (phone.isEmpty()) {
			Toast.makeText(activity, R.string.phone_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// Stays disabled until onError, so a second tap cannot start a second request; after
		// success the screen closes instead.
		view.setEnabled(false);
		// The inner class takes this activity as its outer instance, which gives finish and the
		// toast their context.
		activity.new LoginRequest(view, phone).start(UserInfo.class);
	}

	/** Posts the phone with the common params to the phone login's url. */
	private class LoginRequest extends ApiRequest {
		private final View view;
		private final String phone;

		LoginRequest(View view, String phone) {
			this.view = view;
			this.phone = phone;
		}

		@Override
		protected String generalUrl() {
			return UrlConfig.getInstance().mobileLoginUrl;
		}

		@Override
		protected ArrayMap<String, String> getPostParams() {
			// The common params come first, and the number is added to them under "mobile".
			ArrayMap<String, String> params = PostParamsHelper.getCommonParams();
			params.put("mobile", phone);
			return params;
		}

		@Override
		protected void onSuccess(Object result) {
			// The result is the UserInfo that start(UserInfo.class) had parsed; once it is logged
			// in, Session.getUserInfo returns it.
			Session.getInstance().login((UserInfo) result);
			finish();
		}

		@Override
		protected void onAuthFailure(int errorCode) {
			// 401 and 403 are handled like any other failure: the same toast, and the view enabled
			// again.
			onError(errorCode, null);
		}

		@Override
		protected void onError(int errorCode, ErrorInfo errorInfo) {
			view.setEnabled(true);
			Toast.makeText(MobilePhoneLoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
