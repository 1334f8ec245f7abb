/*
 * Each instance starts with its own fresh map from getCommonParams; getParams hands out that live
 * map rather than a copy.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

/**
 * A request's query params, starting from the common params.
 */
public class RequestParams {
	private final ArrayMap<String, String> params = PostParamsHelper.getCommonParams();

	public void addParam(String key, String value) {
		params.put(key, value);
	}

	public ArrayMap<String, String> getParams() {
		return params;
	}
}
