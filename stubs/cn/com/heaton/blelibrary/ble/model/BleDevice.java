// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here): a
// scanned device and its connection state.
package cn.com.heaton.blelibrary.ble.model;

public class BleDevice {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String bleAddress;
    private final String bleName;
    private int connectionState = DISCONNECTED;

    protected BleDevice(String address, String name) {
        bleAddress = address;
        bleName = name;
    }

    public String getBleName() {
        return bleName;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setConnectionState(int state) {
        connectionState = state;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECTED;
    }

    @Override
    public String toString() {
        return "BleDevice{" + bleName + ", " + bleAddress + ", state " + connectionState + "}";
    }
}
