// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here).
package cn.com.heaton.blelibrary.ble.utils;

public final class UuidUtils {
    private UuidUtils() {}

    /** "fff0" gives "0000fff0-0000-1000-8000-00805f9b34fb", on the Bluetooth base UUID. */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16 + "-0000-1000-8000-00805f9b34fb";
    }
}
