package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tianming.android.vertical_5chaoju.R;
import com.tianming.android.vertical_5chaoju.WaquApplication;
import com.tianming.android.vertical_5chaoju.ui.BaseWebviewActivity;
import com.tianming.android.vertical_5chaoju.ui.FeedbackCenterActivity;
import com.tianming.android.vertical_5chaoju.ui.MainTabActivity;
import com.tianming.android.vertical_5chaoju.ui.MobilePhoneLoginActivity;
import com.tianming.android.vertical_5chaoju.ui.PhotoViewActivity;
import com.tianming.android.vertical_5chaoju.ui.PlayListDetailActivity;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.dao.PlaylistDao;
import com.waqu.android.framework.store.model.PlayList;
import com.waqu.android.framework.store.model.UserInfo;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

	private static Intent next() {
		return shadowOf(WaquApplication.getInstance()).getNextStartedActivity();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void mainTabCountsTheLaunchSyncsAndAsksToBindMobile() throws Exception {
		UserInfo user = new UserInfo();
		user.uid = "u1";
		user.compelBindMobile = true;
		Session.getInstance().login(user);
		Robolectric.buildActivity(MainTabActivity.class).setup();
		idle();
		assertEquals(1, PrefsHelper.getInt("flag_app_launch_count", 0));
		await(() -> server.getRequestCount() == 4);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(MobilePhoneLoginActivity.class.getName(), next().getComponent().getClassName());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void mainTabAsksNothingWhileNobodyIsLoggedIn() {
		Robolectric.buildActivity(MainTabActivity.class).setup();
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void phoneLoginMakesTheUserTheSessionUser() throws Exception {
		server.enqueue(new MockResponse().setBody("{\"uid\":\"u7\"}"));
		MobilePhoneLoginActivity activity = Robolectric.buildActivity(MobilePhoneLoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
		View login = activity.findViewById(R.id.login);
		login.performClick();
		idle();
		assertFalse(login.isEnabled());
		await(activity::isFinishing);
		assertEquals("u7", Session.getInstance().getUserInfo().uid);
		assertTrue(server.takeRequest().getBody().readUtf8().contains("mobile=13800000000"));
	}

	@Test
	public void phoneLoginWithoutPhoneOrWithAFailureTellsTheUser() throws Exception {
		MobilePhoneLoginActivity activity = Robolectric.buildActivity(MobilePhoneLoginActivity.class).setup().get();
		View login = activity.findViewById(R.id.login);
		login.performClick();
		idle();
		assertEquals(activity.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.getRequestCount());
		server.enqueue(new MockResponse().setResponseCode(500));
		((EditText) activity.findViewById(R.id.phone)).setText("138");
		login.performClick();
		await(() -> activity.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(login.isEnabled());
	}

	@Test
	public void webPageBridgeReportsSharesClosesAndHandsOnDownloads() throws Exception {
		Intent intent = new Intent(WaquApplication.getInstance(), BaseWebviewActivity.class).putExtra("url", "http://page");
		BaseWebviewActivity activity = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
		WebView webView = activity.findViewById(R.id.web_view);
		assertEquals("http://page", shadowOf(webView).getLastLoadedUrl());
		server.enqueue(new MockResponse().setBody("{\"success\":true,\"ownShareNum\":1}"));
		BaseWebviewActivity.CommonBridge bridge = (BaseWebviewActivity.CommonBridge) shadowOf(webView).getJavascriptInterface("bridge");
		bridge.shareLiveSuccess("L9");
		await(() -> PrefsHelper.getInt("flag_live_share_count", 0) == 1);
		assertTrue(server.takeRequest().getBody().readUtf8().contains("lsid=L9"));
		shadowOf(webView).getDownloadListener().onDownloadStart("http://page/app.apk", "", "", "", 1);
		assertEquals("http://page/app.apk", next().getDataString());
		bridge.closePage();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void feedbackIsSentThroughThePickedApp() {
		FeedbackCenterActivity activity = Robolectric.buildActivity(FeedbackCenterActivity.class).setup().get();
		activity.findViewById(R.id.send).performClick();
		assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
		assertNull(next());
		((EditText) activity.findViewById(R.id.feedback)).setText("nice");
		activity.findViewById(R.id.send).performClick();
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("nice", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playlistShowsItsVideosAndPlaysOne() {
		PlayList playList = JsonUtil.fromJson("{\"qdid\":\"q1\",\"name\":\"Picks\",\"videos\":[{\"title\":\"A\"},"
				+ "{\"title\":\"B\",\"playUrl\":\"http://b.mp4\"}]}", PlayList.class);
		DaoManager.getDao(PlaylistDao.class).saveOrUpdate(playList);
		Intent intent = new Intent(WaquApplication.getInstance(), PlayListDetailActivity.class).putExtra("qdid", "q1");
		PlayListDetailActivity activity = Robolectric.buildActivity(PlayListDetailActivity.class, intent).setup().get();
		assertEquals("Picks", ((TextView) activity.findViewById(R.id.name)).getText().toString());
		ViewGroup rows = activity.findViewById(R.id.videos);
		assertEquals(2, rows.getChildCount());
		rows.getChildAt(1).performClick();
		Intent play = next();
		assertEquals("http://b.mp4", play.getDataString());
		assertEquals("video/*", play.getType());
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void photoIsShownAndSaved() throws Exception {
		File file = new File(WaquApplication.getInstance().getCacheDir(), "photo.png");
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
		Intent intent = new Intent(WaquApplication.getInstance(), PhotoViewActivity.class).putExtra("path", file.getPath());
		PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
		ImageView photo = activity.findViewById(R.id.photo);
		await(() -> photo.getDrawable() != null);
		assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
		View save = activity.findViewById(R.id.save);
		assertTrue(photo.performLongClick());
		assertEquals(View.VISIBLE, save.getVisibility());
		save.performClick();
		File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
		await(() -> activity.getString(R.string.photo_saved, saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(file.length(), saved.length());
		photo.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void photoThatCannotBeReadClosesTheScreen() throws Exception {
		Intent intent = new Intent(WaquApplication.getInstance(), PhotoViewActivity.class).putExtra("path", "/no/photo.png");
		PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
		await(activity::isFinishing);
		assertEquals(activity.getString(R.string.photo_error), ShadowToast.getTextOfLatestToast());
	}
}
