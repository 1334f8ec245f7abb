/*
 * Holds a list of topics and a list of cards; which of a card's video and playlist is set follows
 * its ct.
 */
package com.tianming.android.vertical_5chaoju.content;

import com.waqu.android.framework.store.model.HisVideo;
import com.waqu.android.framework.store.model.PlayList;
import com.waqu.android.framework.store.model.Topic;

import java.util.List;

public class CardContent {
	public List<Topic> topics;
	public List<Card> cards;

	/** A card: "v" holds a video, "q" a playlist. */
	public static class Card {
		public String ct;
		public HisVideo video;
		public PlayList playlist;
	}
}
