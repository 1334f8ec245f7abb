package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A server request. start sends it off the main thread and hands the answer back on the main
 * thread: a 200 body to onSuccess, 401 and 403 to onAuthFailure, anything else to onError.
 */
public abstract class ApiRequest {

	protected abstract String generalUrl();

	/** The form to POST; null sends a GET. */
	protected ArrayMap<String, String> getPostParams() {
		return null;
	}

	protected abstract void onSuccess(Object result);

	protected abstract void onAuthFailure(int errorCode);

	protected abstract void onError(int errorCode, ErrorInfo errorInfo);

	/** Turns a 200 body into the result that onSuccess gets. */
	protected Object parseResult(String body, Class resultCreator) {
		return JsonUtil.fromJson(body, resultCreator);
	}

	public void start(final Class resultCreator) {
		final String url = generalUrl();
		final ArrayMap<String, String> postParams = getPostParams();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				int code = 0;
				Object result = null;
				ErrorInfo error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					if (postParams != null) {
						conn.setDoOutput(true);
						OutputStream out = conn.getOutputStream();
						out.write(UrlConfig.encode(postParams).getBytes("UTF-8"));
						out.close();
					}
					code = conn.getResponseCode();
					if (code == 200) {
						result = parseResult(read(conn.getInputStream()), resultCreator);
					} else {
						error = new ErrorInfo("HTTP " + code);
					}
				} catch (IOException | RuntimeException e) {
					LogUtil.logException(e);
					code = 0;
					error = new ErrorInfo(String.valueOf(e));
				}
				final int status = code;
				final Object body = result;
				final ErrorInfo errorInfo = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (errorInfo == null) {
							onSuccess(body);
						} else if (status == 401 || status == 403) {
							onAuthFailure(status);
						} else {
							onError(status, errorInfo);
						}
					}
				});
			}
		}.start();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
