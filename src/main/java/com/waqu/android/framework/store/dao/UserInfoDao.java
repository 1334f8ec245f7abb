/*
 * Stores UserInfo models in the UserInfo table, keyed by uid.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.UserInfo;

public class UserInfoDao extends ModelDao<UserInfo> {

	public UserInfoDao() {
		super(UserInfo.class);
	}

	@Override
	protected String idOf(UserInfo model) {
		return model.uid;
	}
}
