// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here): the
// app-wide callback that Ble.Options hands every scanned device to.
package cn.com.heaton.blelibrary.ble.callback.wrapper;

public class BleWrapperCallback<T> {
    public void onLeScan(T device, int rssi, byte[] scanRecord) {}
}
