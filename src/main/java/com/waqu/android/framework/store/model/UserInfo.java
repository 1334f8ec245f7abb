/*
 * The profile fields and counters of one user, stored as JSON by UserInfoDao under uid.
 */
package com.waqu.android.framework.store.model;

public class UserInfo {
	public String uid;
	/** The session id that the user came with. */
	public String sid;
	public String nickName;
	public String picAddress;
	public String tlsSig;
	public boolean pgc_act;
	public String pgc_cid;
	public int focusCount;
	public int fansCount;
	public int payWadiamond;
	public boolean havePay;
	public int level;
	public String city;
	public String gender;
	public int starLevel;
	public boolean bindMobile;
	public boolean compelBindMobile;
	public int trendsCount;
	public int noticeCount;

	/** True for a user known only by the session id: its uid is its sid. */
	public boolean isSidUser() {
		// A null sid gives false; sid "abc" with uid "abc" gives true.
		return sid != null && sid.equals(uid);
	}
}
