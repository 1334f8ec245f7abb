/*
 * Keeps only the logged-in user's uid, under "session_uid". The user itself lives in UserInfoDao,
 * and getUserInfo joins the two on every call.
 */
package com.waqu.android.framework.session;

import com.waqu.android.framework.store.dao.UserInfoDao;
import com.waqu.android.framework.store.model.UserInfo;

import unnamed.DaoManager;
import unnamed.PrefsHelper;
import unnamed.SessionException;
import unnamed.StringUtil;

/**
 * The logged-in user, kept through UserInfoDao and found again after a restart.
 */
public class Session {
	private static final Session INSTANCE = new Session();

	public static Session getInstance() {
		return INSTANCE;
	}

	/** The logged-in user; throws while nobody is logged in. */
	public UserInfo getUserInfo() throws SessionException {
		String uid = PrefsHelper.getString("session_uid", null);
		// A missing uid and a uid with no stored row both give null here, and so the exception.
		UserInfo user = StringUtil.isEmpty(uid) ? null : DaoManager.getDao(UserInfoDao.class).getForId(uid);
		if (user == null) {
			throw new SessionException("nobody is logged in");
		}
		return user;
	}

	/** Makes the user the session's user. */
	public void login(UserInfo user) {
		// The row is written first, so by the time the uid is stored, getUserInfo can find its
		// user.
		DaoManager.getDao(UserInfoDao.class).saveOrUpdate(user);
		PrefsHelper.putString("session_uid", user.uid);
	}
}
