/*
 * Drives real screens under Robolectric against the mock server. start builds an activity with one
 * string extra and runs it through setup, and toast reads the latest toast. Each test clicks
 * views, idles the looper and checks toasts, dialogs, started intents, the session and whether the
 * screen finishes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

	private static <T extends Activity> T start(Class<T> screen, String key, String value) {
		Intent intent = new Intent(WaquApplication.getInstance(), screen).putExtra(key, value);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String toast() {
		// String.valueOf gives the text null when no toast has been shown, so comparisons never
		// receive a null.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mainTabCountsTheLaunchSyncsAndAsksAUserToBindMobile() throws Exception {
		ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
		// Launching with nobody logged in sends three requests and shows no dialog.
		await(() -> server.getRequestCount() == 3);
		assertEquals(1, PrefsHelper.getInt("flag_app_launch_count", 0));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		UserInfo user = login("u1");
		user.compelBindMobile = true;
		Session.getInstance().login(user);
		// After logging in a user with compelBindMobile, pausing and resuming the screen is what
		// brings up the dialog here.
		main.pause().resume();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button must open phone login and dismiss the dialog.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(MobilePhoneLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void phoneLoginMakesTheUserTheSessionUser() throws Exception {
		// The uid u7 in this reply must become the session user once login succeeds.
		server.enqueue(new MockResponse().setBody("{'uid':'u7'}"));
		MobilePhoneLoginActivity activity = start(MobilePhoneLoginActivity.class, "", "");
		((EditText) activity.findViewById(R.id.phone)).setText("138");
		activity.findViewById(R.id.login).performClick();
		idle();
		// The button is already disabled right after the tap, before the reply is handled.
		assertFalse(activity.findViewById(R.id.login).isEnabled());
		await(activity::isFinishing);
		assertEquals("u7", Session.getInstance().getUserInfo().uid);
		// The phone number is sent in the POST form as mobile.
		assertTrue(server.takeRequest().getBody().readUtf8().contains("mobile=138"));
	}

	@Test
	public void phoneLoginWithoutPhoneOrWithAFailureTellsTheUser() throws Exception {
		MobilePhoneLoginActivity activity = start(MobilePhoneLoginActivity.class, "", "");
		// An empty phone only shows a toast. After the 500 reply the failure toast shows and the
		// button is enabled again, and the request count of 1 proves the empty tap sent nothing.
		activity.findViewById(R.id.login).performClick();
		idle();
		assertEquals(activity.getString(R.string.phone_empty), toast());
		server.enqueue(new MockResponse().setResponseCode(500));
		((EditText) activity.findViewById(R.id.phone)).setText("138");
		activity.findViewById(R.id.login).performClick();
		await(() -> activity.getString(R.string.login_failed).equals(toast()));
		assertTrue(activity.findViewById(R.id.login).isEnabled());
		assertEquals(1, server.getRequestCount());
	}

	@Test
	public void webPageBridgeReportsSharesClosesAndHandsOnDownloads() throws Exception {
		// The WebView loads the url given as the extra.
		BaseWebviewActivity activity = start(BaseWebviewActivity.class, "url", "http://page");
		WebView webView = activity.findViewById(R.id.web_view);
		assertEquals("http://page", shadowOf(webView).getLastLoadedUrl());
		server.enqueue(new MockResponse().setBody("{'success':true,'ownShareNum':1}"));
		// The page's JavaScript interface is registered as bridge; calling its methods directly
		// does what the page would do.
		BaseWebviewActivity.CommonBridge bridge = (BaseWebviewActivity.CommonBridge) shadowOf(webView).getJavascriptInterface("bridge");
		bridge.shareLiveSuccess("L9");
		await(() -> PrefsHelper.getInt("flag_live_share_count", 0) == 1);
		assertTrue(server.takeRequest().getBody().readUtf8().contains("lsid=L9"));
		// A download is handed on as a started intent whose data is the file url.
		shadowOf(webView).getDownloadListener().onDownloadStart("http://page/app.apk", "", "", "", 1);
		assertEquals("http://page/app.apk", nextStarted().getDataString());
		// The finish is checked only after idle, so work posted by closePage gets to run first.
		bridge.closePage();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void feedbackIsSentThroughThePickedApp() {
		FeedbackCenterActivity activity = start(FeedbackCenterActivity.class, "", "");
		// An empty send shows feedback_empty.
		activity.findViewById(R.id.send).performClick();
		assertEquals(activity.getString(R.string.feedback_empty), toast());
		((EditText) activity.findViewById(R.id.feedback)).setText("nice");
		activity.findViewById(R.id.send).performClick();
		// The started intent carries the send intent under EXTRA_INTENT, as a chooser intent does,
		// so the user picks the app.
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("nice", send.getStringExtra(Intent.EXTRA_TEXT));
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playlistShowsItsVideosAndPlaysOne() {
		// The playlist is saved first and found through the qdid extra; its first video has no
		// playUrl.
		DaoManager.getDao(PlaylistDao.class).saveOrUpdate(JsonUtil.fromJson(
				"{'qdid':'q1','name':'Picks','videos':[{},{'playUrl':'http://b.mp4'}]}", PlayList.class));
		PlayListDetailActivity activity = start(PlayListDetailActivity.class, "qdid", "q1");
		assertEquals("Picks", ((TextView) activity.findViewById(R.id.name)).getText().toString());
		((android.view.ViewGroup) activity.findViewById(R.id.videos)).getChildAt(1).performClick();
		Intent play = nextStarted();
		assertEquals("http://b.mp4", play.getDataString());
		assertEquals("video/*", play.getType());
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void photoIsShownAndSaved() throws Exception {
		// A real 4 by 4 png, written with ImageIO into the cache dir, gives the screen a file it
		// can read.
		File file = new File(WaquApplication.getInstance().getCacheDir(), "photo.png");
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
		PhotoViewActivity activity = start(PhotoViewActivity.class, "path", file.getPath());
		ImageView photo = activity.findViewById(R.id.photo);
		// Loading is over once the decoded drawable is set, and by then the loading view is gone.
		await(() -> photo.getDrawable() != null);
		assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
		// The long click must report itself handled before save is tapped.
		assertTrue(photo.performLongClick());
		activity.findViewById(R.id.save).performClick();
		// Save copies the photo into the app's external Pictures folder under the same name; the
		// copy must match the source in length.
		File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
		await(() -> activity.getString(R.string.photo_saved, saved.getPath()).equals(toast()));
		assertEquals(file.length(), saved.length());
		// A plain tap on the photo closes the screen.
		photo.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void photoThatCannotBeReadClosesTheScreen() throws Exception {
		// No file exists at this path, so loading fails.
		PhotoViewActivity activity = start(PhotoViewActivity.class, "path", "/no/photo.png");
		await(activity::isFinishing);
		assertEquals(activity.getString(R.string.photo_error), toast());
	}
}
