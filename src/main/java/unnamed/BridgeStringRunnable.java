package unnamed;

import com.tianming.android.vertical_5chaoju.ui.BaseWebviewActivity;

/**
 * Runnable that later runs a bridge task, using the bridge and the string captured when it was
 * created.
 */
public final class BridgeStringRunnable implements Runnable {
  private final BaseWebviewActivity.CommonBridge bridge;

  private final String value;

  private BridgeStringRunnable(BaseWebviewActivity.CommonBridge bridge, String value) {
    this.bridge = bridge;
    this.value = value;
  }

  public static Runnable create(BaseWebviewActivity.CommonBridge bridge, String value) {
    return new BridgeStringRunnable(bridge,value);
  }

  @Override
  public void run() {
    // Both values are fixed at creation, so a delayed post still uses them.
    BaseWebviewActivity.CommonBridge.runBridgeTask(bridge,value);
  }
}
