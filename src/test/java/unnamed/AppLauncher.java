/*
 * Starts MainTabActivity under Robolectric, then pumps the main looper 200 times with 10 ms
 * sleeps, about two seconds, so background requests can answer. Finally it prints every visible
 * text by walking the view tree depth first.
 */
package unnamed;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tianming.android.vertical_5chaoju.WaquApplication;
import com.tianming.android.vertical_5chaoju.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host, Robolectric; not a test (the test run skips it). ./start runs it
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		// A device has an ANDROID_ID; Robolectric gives none.
		Settings.Secure.putString(WaquApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "host-device");
		MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		for (int i = 0; i < 200; i++) {
			Thread.sleep(10);
			AppTest.idle();
		}
		print(activity.getWindow().getDecorView());
	}

	/** Prints the texts that the screen shows. */
	private static void print(View view) {
		// isShown also skips a text whose parent is hidden.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("[screen] " + ((TextView) view).getText());
		}
		// The loop condition checks for ViewGroup on every pass, so a plain view has no children
		// and the recursion stops at the leaves.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
