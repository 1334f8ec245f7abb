/*
 * Logs under the tag "app"; exceptions go at error level with their stack trace.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "app";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void logException(Throwable e) {
		Log.e(TAG, "", e);
	}
}
