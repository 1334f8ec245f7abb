/*
 * Runs the request classes against the mock server. A test queues canned JSON with answer, starts
 * a request, waits for its effect on the database, the preferences or the session, and then reads
 * what was sent; some steps call the result handlers directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import com.tianming.android.vertical_5chaoju.WaquApplication;
import com.tianming.android.vertical_5chaoju.content.CardContent;
import com.tianming.android.vertical_5chaoju.content.PgcUserContent;
import com.tianming.android.vertical_5chaoju.content.ServiceConfigContent;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.dao.HisVideoDao;
import com.waqu.android.framework.store.dao.PlaylistDao;
import com.waqu.android.framework.store.dao.TopicDao;
import com.waqu.android.framework.store.model.GuestInfo;
import com.waqu.android.framework.store.model.UserInfo;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

public class RequestsTest extends AppTest {

	/**
	 * The server serves replies in the order they were queued, one per request.
	 */
	private void answer(String body) {
		server.enqueue(new MockResponse().setBody(body));
	}

	@Test
	public void cardSyncSavesTopicsHistoryAndPlaylists() throws Exception {
		login("u1");
		// v1 (msec 130000, duration 120) must be stored with msec -1 and v2 must keep 5000, while
		// the bare v and q cards are skipped.
		answer("{'topics':[{'id':'t1'}],'cards':[{'ct':'v','video':{'wid':'v1','duration':120,'msec':130000}},"
				+ "{'ct':'v','video':{'wid':'v2','duration':120,'msec':5000}},{'ct':'v'},{'ct':'q'},"
				+ "{'ct':'q','playlist':{'qdid':'q1','videos':[{},{}]}}]}");
		new CardRequest().start(CardContent.class);
		await(() -> DaoManager.getDao(PlaylistDao.class).getForId("q1") != null);
		assertEquals(-1, DaoManager.getDao(HisVideoDao.class).getForId("v1").msec);
		assertEquals(5000, DaoManager.getDao(HisVideoDao.class).getForId("v2").msec);
		assertTrue(DaoManager.getDao(TopicDao.class).getForId("t1").isHistory);
		// Ordered by rowid, v2 must be the oldest HisVideo row, so it was inserted before v1.
		Cursor saved = WaquApplication.getInstance().getDatabase().rawQuery("SELECT id FROM HisVideo ORDER BY rowid", null);
		assertTrue(saved.moveToFirst() && saved.getString(0).equals("v2"));
		// The logged-in user's uid travels in the POST body.
		assertTrue(server.takeRequest().getBody().readUtf8().contains("uid=u1"));
		new CardRequest().handleContent(null);
	}

	@Test
	public void guestIsKeptAndRebuiltAfterRestart() throws Exception {
		answer("{'guest':{'id':'g1'}}");
		new GuestUserRequest().start(String.class);
		await(() -> GuestUserRequest.guestInfo != null);
		// Clearing guestInfo mimics a restart; a reply with a null guest must still leave g1 a
		// guest, so the id is recovered from what the first request kept.
		GuestUserRequest.guestInfo = null;
		new GuestUserRequest().handleResult("{'guest':null}");
		assertTrue(GuestUserRequest.isGuest("g1"));
	}

	@Test
	public void profileIsMergedIntoTheSessionUserOnly() throws Exception {
		// With no session user, noticeCount still lands in flag_message_count and message 109 is
		// posted on the app handler.
		PgcUserContent content = JsonUtil.fromJson("{'userInfo':{'level':3,'noticeCount':4}}", PgcUserContent.class);
		new PgcUserRequest().handleContent(content);
		assertEquals(4, PrefsHelper.getInt("flag_message_count", 0));
		assertTrue(WaquApplication.getInstance().getHandler().hasMessages(109));
		// A session user with an sid gets nothing merged, so level stays 0.
		UserInfo user = login("s1");
		user.sid = "s1";
		Session.getInstance().login(user);
		new PgcUserRequest().handleContent(content);
		assertEquals(0, Session.getInstance().getUserInfo().level);
		user.sid = null;
		user.nickName = "old";
		Session.getInstance().login(user);
		// For a user without an sid, the blank nickName must not replace old, while picAddress,
		// level and the lottery address are stored.
		answer("{'userInfo':{'nickName':' ','picAddress':'p','level':3},'lotteryHtmlAdress':'http://lottery'}");
		new PgcUserRequest().start(PgcUserContent.class);
		await(() -> Session.getInstance().getUserInfo().level == 3);
		assertEquals("old", Session.getInstance().getUserInfo().nickName);
		assertEquals("p", Session.getInstance().getUserInfo().picAddress);
		assertEquals("http://lottery", PrefsHelper.getString("flag_lottery_html_address", null));
		assertTrue(server.takeRequest().getPath().contains("uid=s1"));
	}

	@Test
	public void serviceConfigIsStoredForAUserAndItsOnceBlockRunsOncePerDeviceAndUser() throws Exception {
		new ServiceConfigRequest().start(ServiceConfigContent.class);
		// With nobody logged in, nothing is sent.
		assertEquals(0, server.getRequestCount());
		UserInfo user = login("u1");
		PrefsHelper.putUserString(user, "sp_p_c", "x");
		// Runs on device-1, device-1, then device-2; count is the 1-based request number, and each
		// reply echoes it so the waits can tell the replies apart.
		for (String device : new String[] {"device-1", "device-1", "device-2"}) {
			setDeviceId(device);
			final int count = server.getRequestCount() + 1;
			answer("{'cnts':{'likeTopicCnt':2},'fallPage':'p" + count + "','rootTopics':['t" + count + "'],'play_layer_number':" + count + "}");
			new ServiceConfigRequest().start(ServiceConfigContent.class);
			await(() -> PrefsHelper.getInt("play_layer_number", 0) == count);
			// Run 2, on the same device and user, keeps t1 rather than t2, so root topics are
			// saved once per device and user; run 3 stores t3.
			assertEquals(count == 2 ? "t1," : "t" + count + ",", PrefsHelper.getString("app_root_topic_ids", null));
			PrefsHelper.putValue("flag_app_launch_count", 2);
		}
		// Run 1's query says isfirst=true and run 2's says false, after the launch count was set
		// to 2.
		assertTrue(server.takeRequest().getPath().contains("isfirst=true"));
		assertTrue(server.takeRequest().getPath().contains("isfirst=false"));
		// topic_count takes likeTopicCnt, the first reply's fallPage p1 is not replaced by p2 or
		// p3, and the sync removed sp_p_c.
		assertEquals(2, PrefsHelper.getInt("topic_count", 0));
		assertEquals("p1", PrefsHelper.getString("launch_land_new_page", null));
		assertNull(PrefsHelper.getUserString(user, "sp_p_c", null));
		login("u2");
		// A new user, u2, gets the once block again, so saveConfig alone stores t4.
		new ServiceConfigRequest().saveConfig(JsonUtil.fromJson("{'rootTopics':['t4']}", ServiceConfigContent.class));
		assertEquals("t4,", PrefsHelper.getString("app_root_topic_ids", null));
	}

	@Test
	public void liveShareIsReported() throws Exception {
		// lsid comes from flag_share_live_lsid, and the form also carries target=-1 and the common
		// deviceId.
		PrefsHelper.putString("flag_share_live_lsid", "L1");
		answer("{'success':true,'ownShareNum':3}");
		new ShareWacoinRequest().start(String.class);
		await(() -> PrefsHelper.getInt("flag_live_share_count", 0) == 3);
		String form = server.takeRequest().getBody().readUtf8();
		assertTrue(form.contains("lsid=L1") && form.contains("target=-1") && form.contains("deviceId=device-1"));
		// A failed reply leaves the count at 3 and broadcasts nothing, so the single broadcast
		// came from the success.
		new ShareWacoinRequest().handleResult("{'success':false,'ownShareNum':5}");
		assertEquals(3, PrefsHelper.getInt("flag_live_share_count", 0));
		assertEquals(1, shadowOf(WaquApplication.getInstance()).getBroadcastIntents().size());
	}

	@Test
	public void backgroundSyncStartsTheRequests() throws Exception {
		login("u1");
		GuestUserRequest.guestInfo = new GuestInfo();
		// With a guest cached, one run sends 3 requests; after guestInfo is cleared, the next run
		// sends 4.
		BackgroundTaskRunnable.get().run();
		await(() -> server.getRequestCount() == 3);
		GuestUserRequest.guestInfo = null;
		BackgroundTaskRunnable.get().run();
		await(() -> server.getRequestCount() == 7);
		// The pause checks that no late request follows.
		Thread.sleep(100);
		assertEquals(7, server.getRequestCount());
	}
}
