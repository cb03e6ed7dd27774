// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here): makes
// the app's device objects from scan results.
package cn.com.heaton.blelibrary.ble.model;

public abstract class BleFactory<T extends BleDevice> {
    public abstract T create(String address, String name);
}
