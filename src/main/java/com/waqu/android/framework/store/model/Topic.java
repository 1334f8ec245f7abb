/*
 * A topic with an id, a name and a history flag.
 */
package com.waqu.android.framework.store.model;

public class Topic {
	public String id;
	public String name;
	/** A topic in the history. */
	public boolean isHistory;
}
