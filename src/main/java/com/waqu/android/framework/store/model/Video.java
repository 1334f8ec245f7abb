/*
 * One video: its wid, its title, its length and its play url.
 */
package com.waqu.android.framework.store.model;

public class Video {
	public String wid;
	public String title;
	/** In seconds. */
	public int duration;
	/** What a player plays. */
	public String playUrl;
}
