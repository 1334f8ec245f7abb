/*
 * Fetches card data by posting the common parameters to the cards URL, then stores the reply
 * locally. On success the result is cast to CardContent. Its topics are saved through TopicHelper.
 * Its card list is split by the ct type into history videos and playlists, and each item is saved
 * or updated through its DAO. Auth failures and errors are ignored.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.tianming.android.vertical_5chaoju.content.CardContent;
import com.waqu.android.framework.store.dao.HisVideoDao;
import com.waqu.android.framework.store.dao.PlaylistDao;
import com.waqu.android.framework.store.model.HisVideo;
import com.waqu.android.framework.store.model.PlayList;

import java.util.Collections;
import java.util.List;

/**
 * 卡片数据
 *
 */
public class CardRequest extends ApiRequest {

	@Override
	protected void onSuccess(Object result) {
		handleContent((CardContent) result);
	}

	@Override
	protected String generalUrl() {
		return UrlConfig.getInstance().cardsUrl;
	}

	@Override
	protected ArrayMap<String, String> getPostParams() {
		return PostParamsHelper.getCommonParams();
	}

	@Override
	protected void onAuthFailure(int errorCode) {
	}

	@Override
	protected void onError(int code, ErrorInfo errorInfo) {
	}

	/**
	 * A null content writes nothing; topics and cards are each handled only when CollectionUtil
	 * reports them non-empty.
	 */
	protected void handleContent(CardContent content) {
		if (content != null) {
			if (!CollectionUtil.isEmpty(content.topics)) { // 专题（历史）
				TopicHelper.saveTopics(content.topics, true);
			}

			if (!CollectionUtil.isEmpty(content.cards)) { // 卡片处理
				ObjectList<HisVideo> hisVideos = toHisVideos(content.cards); // 历史视频
				if (!CollectionUtil.isEmpty(hisVideos)) {
					for (HisVideo hisVideo : hisVideos) {
						DaoManager.getDao(HisVideoDao.class).saveOrUpdate(hisVideo);
					}
				}

				ObjectList<PlayList> playlists = toPlayLists(content.cards); // 趣单
				if (!CollectionUtil.isEmpty(playlists)) {
					for (PlayList playList : playlists) {
						DaoManager.getDao(PlaylistDao.class).saveOrUpdate(playList);
					}
				}
			}
		}
	}

	private ObjectList<HisVideo> toHisVideos(List<CardContent.Card> cards) {
		ObjectList<HisVideo> hisVideos = null;
		if (!CollectionUtil.isEmpty(cards)) {
			hisVideos = new ObjectList<HisVideo>();
			for (CardContent.Card card : cards) {
				if ("v".equals(card.ct) && card.video != null) {
					hisVideos.add(new HisVideo(card.video));
				}
			}
			// Reversal stores the videos in the opposite of server order, so cards A, B, C are
			// saved as C, B, A.
			Collections.reverse(hisVideos);
			for (HisVideo video : hisVideos) {
				// duration is scaled by 1000 to compare with msec, so msec 95000 against duration
				// 90 is past the end and becomes -1.
				if(video.msec > video.duration * 1000L){
					video.msec = -1;
				}
			}
		}
		return hisVideos;
	}

	private ObjectList<PlayList> toPlayLists(List<CardContent.Card> cards) {
		ObjectList<PlayList> playlists = null;
		if (!CollectionUtil.isEmpty(cards)) {
			playlists = new ObjectList<PlayList>();
			for (CardContent.Card card : cards) {
				if ("q".equals(card.ct) && card.playlist != null) {
					playlists.add(card.playlist);
				}
			}
			// Reversed for the same reason as the history videos.
			Collections.reverse(playlists);
		}
		return playlists;
	}

}
