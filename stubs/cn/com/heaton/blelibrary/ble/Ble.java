// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here): a small
// scanner over android.bluetooth with the members that this app calls. It makes no GATT
// connections; the app connects to the charger through MyProfile.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Ble<T extends BleDevice> {
    /** Passed to InitCallback.failed when the phone has no Bluetooth adapter. */
    public static final int BLUETOOTH_NOT_SUPPORTED = 2005;
    /** Passed to BleScanCallback.onScanFailed when the adapter refuses to scan. */
    public static final int SCAN_FAILED = 2006;

    private static final Options options = new Options();
    private static final Ble<BleDevice> instance = new Ble<>();

    private final Object locker = new Object();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopAfterPeriod = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };
    private BluetoothAdapter adapter;
    private BleScanCallback<T> scanCallback;
    private boolean scanning;

    /** Results come on a binder thread; they are handed on on the main thread. */
    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onScanned(device, rssi, scanRecord);
                }
            });
        }
    };

    public static Options options() {
        return options;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) instance;
    }

    private void init(Context context, InitCallback callback) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            callback.failed(BLUETOOTH_NOT_SUPPORTED);
        } else {
            callback.success();
        }
    }

    public boolean isBleEnable() {
        return adapter != null && adapter.isEnabled();
    }

    /** Scans for the options' scan period; a call while a scan runs is ignored. */
    public void startScan(BleScanCallback<T> callback) {
        if (scanning || adapter == null) {
            return;
        }
        scanCallback = callback;
        if (!adapter.startLeScan(leScanCallback)) {
            callback.onScanFailed(SCAN_FAILED);
            return;
        }
        scanning = true;
        callback.onStart();
        handler.postDelayed(stopAfterPeriod, options.scanPeriod);
    }

    @SuppressWarnings("unchecked")
    private void onScanned(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (!scanning) {
            return;
        }
        T bleDevice = (T) options.factory.create(device.getAddress(), device.getName());
        scanCallback.onLeScan(bleDevice, rssi, scanRecord);
        if (options.wrapperCallback != null) {
            options.wrapperCallback.onLeScan(bleDevice, rssi, scanRecord);
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        handler.removeCallbacks(stopAfterPeriod);
        adapter.stopLeScan(leScanCallback);
        scanCallback.onStop();
    }

    public Object getLocker() {
        return locker;
    }

    /** Devices connected through this library: none, as the stand-in makes no GATT connections. */
    public List<T> getConnectedDevices() {
        return new ArrayList<>();
    }

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    /**
     * The library's settings. Logging, the scan period, the factory and the wrapper callback are
     * used; the connection settings are taken and ignored, as the stand-in does not connect.
     */
    public static class Options {
        boolean logBleEnable;
        long scanPeriod = 10000;
        @SuppressWarnings("rawtypes")
        BleFactory factory;
        @SuppressWarnings("rawtypes")
        BleWrapperCallback wrapperCallback;

        public Options setLogBleEnable(boolean enable) {
            logBleEnable = enable;
            return this;
        }

        public Options setThrowBleException(boolean throwBleException) {
            return this;
        }

        public Options setLogTAG(String tag) {
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            return this;
        }

        public Options setConnectTimeout(long timeout) {
            return this;
        }

        public Options setScanPeriod(long period) {
            scanPeriod = period;
            return this;
        }

        public Options setMaxConnectNum(int max) {
            return this;
        }

        public Options setUuidService(UUID uuid) {
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            return this;
        }

        public Options setUuidNotifyCha(UUID uuid) {
            return this;
        }

        public Options setFactory(BleFactory<? extends BleDevice> bleFactory) {
            factory = bleFactory;
            return this;
        }

        public Options setBleWrapperCallback(BleWrapperCallback<? extends BleDevice> callback) {
            wrapperCallback = callback;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            ble.init(context, callback);
            return ble;
        }
    }
}
