/*
 * WebView download listener that holds a BaseWebviewActivity. It passes every download start, with
 * URL, user agent, content disposition, MIME type and length, to
 * BaseWebviewActivity.onWebDownloadStart; create builds instances.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.tianming.android.vertical_5chaoju.ui.BaseWebviewActivity;

public final class WebDownloadListener implements DownloadListener {
  private final BaseWebviewActivity activity;

  private WebDownloadListener(BaseWebviewActivity activity) {
    this.activity = activity;
  }

  public static DownloadListener create(BaseWebviewActivity activity) {
    return new WebDownloadListener(activity);
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    BaseWebviewActivity.onWebDownloadStart(activity, url, userAgent, contentDisposition, mimetype, contentLength);
  }
}
