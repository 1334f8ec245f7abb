/*
 * Base class for the Robolectric tests. Before each test it starts a fresh MockWebServer and
 * writes its address into server_host, so UrlConfig sends every request there; it also sets a
 * known device id and clears the cached guest. After each test it shuts the server down, and its
 * helpers drive the main looper and read started activities.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.tianming.android.vertical_5chaoju.WaquApplication;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.model.UserInfo;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under Robolectric against a server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected final MockWebServer server = new MockWebServer();

	@Before
	public void startServer() throws Exception {
		server.start();
		PrefsHelper.putString("server_host", "http://localhost:" + server.getPort());
		setDeviceId("device-1");
		GuestUserRequest.guestInfo = null;
	}

	@After
	public void stopServer() throws Exception {
		server.shutdown();
	}

	/** Runs the main looper until done holds. */
	protected static void await(Callable<Boolean> done) throws Exception {
		// Polls up to 500 times, 10 ms apart, about five seconds in all, idling the looper between
		// checks; the final assert fails the test if done never held.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.call());
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Intent nextStarted() {
		return shadowOf(WaquApplication.getInstance()).getNextStartedActivity();
	}

	protected static void setDeviceId(String id) {
		Settings.Secure.putString(WaquApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, id);
	}

	protected static UserInfo login(String uid) {
		UserInfo user = new UserInfo();
		user.uid = uid;
		Session.getInstance().login(user);
		return user;
	}
}
