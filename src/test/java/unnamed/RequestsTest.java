package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tianming.android.vertical_5chaoju.content.CardContent;
import com.waqu.android.framework.store.dao.HisVideoDao;
import com.waqu.android.framework.store.dao.PlaylistDao;
import com.waqu.android.framework.store.dao.TopicDao;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

public class RequestsTest extends AppTest {

	@Test
	public void cardSyncSavesTopicsHistoryAndPlaylists() throws Exception {
		login("u1");
		server.enqueue(new MockResponse().setBody("{\"topics\":[{\"id\":\"t1\"}],\"cards\":["
				+ "{\"ct\":\"v\",\"video\":{\"wid\":\"v1\",\"duration\":120,\"msec\":130000}},"
				+ "{\"ct\":\"v\",\"video\":{\"wid\":\"v2\",\"duration\":120,\"msec\":5000}},"
				+ "{\"ct\":\"q\",\"playlist\":{\"qdid\":\"q1\",\"videos\":[{\"wid\":\"a\"},{\"wid\":\"b\"}]}}]}"));
		new CardRequest().start(CardContent.class);
		await(() -> DaoManager.getDao(PlaylistDao.class).getForId("q1") != null);
		assertEquals(-1, DaoManager.getDao(HisVideoDao.class).getForId("v1").msec);
		assertEquals(5000, DaoManager.getDao(HisVideoDao.class).getForId("v2").msec);
		assertTrue(DaoManager.getDao(TopicDao.class).getForId("t1").isHistory);
		assertEquals(2, DaoManager.getDao(PlaylistDao.class).getForId("q1").videos.size());
		assertTrue(server.takeRequest().getBody().readUtf8().contains("uid=u1"));
	}
}
