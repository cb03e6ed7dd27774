/*
 * Lets the user view and change a Bluetooth charger's battery type, charging speed and charging
 * on/off through the MyProfile singleton. A tap sends a fixed command string and sets one of the
 * index fields, and a ProfileBean report, delivered by EventBus on the main thread, is
 * checksum-checked and parsed into the same fields. setBatteryState, setChargingState and
 * setStartBtnState then turn those indexes into highlighted button backgrounds, and the battery
 * choice can disable bt6 and push the speed off position 0. For 500 ms after a battery or speed
 * tap, isUserTap makes onEvent ignore reports, and onStart reposts the last report so the screen
 * catches up on return.
 */
package amy.nfa.weilintong.NewUI;

import amy.nfa.weilintong.R;
import amy.nfa.weilintong.SPUtils;
import amy.nfa.weilintong.Utils;
import amy.nfa.weilintong.tool.MyProfile;
import amy.nfa.weilintong.tool.ProfileBean;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlActivity extends BaseActivity {

    private ImageView returnImg;
    private TextView bleNameText;
    private RelativeLayout topLayout;

    private TextView bt1;
    private TextView bt2;
    private TextView bt3;
    private TextView bt4;
    private TextView bt5;
    private TextView bt6;
    private TextView bt7;
    private TextView bt8;
    private TextView bt9;
    private TextView bt10;

    private TextView t1;
    private TextView t2;


    /**
     * A value of -1, also used for any unknown report code, leaves both bt9 and bt10 unhighlighted
     * and enabled.
     */
    private int startIndex = -1;  //开关记录 打开的文本索引0 关闭文本所以1；
    /**
     * Holds a position in batteryArray, or -1 when nothing is highlighted. Positions 1 and 3 also
     * disable bt6 in setBatteryState.
     */
    private int batteryIndex = -1;   //记录选择的电池索引
    /**
     * Set only in onEvent, from the report's device type field parsed as decimal, so "02" gives 2.
     * Until the first report it stays -1, so battery positions 1 and 3 then disable bt6 without
     * moving chargingIndex.
     */
    private int deviceIndex = -1;
    /**
     * Holds a position in chargingArray, from 0 for bt6 up to 2 for bt8, or -1 for no highlight.
     */
    private int chargingIndex = -1;   //记录选择的充电速度
    /**
     * Only battery and speed taps set this. Start and stop taps leave it alone, so a report can be
     * applied right after them.
     */
    private boolean isUserTap = false;  //记录是否用户手动点击


    /**
     * Bound to the main looper, so timeRunnable runs on the same thread as the click handlers and
     * the MAIN-mode onEvent, and isUserTap is never touched from two threads.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ends the tap guard. Each tap removes any pending copy before posting a new one, so three
     * taps 200 ms apart keep reports blocked until 500 ms after the third.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            isUserTap = false;
        }
    };
    /**
     * A view's position in its list is the value its index field holds when that view is
     * highlighted, e.g. batteryArray position 2 is bt3.
     */
    private ArrayList<TextView> batteryArray = new ArrayList<>();
    /**
     * Holds bt6, bt7 and bt8 in that order, so chargingIndex 1 highlights bt7.
     */
    private ArrayList<TextView> chargingArray = new ArrayList<>();
    /**
     * Holds bt9 at position 0 and bt10 at position 1, matching startIndex.
     */
    private ArrayList<TextView> startBtnArray = new ArrayList<>();

    //蓝牙连接状态
    private MyProfile.OnBtConnectStatusListener btConnectStatusListener = new MyProfile.OnBtConnectStatusListener() {
        @Override
        public void onDeviceConnected(String deviceName, String deviceAddress) {

        }

        @Override
        public void onDeviceConnectionFailed(String deviceName) {

        }

        @Override
        public void onDeviceDisconnected(String deviceName) {
            // Only a disconnect gets a reaction, because the connected and failed callbacks are
            // empty. It opens FirstActivity_New without finishing this screen and clears the shown
            // device name.
            Log.d("蓝牙连接状态", "onDeviceDisconnected: ");
            Intent intent = new Intent(ControlActivity.this, FirstActivity_New.class);
            startActivity(intent);
            bleNameText.setText("");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        // Registered here and unregistered in onDestroy, so reports keep updating the fields while
        // the screen is stopped, not only while it is visible.
        EventBus.getDefault().register(this);
        initView();

    }


    @Override
    protected void onStart() {
        super.onStart();
        applyKitKatTranslucency();
        // The name is shown only when a device MAC is recorded. Otherwise the field is cleared.
        if (MyProfile.myProfile().connectedDeviceMac != null) {
            bleNameText.setText(MyProfile.myProfile().connectedDeviceName);
        } else {
            bleNameText.setText("");
        }
        OnLanguageChanged();
        MyProfile.myProfile().startConnectListenBtStatus(btConnectStatusListener);

        //重新投递最近一次收到的数据，刷新界面
        if (MyProfile.myProfile().profileBean != null) {
            // The repost goes through onEvent like a fresh report, including the checksum check
            // and the isUserTap guard, so the buttons show the last known device state after
            // returning from another screen.
            EventBus.getDefault().post(MyProfile.myProfile().profileBean);
        }


        // An unset preference counts as true and gives the juxing background.
        boolean colorSwitch = SPUtils.get(this, "colorSwitch", true);
        if (colorSwitch) {
            topLayout.setBackground(getDrawable(R.drawable.juxing));
        } else {
            topLayout.setBackground(getDrawable(R.color.top_color_1));
        }

    }

    private void OnLanguageChanged() {
        // True, also the default when unset, selects the resources without the _en suffix, and
        // false selects the _en ones. msgText is switched here as well.
        boolean languageSwitch = SPUtils.get(this, "languageSwitch", true);
        if (languageSwitch) {
            t1.setText(R.string.选择电池类型);
            t2.setText(R.string.选择充电速度);
            bt9.setText(R.string.开启充电);
            bt10.setText(R.string.关闭充电);
            msgText.setText(R.string.set10);
        } else {
            t1.setText(R.string.选择电池类型_en);
            t2.setText(R.string.选择充电速度_en);
            bt9.setText(R.string.开启充电_en);
            bt10.setText(R.string.关闭充电_en);
            msgText.setText(R.string.set10_en);

        }
    }


    private void initView() {

        topLayout = findViewById(R.id.topLayout);
        returnImg = findViewById(R.id.returnImg);
        bleNameText = findViewById(R.id.bleNameText);
        topHomeImg = findViewById(R.id.topHomeImg);
        topSetimg = findViewById(R.id.topSetimg);
        topBleimg = findViewById(R.id.topBleimg);
        bt1 = findViewById(R.id.bt1);
        bt2 = findViewById(R.id.bt2);
        bt3 = findViewById(R.id.bt3);
        bt4 = findViewById(R.id.bt4);
        bt5 = findViewById(R.id.bt5);
        bt6 = findViewById(R.id.bt6);
        bt7 = findViewById(R.id.bt7);
        bt8 = findViewById(R.id.bt8);
        bt9 = findViewById(R.id.bt9);
        bt10 = findViewById(R.id.bt10);

        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);

        // The insertion order defines the index mapping used by every set...State method.
        // Reordering these lines changes which button each index highlights.
        batteryArray.add(bt1);
        batteryArray.add(bt2);
        batteryArray.add(bt3);
        batteryArray.add(bt4);
        batteryArray.add(bt5);

        chargingArray.add(bt6);
        chargingArray.add(bt7);
        chargingArray.add(bt8);

        startBtnArray.add(bt9);
        startBtnArray.add(bt10);

        // Each group shares one listener, which tells its buttons apart by reference comparison
        // with the bt fields.
        bt1.setOnClickListener(btnBatteryClickListener);
        bt2.setOnClickListener(btnBatteryClickListener);
        bt3.setOnClickListener(btnBatteryClickListener);
        bt4.setOnClickListener(btnBatteryClickListener);
        bt5.setOnClickListener(btnBatteryClickListener);

        bt6.setOnClickListener(btnChargingClickListener);
        bt7.setOnClickListener(btnChargingClickListener);
        bt8.setOnClickListener(btnChargingClickListener);
        bt9.setOnClickListener(btnStartClickListener);
        bt10.setOnClickListener(btnStartClickListener);


        //返回按钮
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes this screen. Home, Bluetooth and Settings instead start another
                // activity without finishing this one.
                MyProfile.myProfile().playSound(ControlActivity.this);
                finish();
            }
        });
        //Home按钮
        topHomeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(ControlActivity.this);
                Intent intent = new Intent(ControlActivity.this, FirstActivity_New.class);
                startActivity(intent);
            }
        });
        //蓝牙按钮
        topBleimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(ControlActivity.this);
                Intent intent = new Intent(ControlActivity.this, ConnectActivity.class);
                startActivity(intent);
            }
        });
        //设置按钮
        topSetimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(ControlActivity.this);
                Intent intent = new Intent(ControlActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Sends the command for the tapped battery type, records its position and repaints. For
     * positions 1 and 3, a speed at 0 is first moved to 1 on device type 1 or to 2 on device type
     * 2, which changes only the highlight. Example: tapping bt4 with chargingIndex 0 and
     * deviceIndex 2 gives batteryIndex 3 and chargingIndex 2. setBatteryState then finds
     * chargingIndex already off 0 and only disables bt6.
     */
    private View.OnClickListener btnBatteryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProfile.myProfile().playSound(ControlActivity.this);  //按键音
            // The guard is raised before the command goes out, so a report arriving within 500 ms
            // is ignored and the local choice stays on screen.
            handler.removeCallbacks(timeRunnable);
            isUserTap = true;
            handler.postDelayed(timeRunnable, 500);
            if (v == bt1) {
                batteryIndex = 0;
                MyProfile.myProfile().sendCommand("EF050103030005");

            } else if (v == bt2) {
                batteryIndex = 1;
                MyProfile.myProfile().sendCommand("EF050103030500");
                if (chargingIndex == 0) {
                    if (deviceIndex == 1) {
                        chargingIndex = 1;
                        setChargingState();
                    } else if (deviceIndex == 2) {
                        chargingIndex = 2;
                        setChargingState();
                    }
                }
            } else if (v == bt3) {
                MyProfile.myProfile().sendCommand("EF050103030104");
                batteryIndex = 2;
            } else if (v == bt4) {
                MyProfile.myProfile().sendCommand("EF050103030401");
                batteryIndex = 3;
                if (chargingIndex == 0) {
                    if (deviceIndex == 1) {
                        chargingIndex = 1;
                        setChargingState();
                    } else if (deviceIndex == 2) {
                        chargingIndex = 2;
                        setChargingState();
                    }
                }
            } else if (v == bt5) {
                MyProfile.myProfile().sendCommand("EF050103030302");
                batteryIndex = 4;
            }
            setBatteryState();
        }
    };

    /**
     * Positions follow chargingArray: bt6 is 0, bt7 is 1 and bt8 is 2. bt6 cannot fire while it is
     * disabled for battery positions 1 and 3, and bt8 is disabled or hidden once a report names
     * device type 01.
     */
    private View.OnClickListener btnChargingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProfile.myProfile().playSound(ControlActivity.this);  //按键音
            handler.removeCallbacks(timeRunnable);
            isUserTap = true;
            handler.postDelayed(timeRunnable, 500);

            if (v == bt6) {
                chargingIndex = 0;
                MyProfile.myProfile().sendCommand("EF0501030207FF");
            } else if (v == bt7) {
                chargingIndex = 1;
                MyProfile.myProfile().sendCommand("EF050103020600");
            } else if (v == bt8) {
                chargingIndex = 2;
                MyProfile.myProfile().sendCommand("EF050103020501");
            }
            setChargingState();
        }
    };

    /**
     * Start and stop only send a command. startIndex and the bt9/bt10 highlight change only when a
     * later report carries the new state in characters 14 to 15.
     */
    private View.OnClickListener btnStartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProfile.myProfile().playSound(ControlActivity.this);  //按键音
            if (v == bt9) {
                MyProfile.myProfile().sendCommand("EF050103010106");
            } else if (v == bt10) {
                MyProfile.myProfile().sendCommand("EF050103010007");
            }
        }
    };


    /**
     * Runs on the main thread, so it can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileBean data) {
        if (isUserTap) {
            return;
        }

        String dataString = data.getDataString();
        // The last two characters are the checksum of everything before them, and a mismatch drops
        // the whole report. Both sides are upper-cased, so letter case does not matter. The fields
        // read below need at least 34 characters, so a shorter report is dropped too.
        if (dataString.length() < 34) {
            return;
        }
        // Example: a 36-character report gives 34 characters of content, and its last two
        // characters are the expected checksum.
        String content = dataString.substring(0, dataString.length() - 2);

        String sum = Utils.getCheckSum(content).toUpperCase();
        String checksum = dataString.substring(dataString.length() - 2, dataString.length()).toUpperCase();
        if (!sum.equals(checksum)) {
            return;
        }
        Log.d("接收数据-控制", "onEvent: " + dataString);

        //设备类型：01 时 bt8 不可用，02 时可用
        final String deviceType = dataString.substring(10, 12);
        // Parsed as a decimal number, so "01" gives 1 and "02" gives 2. Any other type leaves
        // bt8's colour and enabled state as they were.
        deviceIndex = Integer.parseInt(deviceType);
        if (deviceType.equals("01")) {
            bt8.setTextColor(getColor(R.color.lightgray));
            bt8.setEnabled(false);
        } else if (deviceType.equals("02")) {
            bt8.setTextColor(getColor(R.color.white));
            bt8.setEnabled(true);
        }

        //充电开关打开 /关闭变色变灰 00代见关闭 01打开
        String chargingState = dataString.substring(14, 16);
        // "00" gives 1, so bt10 is highlighted and disabled, and "01" gives 0 for bt9. Anything
        // else gives -1, with both buttons enabled.
        startIndex = chargingState.equals("00") ? 1 : (chargingState.equals("01") ? 0 : -1);
        setStartBtnState();

        //电池类型
        String batteryType = dataString.substring(30, 32);
        // Report codes map to batteryArray positions out of order: 00 gives 0, 05 gives 1, 01
        // gives 2, 04 gives 3, 03 gives 4, and anything else gives -1. Example: "04" highlights
        // bt4 and disables bt6.
        batteryIndex = batteryType.equals("00") ? 0 : (batteryType.equals("01") ? 2 : (batteryType.equals("03") ? 4 : (batteryType.equals("04") ? 3 : (batteryType.equals("05") ? 1 : -1))));
        // setBatteryState may move chargingIndex off 0 here. On device types 1 and 2 the speed
        // field parsed next overwrites it.
        setBatteryState();

        //充电速度
        String chargingType = dataString.substring(32, 34);

        // The same code means a different position for each device type: "05" gives 1 (bt7) on
        // type 01 but 2 (bt8) on type 02, and "06" is recognised only on type 02. For any other
        // device type, chargingIndex keeps its value, including a change made by setBatteryState
        // above.
        if (deviceType.equals("01")) {
            chargingIndex = chargingType.equals("05") ? 1 : (chargingType.equals("07") ? 0 : -1);
            bt8.setVisibility(View.GONE);
        } else if (deviceType.equals("02")) {
            chargingIndex = chargingType.equals("05") ? 2 : (chargingType.equals("06") ? 1 : (chargingType.equals("07") ? 0 : -1));
            bt8.setVisibility(View.VISIBLE);
        }
        setChargingState();


    }

    //电池类型选择布局变色
    private void setBatteryState() {
        // With batteryIndex in 0 to 4, exactly one button gets the selected background. With -1,
        // all five stay unselected.
        for (int i = 0; i < batteryArray.size(); i++) {
            TextView btn = batteryArray.get(i);
            if (batteryIndex == i) {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid));
            } else {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid1));
            }
        }
        //选择索引1或3的电池类型时禁用bt6，并把充电速度从0切换开
        if (batteryIndex == 1 || batteryIndex == 3) {
            bt6.setTextColor(getColor(R.color.lightgray));
            bt6.setEnabled(false);

            // On other device types chargingIndex can stay 0 while bt6 is disabled.
            if (deviceIndex == 1) {
                if (chargingIndex == 0) {
                    chargingIndex = 1;
                    setChargingState();
                }
            } else if (deviceIndex == 2) {
                if (chargingIndex == 0) {
                    chargingIndex = 2;
                    setChargingState();
                }
            }

        } else {
            // Any other battery position, including -1, re-enables bt6 and undoes the lockout set
            // for positions 1 and 3.
            bt6.setTextColor(getColor(R.color.white));
            bt6.setEnabled(true);
        }
    }

    //充电速度选择布局变色
    private void setChargingState() {
        // Changes only backgrounds. Enabling bt6 and bt8 is left to setBatteryState and onEvent.
        for (int i = 0; i < chargingArray.size(); i++) {
            TextView btn = chargingArray.get(i);
            if (chargingIndex == i) {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid));
            } else {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid1));
            }
        }
    }

    //开启/关闭充电布局变色
    private void setStartBtnState() {
        // The active button is both highlighted and disabled, so the state that is already on
        // cannot be sent again while the other button stays tappable.
        for (int i = 0; i < startBtnArray.size(); i++) {
            TextView btn = startBtnArray.get(i);
            if (startIndex == i) {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid));
                btn.setEnabled(false);
            } else {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid1));
                btn.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
