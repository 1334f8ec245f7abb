/*
 * Reads ANDROID_ID through the application's content resolver, so it needs the application's
 * onCreate to have run.
 */
package unnamed;

import android.provider.Settings;

import com.tianming.android.vertical_5chaoju.WaquApplication;

public class DeviceUtil {

	/** The device's ANDROID_ID. */
	public static String getDeviceId() {
		return Settings.Secure.getString(WaquApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
