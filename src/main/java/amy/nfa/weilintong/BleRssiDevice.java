/*
 * Adds to the BLE library's device the scan record, the last RSSI and the colour string a list row
 * draws its name in.
 */
package amy.nfa.weilintong;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;

/**
 * A scan list entry: the device with its advert, signal strength and text colour.
 */
public class BleRssiDevice extends BleDevice {
    private ScanRecord scanRecord;
    private int rssi;
    /**
     * Starts white; setColor replaces it with whatever string it is given.
     */
    private String color = "#FFFFFF";

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
