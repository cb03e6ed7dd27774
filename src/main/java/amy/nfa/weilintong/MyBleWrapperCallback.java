/*
 * Receives each scan result from the BLE library and only logs the device and its RSSI at error
 * level; the raw record bytes go unused.
 */
package amy.nfa.weilintong;

import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;

/**
 * The BLE library hands this every scanned device; it logs them.
 */
public class MyBleWrapperCallback extends BleWrapperCallback<BleRssiDevice> {
    private static final String TAG = "MyBleWrapperCallback";

    @Override
    public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
        BleLog.e(TAG, "onLeScan: " + device + ", rssi " + rssi);
    }
}
