package unnamed;

import android.net.Uri;
import android.support.v4.util.ArrayMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The server's urls. The server's address is the "server_host" setting; by default the server
 * stand-in on this machine.
 */
public class UrlConfig {
	public static final String DEFAULT_HOST = "http://localhost:8090";

	private static UrlConfig instance;

	private final String host;
	public final String cardsUrl;
	public final String guestUserUrl;
	public final String pgcUserUrl;
	public final String serviceConfigUrl;
	public final String shareAddWacoinUrl;
	public final String mobileLoginUrl;

	private UrlConfig(String host) {
		this.host = host;
		cardsUrl = host + "/api/cards";
		guestUserUrl = host + "/api/guest";
		pgcUserUrl = host + "/api/pgc_user";
		serviceConfigUrl = host + "/api/service_config";
		shareAddWacoinUrl = host + "/api/share_add_wacoin";
		mobileLoginUrl = host + "/api/mobile_login";
	}

	/** The urls for the address that the setting holds now. */
	public static synchronized UrlConfig getInstance() {
		String host = PrefsHelper.getString("server_host", DEFAULT_HOST);
		if (instance == null || !instance.host.equals(host)) {
			instance = new UrlConfig(host);
		}
		return instance;
	}

	/** Appends the params to the url as an encoded query. */
	public String generateUrl(ArrayMap<String, String> params, String url) {
		Uri.Builder builder = Uri.parse(url).buildUpon();
		for (int i = 0; i < params.size(); i++) {
			builder.appendQueryParameter(params.keyAt(i), params.valueAt(i));
		}
		return builder.build().toString();
	}

	/** The params as a form body: key=value pairs, encoded, joined by "&". */
	static String encode(ArrayMap<String, String> params) throws UnsupportedEncodingException {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			if (i > 0) {
				form.append('&');
			}
			String value = params.valueAt(i) == null ? "" : params.valueAt(i);
			form.append(URLEncoder.encode(params.keyAt(i), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		return form.toString();
	}
}
