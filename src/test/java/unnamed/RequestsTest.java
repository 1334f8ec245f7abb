package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.provider.Settings;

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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

public class RequestsTest extends AppTest {

	@Test
	public void cardSyncSavesTopicsHistoryAndPlaylists() throws Exception {
		login("u1");
		server.enqueue(new MockResponse().setBody("{\"topics\":[{\"id\":\"t1\"}],\"cards\":["
				+ "{\"ct\":\"v\",\"video\":{\"wid\":\"v1\",\"duration\":120,\"msec\":130000}},"
				+ "{\"ct\":\"v\",\"video\":{\"wid\":\"v2\",\"duration\":120,\"msec\":5000}},{\"ct\":\"v\"},"
				+ "{\"ct\":\"q\",\"playlist\":{\"qdid\":\"q1\",\"videos\":[{\"wid\":\"a\"},{\"wid\":\"b\"}]}}]}"));
		new CardRequest().start(CardContent.class);
		await(() -> DaoManager.getDao(PlaylistDao.class).getForId("q1") != null);
		assertEquals(-1, DaoManager.getDao(HisVideoDao.class).getForId("v1").msec);
		assertEquals(5000, DaoManager.getDao(HisVideoDao.class).getForId("v2").msec);
		assertTrue(DaoManager.getDao(TopicDao.class).getForId("t1").isHistory);
		assertEquals(2, DaoManager.getDao(PlaylistDao.class).getForId("q1").videos.size());
		Cursor saved = WaquApplication.getInstance().getDatabase().rawQuery("SELECT id FROM HisVideo ORDER BY rowid", null);
		assertTrue(saved.moveToFirst());
		assertEquals("v2", saved.getString(0));
		assertTrue(server.takeRequest().getBody().readUtf8().contains("uid=u1"));
	}

	@Test
	public void cardSyncSkipsEmptyParts() {
		new CardRequest().handleContent(null);
		new CardRequest().handleContent(JsonUtil.fromJson("{\"topics\":[],\"cards\":[{\"ct\":\"q\"}]}", CardContent.class));
		assertNull(DaoManager.getDao(PlaylistDao.class).getForId("q1"));
	}

	@Test
	public void guestIsKeptAndRebuiltAfterRestart() throws Exception {
		server.enqueue(new MockResponse().setBody("{\"guest\":{\"id\":\"g1\"}}"));
		new GuestUserRequest().start(String.class);
		await(() -> GuestUserRequest.guestInfo != null);
		GuestUserRequest.guestInfo = null;
		assertEquals("g1", GuestUserRequest.getGuest().id);
		assertTrue(GuestUserRequest.isGuest("g1"));
		assertFalse(GuestUserRequest.isGuest(null));
		new GuestUserRequest().handleResult("{\"guest\":null}");
		new GuestUserRequest().handleResult("no guest");
		assertTrue(PrefsHelper.getString("flag_guest_user_info", "").contains("g1"));
	}

	@Test
	public void profileIsMergedIntoTheSessionUser() throws Exception {
		UserInfo user = new UserInfo();
		user.uid = "u1";
		user.nickName = "old";
		Session.getInstance().login(user);
		server.enqueue(new MockResponse().setBody("{\"userInfo\":{\"nickName\":\" \",\"picAddress\":\"p.png\","
				+ "\"level\":3,\"noticeCount\":2,\"compelBindMobile\":true},\"lotteryHtmlAdress\":\"http://lottery\"}"));
		new PgcUserRequest().start(PgcUserContent.class);
		await(() -> Session.getInstance().getUserInfo().level == 3);
		assertEquals("old", Session.getInstance().getUserInfo().nickName);
		assertEquals("p.png", Session.getInstance().getUserInfo().picAddress);
		assertEquals("http://lottery", PrefsHelper.getString("flag_lottery_html_address", null));
		assertEquals(2, PrefsHelper.getInt("flag_message_count", 0));
		assertTrue(prefs().getBoolean("flag_compel_bind_mobile", false));
		assertTrue(server.takeRequest().getPath().contains("uid=u1"));
	}

	@Test
	public void profileOfNobodyOrASidUserKeepsOnlyTheNoticeCount() throws Exception {
		PgcUserContent content = JsonUtil.fromJson("{\"userInfo\":{\"level\":3,\"noticeCount\":4}}", PgcUserContent.class);
		new PgcUserRequest().handleContent(content);
		assertEquals(4, PrefsHelper.getInt("flag_message_count", 0));
		assertTrue(WaquApplication.getInstance().getHandler().hasMessages(109));
		UserInfo user = login("s1");
		user.sid = "s1";
		Session.getInstance().login(user);
		new PgcUserRequest().handleContent(content);
		assertEquals(0, Session.getInstance().getUserInfo().level);
		assertNull(PrefsHelper.getString("flag_lottery_html_address", null));
	}

	@Test
	public void serviceConfigIsNotSentWhileNobodyIsLoggedIn() {
		new ServiceConfigRequest().start(ServiceConfigContent.class);
		assertEquals(0, server.getRequestCount());
	}

	@Test
	public void serviceConfigIsStored() throws Exception {
		UserInfo user = login("u1");
		PrefsHelper.putUserString(user, "sp_p_c", "x");
		server.enqueue(new MockResponse().setBody("{\"cnts\":{\"likeTopicCnt\":2,\"picAddress\":\"pic\"},"
				+ "\"show_live_tab\":true,\"share_url\":\"s\",\"pull_hour\":8,\"rootTopics\":[\"a\",\"b\"],\"play_probesize\":9}"));
		new ServiceConfigRequest().start(ServiceConfigContent.class);
		await(() -> PrefsHelper.getInt("sp_play_probesize", 0) == 9);
		assertTrue(server.takeRequest().getPath().contains("isfirst=true"));
		assertEquals(2, PrefsHelper.getInt("topic_count", 0));
		assertEquals("pic", PrefsHelper.getString("flag_update_dynamic_msg_pic", null));
		assertTrue(prefs().getBoolean("sp_show_live_tab", false));
		assertEquals("s", PrefsHelper.getString("flag_base_share_url", null));
		assertEquals(8, PrefsHelper.getInt("sp_p_h_o_d", 0));
		assertEquals("a,b,", PrefsHelper.getString("app_root_topic_ids", null));
		assertNull(PrefsHelper.getUserString(user, "sp_p_c", null));
	}

	@Test
	public void serviceConfigRunsItsOnceBlockOncePerDeviceAndUser() throws Exception {
		login("u1");
		PrefsHelper.putValue("flag_app_launch_count", 2);
		for (String device : new String[] {"device-1", "device-1", "device-2"}) {
			Settings.Secure.putString(WaquApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, device);
			final int count = server.getRequestCount() + 1;
			server.enqueue(new MockResponse().setBody("{\"fallPage\":\"p" + count + "\",\"rootTopics\":[\"t" + count
					+ "\"],\"play_layer_number\":" + count + "}"));
			new ServiceConfigRequest().start(ServiceConfigContent.class);
			await(() -> PrefsHelper.getInt("play_layer_number", 0) == count);
		}
		assertTrue(server.takeRequest().getPath().contains("isfirst=false"));
		assertEquals("t3,", PrefsHelper.getString("app_root_topic_ids", null));
		assertEquals("p1", PrefsHelper.getString("launch_land_new_page", null));
		login("u2");
		new ServiceConfigRequest().saveConfig(JsonUtil.fromJson("{\"rootTopics\":[\"t4\"]}", ServiceConfigContent.class));
		assertEquals("t4,", PrefsHelper.getString("app_root_topic_ids", null));
	}

	@Test
	public void liveShareIsReported() throws Exception {
		PrefsHelper.putString("flag_share_live_lsid", "L1");
		server.enqueue(new MockResponse().setBody("{\"success\":true,\"ownShareNum\":3}"));
		new ShareWacoinRequest().start(String.class);
		await(() -> PrefsHelper.getInt("flag_live_share_count", 0) == 3);
		String form = server.takeRequest().getBody().readUtf8();
		assertTrue(form.contains("lsid=L1") && form.contains("target=-1") && form.contains("deviceId=device-1"));
		assertEquals(1, shadowOf(WaquApplication.getInstance()).getBroadcastIntents().size());
		new ShareWacoinRequest().handleResult("{\"success\":false,\"ownShareNum\":5}");
		assertEquals(3, PrefsHelper.getInt("flag_live_share_count", 0));
		assertEquals(1, shadowOf(WaquApplication.getInstance()).getBroadcastIntents().size());
	}

	@Test
	public void backgroundSyncStartsTheRequests() throws Exception {
		login("u1");
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				return new MockResponse().setBody("{}");
			}
		});
		BackgroundTaskRunnable.get().run();
		await(() -> server.getRequestCount() == 4);
		GuestUserRequest.guestInfo = new GuestInfo();
		BackgroundTaskRunnable.get().run();
		await(() -> server.getRequestCount() == 7);
		int guestRequests = 0;
		for (int i = 0; i < 7; i++) {
			guestRequests += server.takeRequest().getPath().startsWith("/api/guest") ? 1 : 0;
		}
		assertEquals(1, guestRequests);
	}
}
