/*
 * A guest known by its id alone.
 */
package com.waqu.android.framework.store.model;

public class GuestInfo {
	public String id;
}
