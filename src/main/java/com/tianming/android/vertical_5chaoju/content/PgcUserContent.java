/*
 * Pairs a UserInfo with the lotteryHtmlAdress string of the same answer.
 */
package com.tianming.android.vertical_5chaoju.content;

import com.waqu.android.framework.store.model.UserInfo;

public class PgcUserContent {
	public UserInfo userInfo;
	public String lotteryHtmlAdress;
}
