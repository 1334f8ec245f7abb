/*
 * Carries a closePage call from the WebView's thread to the main handler, where run makes
 * onClosePage finish the bridge's activity.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.ui.BaseWebviewActivity;

/**
 * Runnable that runs onClosePage for the bridge captured when it was created.
 */
public final class BridgeClosePageRunnable implements Runnable {
  private final BaseWebviewActivity.CommonBridge bridge;

  private BridgeClosePageRunnable(BaseWebviewActivity.CommonBridge bridge) {
    this.bridge = bridge;
  }

  public static Runnable create(BaseWebviewActivity.CommonBridge bridge) {
    return new BridgeClosePageRunnable(bridge);
  }

  @Override
  public void run() {
    BaseWebviewActivity.CommonBridge.onClosePage(bridge);
  }
}
