/*
 * A web page screen whose JavaScript can call back into the app. onCreate wires the WebView to a
 * CommonBridge. The bridge posts each page call to the main handler, where a runnable calls the
 * matching static handler. Downloads go through WebDownloadListener.
 */
package com.tianming.android.vertical_5chaoju.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tianming.android.vertical_5chaoju.R;
import com.tianming.android.vertical_5chaoju.WaquApplication;

import unnamed.BridgeClosePageRunnable;
import unnamed.BridgeShareLiveRunnable;
import unnamed.PrefsHelper;
import unnamed.ShareWacoinRequest;
import unnamed.WebDownloadListener;

/**
 * Shows the page of the intent's "url", with the app's bridge as its JavaScript interface.
 */
public class BaseWebviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		WebView webView = findViewById(R.id.web_view);
		// JavaScript must be on, or the page cannot reach the interface added on the next line.
		webView.getSettings().setJavaScriptEnabled(true);
		// The page sees this object as the global named bridge, so a call looks like
		// bridge.closePage().
		webView.addJavascriptInterface(new CommonBridge(this), "bridge");
		webView.setDownloadListener(WebDownloadListener.create(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	/** Hands a download to the system. */
	public static void onWebDownloadStart(BaseWebviewActivity activity, String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// ACTION_VIEW on the url lets whatever app handles the link take over the download.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** What the page may call. Its calls come off the main thread and are posted to it. */
	public static class CommonBridge {
		/**
		 * The screen that this bridge finishes; it stays the same for the bridge's whole life.
		 */
		private final BaseWebviewActivity activity;

		public CommonBridge(BaseWebviewActivity activity) {
			this.activity = activity;
		}

		/** The page asks to close. */
		@JavascriptInterface
		public void closePage() {
			// WebView runs interface methods on a thread of its own, so finish is deferred to the
			// main thread through the runnable.
			WaquApplication.getInstance().getHandler().post(BridgeClosePageRunnable.create(this));
		}

		/** The page reports that the live show with this lsid was shared. */
		@JavascriptInterface
		public void shareLiveSuccess(String lsid) {
			WaquApplication.getInstance().getHandler().post(BridgeShareLiveRunnable.create(this, lsid));
		}

		public static void onClosePage(CommonBridge bridge) {
			bridge.activity.finish();
		}

		/** Reports the share of the live show. */
		public static void onShareLiveSuccess(CommonBridge bridge, String lsid) {
			// The lsid is stored under flag_share_live_lsid first; ShareWacoinRequest is then
			// started with String.class as its result type.
			PrefsHelper.putString("flag_share_live_lsid", lsid);
			new ShareWacoinRequest().start(String.class);
		}
	}
}
