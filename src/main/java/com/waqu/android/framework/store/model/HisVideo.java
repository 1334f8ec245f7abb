/*
 * Extends Video with a play position; the copy constructor carries over the video fields and, from
 * another HisVideo, the position too.
 */
package com.waqu.android.framework.store.model;

/**
 * A video in the history, with its play position.
 */
public class HisVideo extends Video {
	/** The play position in milliseconds. */
	public long msec;

	public HisVideo() {
	}

	/** A copy of the video, its position included when it has one. */
	public HisVideo(Video video) {
		wid = video.wid;
		title = video.title;
		duration = video.duration;
		playUrl = video.playUrl;
		// For a plain Video, msec stays 0 in the copy.
		if (video instanceof HisVideo) {
			msec = ((HisVideo) video).msec;
		}
	}
}
