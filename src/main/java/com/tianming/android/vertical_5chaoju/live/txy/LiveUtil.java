/*
 * Writes the compel-bind-mobile flag under the key flag_compel_bind_mobile through PrefsHelper.
 */
package com.tianming.android.vertical_5chaoju.live.txy;

import unnamed.PrefsHelper;

public class LiveUtil {

	/** Stores whether the user must bind a mobile phone. */
	public static void saveBindMobileState(boolean compelBindMobile) {
		PrefsHelper.putValue("flag_compel_bind_mobile", compelBindMobile);
	}
}
