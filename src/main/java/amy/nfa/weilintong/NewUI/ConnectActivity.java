/*
 * Lists nearby Bluetooth LE devices and connects the one the user taps through the MyProfile
 * singleton. onCreate builds the views and adapter and starts a scan. onLeScan filters
 * advertisements by their manufacturer data, rewrites name and address, and appends each new
 * address to bleRssiDevices, the list shared with ScanAdapter. Tapping an entry stops the scan,
 * drops any current connection, shows a loading dialog and arms a 30-second timeout. The status
 * listener registered in onStart then clears the dialog and timeout and marks the connected entry,
 * and onStart also reapplies color theme and language from SPUtils whenever the screen becomes
 * visible.
 */
package amy.nfa.weilintong.NewUI;

import amy.nfa.weilintong.Adapter.ScanAdapter;
import amy.nfa.weilintong.BleRssiDevice;
import amy.nfa.weilintong.R;
import amy.nfa.weilintong.SPUtils;
import amy.nfa.weilintong.Utils;
import amy.nfa.weilintong.tool.MyProfile;

import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.dou361.dialogui.DialogUIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectActivity extends BaseActivity {
    /**
     * Library singleton used here to check that Bluetooth is on, to scan, to lock scan handling
     * and to read connected devices; connecting itself goes through MyProfile.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();

    /**
     * Backing list handed to ScanAdapter. Each change in this class is followed by
     * notifyDataSetChanged so the rows stay in step, and startScan clears it before every new
     * scan.
     */
    private List<BleRssiDevice> bleRssiDevices;
    private ImageView returnImg;
    private RelativeLayout topLayout, bleListView, titleBgView;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private ScanAdapter adapter;
    private TextView bleNameText;
    private Dialog loadingDialog;
    /**
     * Text color given to new entries: "#FFFFFF" when the colorSwitch preference is on (its
     * default), "#000000" otherwise. onStart recomputes it.
     */
    private String entryColor="#FFFFFF";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        applyKitKatTranslucency();
        // The order matters: initView creates bleRssiDevices, initAdapter hands that same list to
        // ScanAdapter, and startScan then clears, refills and notifies it, which needs the adapter
        // to exist.
        initView();
        initAdapter();
        startScan();
        MyProfile.myProfile().initDevice(curActivity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyKitKatTranslucency();
        // The stored device name shows only while MyProfile reports a connected MAC, so a name
        // left from an earlier connection is cleared on return.
        if(MyProfile.myProfile().connectedDeviceMac!=null){
            bleNameText.setText(MyProfile.myProfile().connectedDeviceName);
        }else{
            bleNameText.setText("");
        }
        // True picks white entry text, a clear title background, the connected icon and the
        // grey_dot backgrounds; false picks black text and the _1 variants.
        boolean isOpenColor = SPUtils.get(this, "colorSwitch",true);
        entryColor=isOpenColor?"#FFFFFF":"#000000";

        titleBgView.setBackgroundColor(getColor(isOpenColor?R.color.clear:R.color.top_color_1));
        topBleimg.setImageResource(isOpenColor? R.drawable.top_ble_ed:R.drawable.top_ble1);
        topLayout.setBackground(getDrawable(isOpenColor?R.drawable.grey_dot:R.drawable.grey_dot_1));
        bleListView.setBackground(getDrawable(isOpenColor?R.drawable.grey_dot:R.drawable.grey_dot_1));
        OnLanguageChanged();
        // A new listener object is passed to MyProfile on every onStart, and it drives the dialog,
        // list marks and name text for all connect outcomes.
        MyProfile.myProfile().startConnectListenBtStatus(new MyProfile.OnBtConnectStatusListener() {
            @Override
            public void onDeviceDisconnected(String mac) {
                if(!MyProfile.myProfile().disconnectByUser){
                    DialogUIUtils.dismiss(loadingDialog);
                }

                // DISCONNECTED for every entry clears the connected mark on all of them.
                setConnectionState(mac,BleRssiDevice.DISCONNECTED);
                adapter.notifyDataSetChanged();
                bleNameText.setText("");
                // Asks only for the top task. getLocalClassName drops the application package
                // prefix, so it is tested with contains against the full class name; if another
                // screen is on top, FirstActivity_New is opened.
                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo>  runningTaskInfo = activityManager.getRunningTasks(1);

                ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
                Log.d("测试连接","onDeviceDisconnected: "+componentInfo.getClassName()+","+getLocalClassName());
                if (!componentInfo.getClassName().contains(getLocalClassName())) {
                    Intent intent = new Intent(ConnectActivity.this, FirstActivity_New.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onDeviceConnectionFailed(String name) {
                DialogUIUtils.dismiss(loadingDialog);
                bleNameText.setText("");
                // Removing connectTimeout keeps it from firing later for an attempt that has
                // already ended.
                handler.removeCallbacks(connectTimeout);
                Log.d("测试连接","onDeviceConnectionFailed: "+name);
            }

            @Override
            public void onDeviceConnected(String name, String address) {
                DialogUIUtils.dismiss(loadingDialog);
                // Only the entry with this address becomes connected; every other entry is reset
                // to disconnected.
                setConnectionState(address,BleRssiDevice.CONNECTED);
                adapter.notifyDataSetChanged();
                bleNameText.setText(name);
                handler.removeCallbacks(connectTimeout);
                Log.d("测试连接","onDeviceConnected: "+address);
                BleRssiDevice connectedDevice = new BleRssiDevice(address, name);
                connectedDevice.setConnectionState(BleRssiDevice.CONNECTED);
                // If no listed entry has the connected address, a connected entry with the current
                // entryColor is appended so the device still shows in the list.
                boolean isListed = false;
                for(int i=0;i<bleRssiDevices.size();i++) {
                    BleRssiDevice listedDevice = bleRssiDevices.get(i);
                    if (listedDevice.getBleAddress().equals(address)) {
                        isListed = true;
                        break;
                    } else {
                        Log.d("蓝牙搜索测试", "onDeviceConnected: " + listedDevice);
                    }
                }
                if(!isListed) {
                    connectedDevice.setColor(entryColor);
                    bleRssiDevices.add(connectedDevice);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Entries keep the color they were created with, so each one is re-colored here in case
        // colorSwitch changed while the screen was away.
        if(adapter!=null){
            for (BleRssiDevice rssiDevice:bleRssiDevices){
                rssiDevice.setColor(entryColor);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void OnLanguageChanged() {
        // The languageSwitch preference (default true) picks set9 or set9_en; startScan uses the
        // same switch to pick the toast text.
        boolean isOpen = SPUtils.get(this, "languageSwitch",true);
        if (isOpen)
            msgText.setText(R.string.set9);
        else
            msgText.setText(R.string.set9_en);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops an ongoing scan so scanCallback gets no more results once the activity is
        // destroyed.
        stopScan();
    }

    private void initView() {
        topLayout = findViewById(R.id.topLayout);
        bleListView = findViewById(R.id.bleListView);
        titleBgView = findViewById(R.id.titleBgView);
        // Created once here, before initAdapter, so the adapter, the listener and both callbacks
        // share this one list instance.
        bleRssiDevices = new ArrayList<>();
        // onStart sets this icon again according to colorSwitch.
        topBleimg.setImageResource(R.drawable.top_ble_ed);
        returnImg = findViewById(R.id.returnImg);
        bleNameText = findViewById(R.id.bleNameText);
        swipeLayout = findViewById(R.id.swipeLayout);
        recyclerView = findViewById(R.id.recyclerView);
        returnImg.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                MyProfile.myProfile().playSound(ConnectActivity.this);
                finish();
            }
        });
        topHomeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(ConnectActivity.this);
                Intent intent=new Intent(ConnectActivity.this, FirstActivity_New.class);
                startActivity(intent);
            }
        });
        topSetimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(ConnectActivity.this);
                // When checkActivityIsRunning reports SettingsActivity, this screen just finishes
                // instead of starting another SettingsActivity.
                if (checkActivityIsRunning("amy.nfa.weilintong.NewUI.SettingsActivity"))
                    finish();
                else
                {
                    Intent intent= new Intent(ConnectActivity.this, SettingsActivity.class);
                    startActivity(intent);
                }
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once. startScan does nothing to the list while a scan
                // is running, so pulling again mid-scan keeps the current entries.
                swipeLayout.setRefreshing(false);
                startScan();
            }
        });

    }
    /**
     * Bound to the main looper, so connectTimeout runs on the UI thread, where the dialog can be
     * dismissed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // Connection timeout: closes the loading dialog if no device got connected
    private Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            if (MyProfile.myProfile().connectedDeviceMac == null) {
                DialogUIUtils.dismiss(loadingDialog);
                Log.d("连接超时111", "run: ");
            }
        }
    };
    private void initAdapter() {
        adapter = new ScanAdapter(bleRssiDevices);
        adapter.setOnItemClickListener(new ScanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MyProfile.myProfile().playSound(ConnectActivity.this);
                // Guards against a position that no longer exists, for example after a new scan
                // cleared the list.
                if(position>=bleRssiDevices.size())
                    return;
                BleRssiDevice device = bleRssiDevices.get(position);
                if(device.isConnected())
                    return;
                // Scanning stops before connecting; a pull-to-refresh starts it again.
                stopScan();
                if (MyProfile.myProfile().connectedDeviceMac != null) {
                    MyProfile.myProfile().disconnectCurrentDevice();
                    adapter.notifyDataSetChanged();
                    Log.d("连接超时111", "onItemClick: 断开连接："+MyProfile.myProfile().connectedDeviceMac);
                }
                // Each tap replaces loadingDialog, and every dismiss call in this class and in
                // connectTimeout refers to whichever dialog it holds at that moment.
                loadingDialog = DialogUIUtils.showLoading(ConnectActivity.this, "", true, true, false, false).show();
                MyProfile.myProfile().connectDevice(device.getBleName(), device.getBleAddress());
                // After 30 000 ms connectTimeout closes the dialog if nothing connected; both
                // connect outcomes remove it earlier.
                handler.postDelayed(connectTimeout, 30000);
                Log.d("点击事件", "onItemClick: "+device.getBleName()+","+device.getBleAddress());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Change and move animations are set to 300 ms each.
        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Gives stat to the entry whose address equals mac and resets all others to DISCONNECTED.
     */
    private void setConnectionState(String mac,int stat){
        for(int i=0;i<bleRssiDevices.size();i++){
            BleRssiDevice rssiDevice = bleRssiDevices.get(i);
            if(rssiDevice.getBleAddress().equals(mac)){
                rssiDevice.setConnectionState(stat);
            }else{
                rssiDevice.setConnectionState(BleRssiDevice.DISCONNECTED);
            }
        }
    }
    /**
     * Library connection callback that keeps the rows, name text and loading dialog in step with
     * connection changes. Disconnect, cancel and failure refresh the adapter and dismiss the
     * dialog, and onReady shows the advertised name of the first connected device.
     */
    private BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {
        @Override
        public void onConnectionChanged(BleRssiDevice device) {

            if (device.isConnecting()) {
                Log.d("设备状态", "onConnectionChanged: isConnecting," + device.getBleName());
            } else if (device.isConnected()) {
                Log.d("设备状态", "onConnectionChanged: isConnected," + device.getBleName());
            } else if (device.isDisconnected()) {
                adapter.notifyDataSetChanged();
                bleNameText.setText("");
                DialogUIUtils.dismiss(loadingDialog);
                Log.d("设备状态", "onConnectionChanged: isDisconnected," + device.getBleName());
            }

        }

        @Override
        public void onConnectCancel(BleRssiDevice device) {
            super.onConnectCancel(device);

            DialogUIUtils.dismiss(loadingDialog);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onConnectFailed(BleRssiDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            DialogUIUtils.dismiss(loadingDialog);
            adapter.notifyDataSetChanged();
        }
        @Override
        public void onServicesDiscovered(final BleRssiDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            ConnectActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onReady(final BleRssiDevice device) {
            super.onReady(device);
            List<BleRssiDevice> connectedDevices = ConnectActivity.this.ble.getConnectedDevices();
            DialogUIUtils.dismiss(loadingDialog);
            bleNameText.setText(connectedDevices.get(0).getScanRecord().getDeviceName());
            adapter.notifyDataSetChanged();

            Log.d("设备状态", "onConnectionChanged: isConnected");
        }
    };
    /**
     * Handles scan results. Start, stop and failure only defer to the base class, and all
     * filtering happens in onLeScan.
     */
    private BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {
        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onStop() {
            super.onStop();

        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
            // The known-address check and the append run as one step under ble.getLocker().
            synchronized (ble.getLocker()) {
                // Unnamed devices are skipped because the name is rewritten and stored below.
                if (device.getBleName() == null) {
                    return;
                }
                String recordHex = ByteUtils.bytes2HexStr(scanRecord);
                int structureLength = 0;
                String manufacturerData = "";
                // Walk the advertising data structures (length, type, value) and keep the manufacturer-specific (0xff) payload
                for (int i = 0; i < recordHex.length(); i = i + structureLength + 2) {
                    String scanLen = recordHex.substring(i, i + 2);
                    // The length byte counts bytes, so it is doubled into hex characters; e.g.
                    // length 0x03 spans 6 characters, 2 for the type and 4 for the value, and the
                    // next structure starts structureLength + 2 characters later.
                    structureLength = Integer.parseInt(scanLen, 16) * 2;
                    Log.d("错误检测", "onLeScan: "+i+","+structureLength+","+recordHex.length());
                    // Stops at a zero length or at a structure that would pass the end of the
                    // string, so substring never runs past it.
                    if(structureLength <= 0||(i+2+structureLength)>recordHex.length())
                        break;
                    String value = recordHex.substring(i + 2, i + 2 + structureLength);
                    // The first two characters of value are the structure type and the rest is its
                    // payload; if several 0xff structures appear, the last one wins.
                    String scan_type = value.substring(0, 2);
                    String scan_value= value.substring(2, value.length());
                    if (scan_type.equals("ff")){
                        manufacturerData=scan_value;
                    }
                }
                // Only devices whose manufacturer payload begins with this hex prefix are listed.
                // A record with no 0xff structure leaves manufacturerData empty and is dropped.
                if(!manufacturerData.startsWith("574c54"))
                    return;

                // Only one rewrite applies, and String.replace changes every occurrence: "AB-L1"
                // becomes "AB-1"; otherwise "AB_BLE-01" becomes "AB_EDR-01".
                String name = device.getBleName();
                if (name.contains("-L")) {
                    name = name.replace("-L", "-");
                } else if (name.contains("_BLE-")) {
                    name = name.replace("_BLE-", "_EDR-");
                }

                // Derive the listed address by lowering the second address byte by 0x10
                String[] macs = device.getBleAddress().split(":");
                String secondByte = Utils.integerToHexString(Integer.parseInt(macs[1], 16) - 16);
                if (secondByte.length() > 2)
                    secondByte = secondByte.substring(secondByte.length() - 2);
                else if (secondByte.length() < 2)
                    secondByte = "0" + secondByte;
                macs[1] = secondByte;
                String address = TextUtils.join(":", macs);
                // An advertisement whose derived address is already listed is ignored, so repeats
                // add no duplicate rows and do not update the stored RSSI.
                for (int pos = 0; pos < bleRssiDevices.size(); pos++) {
                    BleRssiDevice rssiDevice = bleRssiDevices.get(pos);
                    if (TextUtils.equals(rssiDevice.getBleAddress(), address)) return;
                }

                // The new entry keeps the parsed scan record, the RSSI and the current entryColor.
                BleRssiDevice entry = new BleRssiDevice(address, name);
                entry.setScanRecord(ScanRecord.parseFromBytes(scanRecord));
                entry.setRssi(rssi);
                entry.setColor(entryColor);
                bleRssiDevices.add(entry);
                // The device is also recorded in MyProfile.btDevices under its derived address.
                // startScan reads the name and address keys back from this map to re-add the
                // connected device.
                HashMap<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("state", "Disconnected");
                map.put("address", address);
                MyProfile.myProfile().btDevices.put(address, map);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private void startScan() {
        // Scanning needs Bluetooth enabled, which otherwise gets a toast in the chosen language,
        // and location services on, which otherwise returns without a message.
        if (ble != null && !ble.isBleEnable()) {
            if (SPUtils.get(this, "languageSwitch",true))
                Toast.makeText(this, R.string.set11, Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this, R.string.set11_en, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isLocServiceEnable = MyProfile.myProfile().isLocServiceEnable(this);
        if (!isLocServiceEnable) {
            return;
        }
        // The permission result arrives in a callback, and only a granted result with no scan
        // running clears and reloads the list.
        Utils.checkPermissions(this, new Utils.OnCheckPermissionsListener() {
            @Override
            public void onResult(Boolean isok) {
                if (isok) {
                    if (!ble.isScanning()) {
                        bleRssiDevices.clear();
                        // The clear removed the connected device, so it is re-added first as a
                        // connected entry, built from the MyProfile.btDevices record keyed by
                        // connectedDeviceMac.
                        if(MyProfile.myProfile().connectedDeviceMac!=null) {
                            Map<String, String> map = MyProfile.myProfile().btDevices.get(MyProfile.myProfile().connectedDeviceMac);
                            String address = map.get("address");
                            String name = map.get("name");
                            BleRssiDevice connectedDevice = new BleRssiDevice(address, name);
                            connectedDevice.setConnectionState(BleRssiDevice.CONNECTED);
                            connectedDevice.setColor(entryColor);
                            bleRssiDevices.add(connectedDevice);
                        }
                        adapter.notifyDataSetChanged();
                        ble.startScan(scanCallback);
                    }
                }

            }
        });
    }

    private void stopScan() {
        // Called from onDestroy and from a tap on an entry; it does nothing when no scan is
        // running.
        if (ble != null && ble.isScanning()) {
            ble.stopScan();
        }
    }

}
