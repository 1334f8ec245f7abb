/*
 * Reads and writes the app's default SharedPreferences, fetched from the WaquApplication instance
 * on every call; each write uses apply, so later reads see it at once while the disk write is
 * queued. The user methods first pass their key through userKey.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tianming.android.vertical_5chaoju.WaquApplication;
import com.waqu.android.framework.store.model.UserInfo;

/**
 * The app's preferences. The user values are kept per user: the uid joined to the key.
 */
public class PrefsHelper {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(WaquApplication.getInstance());
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static void putValue(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	public static void putValue(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public static int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static String getUserString(UserInfo user, String key, String defValue) {
		return getString(userKey(user, key), defValue);
	}

	public static void putUserString(UserInfo user, String key, String value) {
		putString(userKey(user, key), value);
	}

	public static void removeUserValue(UserInfo user, String key) {
		prefs().edit().remove(userKey(user, key)).apply();
	}

	private static String userKey(UserInfo user, String key) {
		// A null user falls back to the bare key, so it shares storage with the global value; uid
		// u1 with key sp_p_c gives u1_sp_p_c.
		return user == null ? key : user.uid + "_" + key;
	}
}
