// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here).
package cn.com.heaton.blelibrary.ble.utils;

public final class ByteUtils {
    private ByteUtils() {}

    /** Two lower-case hex digits a byte. */
    public static String bytes2HexStr(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
