// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here): what a
// scan reports, on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {}

    public void onStop() {}

    public void onScanFailed(int errorCode) {}
}
