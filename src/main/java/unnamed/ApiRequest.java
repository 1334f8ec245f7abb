/*
 * Subclasses give the url, an optional form and the callbacks. start reads the first two on the
 * calling thread, does the HTTP exchange on a new thread and posts exactly one callback to the
 * main handler.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.util.ArrayMap;

import com.tianming.android.vertical_5chaoju.WaquApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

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
		// Both are read here, on the calling thread, before the worker starts.
		final String url = generalUrl();
		final ArrayMap<String, String> postParams = getPostParams();
		final Handler handler = WaquApplication.getInstance().getHandler();
		new Thread() {
			@Override
			public void run() {
				int code = 0;
				Object result = null;
				String failure;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					if (postParams != null) {
						// Turning on output makes HttpURLConnection send a POST, with the encoded
						// form as its body.
						conn.setDoOutput(true);
						conn.getOutputStream().write(UrlConfig.encode(postParams).getBytes("UTF-8"));
					}
					code = conn.getResponseCode();
					failure = "HTTP " + code;
					if (code == 200) {
						// The \A delimiter makes next return the whole body at once; an empty body
						// throws NoSuchElementException, which is caught below as a failure.
						result = parseResult(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next(), resultCreator);
					}
				} catch (IOException | RuntimeException e) {
					LogUtil.logException(e);
					// Any thrown error, parse errors included, ends as status 0, so onError gets 0
					// and the exception text.
					code = 0;
					failure = e.toString();
				}
				final int status = code;
				final Object body = result;
				final ErrorInfo errorInfo = new ErrorInfo(failure);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (status == 200) {
							onSuccess(body);
						} else if (status == 401 || status == 403) {
							onAuthFailure(status);
						} else {
							// For example, a 404 reaches onError with status 404 and the message
							// "HTTP 404".
							onError(status, errorInfo);
						}
					}
				});
			}
		}.start();
	}
}
