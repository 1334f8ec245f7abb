package unnamed;

import com.tianming.android.vertical_5chaoju.ui.BaseWebviewActivity;

/**
 * Runnable that runs the bridge action for the one bridge instance captured when it was created.
 */
public final class BridgeRunnable implements Runnable {
  private final BaseWebviewActivity.CommonBridge bridge;

  private BridgeRunnable(BaseWebviewActivity.CommonBridge bridge) {
    this.bridge = bridge;
  }

  public static Runnable create(BaseWebviewActivity.CommonBridge bridge) {
    return new BridgeRunnable(bridge);
  }

  @Override
  public void run() {
    BaseWebviewActivity.CommonBridge.runBridgeAction(bridge);
  }
}
