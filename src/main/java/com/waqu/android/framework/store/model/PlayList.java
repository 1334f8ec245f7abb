/*
 * A playlist: its qdid, its name and its videos in order.
 */
package com.waqu.android.framework.store.model;

import java.util.List;

public class PlayList {
	public String qdid;
	public String name;
	public List<Video> videos;
}
