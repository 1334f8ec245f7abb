/*
 * Builds or fills the map of params that requests share; getCommonParams makes a fresh map and
 * hands it to addCommonParams, which writes deviceId first and then tries uid.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.waqu.android.framework.session.Session;

/**
 * The params that every request carries: the device id, and the uid while someone is logged in.
 */
public class PostParamsHelper {

	public static ArrayMap<String, String> getCommonParams() {
		ArrayMap<String, String> params = new ArrayMap<String, String>();
		addCommonParams(params);
		return params;
	}

	public static void addCommonParams(ArrayMap<String, String> params) {
		params.put("deviceId", DeviceUtil.getDeviceId());
		try {
			// If this throws SessionException, only uid is skipped, because deviceId is already in
			// the map; put replaces any value the caller had under either key.
			params.put("uid", Session.getInstance().getUserInfo().uid);
		} catch (SessionException e) {
			// Nobody is logged in: no uid.
		}
	}
}
