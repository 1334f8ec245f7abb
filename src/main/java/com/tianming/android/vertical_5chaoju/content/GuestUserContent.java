/*
 * Wraps one answer's guest info in its guest field.
 */
package com.tianming.android.vertical_5chaoju.content;

import com.waqu.android.framework.store.model.GuestInfo;

public class GuestUserContent {
	public GuestInfo guest;
}
