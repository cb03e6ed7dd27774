/*
 * Sets up the app process: on start it stores itself in a static field, configures and initializes
 * the BLE library, then initializes the dialog helper with the stored instance. The BLE setup
 * fixes the scan, connect and retry limits, the fff0 service with fff2 write and fff1 notify
 * characteristics, a device factory and a wrapper callback.
 */
package amy.nfa.weilintong;

import android.app.Application;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import com.dou361.dialogui.DialogUIUtils;

import java.util.UUID;

public class MainActivity extends Application {
    private static MainActivity mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initBle and getInstance, since both read mApplication; otherwise each
        // would receive null.
        mApplication = this;

        initBle();
        DialogUIUtils.init(getInstance());
    }

    private void initBle() {
        // Durations are in milliseconds, so the connect timeout is 10 s and each scan lasts 12 s.
        Ble.options()
                .setLogBleEnable(true)//设置是否输出打印蓝牙日志
                .setThrowBleException(true)//设置是否抛出蓝牙异常
                .setLogTAG("AndroidBLE1111")//设置全局蓝牙操作日志TAG
                .setAutoConnect(false)//设置是否自动连接
                .setIgnoreRepeat(false)//设置是否过滤扫描到的设备(已扫描到的不会再次扫描)
                .setConnectFailedRetryCount(3)//连接异常时（如蓝牙协议栈错误）,重新连接次数
                .setConnectTimeout(10 * 1000)//设置连接超时时长
                .setScanPeriod(12 * 1000)//设置扫描时长
                .setMaxConnectNum(7)//最大连接数量
                .setUuidService(UUID.fromString(UuidUtils.uuid16To128("fff0")))//设置主服务的uuid
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("fff2")))//设置可写特征的uuid
                .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("fff1")))
                .setFactory(new BleFactory<BleRssiDevice>() {
                    @Override
                    public BleRssiDevice create(String address, String name) {
                        return new BleRssiDevice(address, name);
                    }
                })
                .setBleWrapperCallback(new MyBleWrapperCallback())
                .create(mApplication, new Ble.InitCallback() {
                    @Override
                    public void success() {
                        BleLog.e("MainApplication", "初始化成功");
                        Log.d("MainApplicationMainApplication", "初始化成功: ");
                    }

                    @Override
                    public void failed(int failedCode) {
                        // The failure code is only logged, and nothing retries initialization.
                        BleLog.e("MainApplication", "初始化失败：" + failedCode);
                    }
                });
    }

    /**
     * Returns null if called before onCreate.
     */
    public static MainActivity getInstance() {
        return mApplication;
    }
}
