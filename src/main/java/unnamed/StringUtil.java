/*
 * Blank checks for strings; isNotEmpty is the exact negation, so null counts as empty.
 */
package unnamed;

public class StringUtil {

	/** True for null, "" and a blank string. */
	public static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}
}
