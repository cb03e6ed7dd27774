// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here): an
// advert's local name, read from its (length, type, value) structures.
package cn.com.heaton.blelibrary.ble.model;

import java.nio.charset.StandardCharsets;

public class ScanRecord {
    private static final int TYPE_SHORT_NAME = 0x08;
    private static final int TYPE_COMPLETE_NAME = 0x09;

    private final String deviceName;

    private ScanRecord(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Reads only the local name, unlike the library's ScanRecord, which also parses service UUIDs,
     * manufacturer data and TX power.
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        String name = null;
        int i = 0;
        while (scanRecord != null && i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            if (type == TYPE_COMPLETE_NAME || (type == TYPE_SHORT_NAME && name == null)) {
                name = new String(scanRecord, i + 2, length - 1, StandardCharsets.UTF_8);
            }
            i += length + 1;
        }
        return new ScanRecord(name);
    }

    public String getDeviceName() {
        return deviceName;
    }
}
