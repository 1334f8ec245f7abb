/*
 * Plain holder for the service config, whose field names match the JSON keys when it is read
 * through JsonUtil; absent keys leave 0, false or null.
 */
package com.tianming.android.vertical_5chaoju.content;

import java.util.List;

public class ServiceConfigContent {
	/**
	 * Null when the answer has no cnts object, so check it before reading the counts.
	 */
	public Counts cnts;
	public int play_layer_number;
	public int comment_opinion_count;
	public boolean show_live_tab;
	public boolean show_pre_video;
	public boolean pre_video_live_ad_continuous_enabled;
	public boolean talent_income;
	public boolean signed_center_open;
	public String share_url;
	public int no_focus_show_hand_second_interval;
	public String fallPage;
	public int pull_hour;
	public List<String> rootTopics;
	public boolean with_top_comment;
	public boolean wacoin_send_pause;
	public String local_play_first;
	public String reward_url;
	public String reward_title;
	public boolean live_guest_chat_on;
	public int play_probesize;
	public String wifi_play_resolution;

	/** The counters. */
	public static class Counts {
		public int likeTopicCnt;
		public int likedQudanCnt;
		public int updateFlowCnt;
		public int trendsCnt;
		public int trendsMsgCnt;
		public String picAddress;
	}
}
