/*
 * Carries a shareLiveSuccess call and its lsid from the WebView's thread to the main handler; run
 * then stores the lsid and starts the share request.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.BaseWebviewActivity;

/**
 * Runnable that later runs onShareLiveSuccess, using the bridge and the lsid captured when it was
 * created.
 */
public final class BridgeShareLiveRunnable implements Runnable {
  private final BaseWebviewActivity.CommonBridge bridge;

  /**
   * The lsid as the page gave it; null or empty values are passed on unchanged.
   */
  private final String lsid;

  private BridgeShareLiveRunnable(BaseWebviewActivity.CommonBridge bridge, String lsid) {
    this.bridge = bridge;
    this.lsid = lsid;
  }

  public static Runnable create(BaseWebviewActivity.CommonBridge bridge, String lsid) {
    return new BridgeShareLiveRunnable(bridge,lsid);
  }

  @Override
  public void run() {
    // Both values are fixed at creation, so a delayed post still uses them.
    BaseWebviewActivity.CommonBridge.onShareLiveSuccess(bridge,lsid);
  }
}
