// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here): its log.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public final class BleLog {
    private BleLog() {}

    /** Logs only while Ble.options() has logging enabled. */
    public static void e(String tag, String msg) {
        if (Ble.options().logBleEnable) {
            Log.e(tag, msg);
        }
    }
}
