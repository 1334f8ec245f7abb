/*
 * Builds the api urls from one host, read from the server_host preference when an instance is
 * made; getInstance caches that instance and rebuilds it when the stored host changes. generateUrl
 * and encode turn an ArrayMap into a percent-encoded query in the map's own order.
 */
package unnamed;

import android.net.Uri;
import android.support.v4.util.ArrayMap;

/**
 * The server's urls. The server's address is the "server_host" setting; by default the server
 * stand-in on this machine.
 */
public class UrlConfig {
	private static final String DEFAULT_HOST = "http://localhost:8090";

	private static UrlConfig instance;

	/**
	 * Read once per instance; the url fields below are initialized after it, in order, so they
	 * keep that host for the object's life.
	 */
	private final String host = PrefsHelper.getString("server_host", DEFAULT_HOST);
	public final String cardsUrl = host + "/api/cards";
	public final String guestUserUrl = host + "/api/guest";
	public final String pgcUserUrl = host + "/api/pgc_user";
	public final String serviceConfigUrl = host + "/api/service_config";
	public final String shareAddWacoinUrl = host + "/api/share_add_wacoin";
	public final String mobileLoginUrl = host + "/api/mobile_login";

	/** The urls for the address that the setting holds now. */
	public static synchronized UrlConfig getInstance() {
		// Re-reading the preference on every call lets AppTest point all requests at its mock
		// server's port without a restart.
		if (instance == null || !instance.host.equals(PrefsHelper.getString("server_host", DEFAULT_HOST))) {
			instance = new UrlConfig();
		}
		return instance;
	}

	/** Appends the params to the url as an encoded query. */
	public String generateUrl(ArrayMap<String, String> params, String url) {
		return url + "?" + encode(params);
	}

	/** The params as an encoded query or form body. */
	static String encode(ArrayMap<String, String> params) {
		Uri.Builder builder = new Uri.Builder();
		for (int i = 0; i < params.size(); i++) {
			builder.appendQueryParameter(params.keyAt(i), params.valueAt(i));
		}
		return builder.build().getEncodedQuery();
	}
}
