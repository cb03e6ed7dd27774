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

/**
 * Control screen for battery type, charging speed and charging on/off. Taps send commands to the
 * device, and each status report posted through EventBus redraws the selections.
 */
public class ControlActivity extends BaseActivity {

    private ImageView returnImg;
    private TextView bleNameText;
    private ImageView topHomeImg;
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
     * -1 highlights neither button.
     */
    private int startIndex = -1;  //开关记录 打开的文本索引0 关闭文本所以1；
    private int bataryIndex = -1;   //记录选择的电池索引
    /**
     * Device type parsed from the report: 1 or 2. Any other value leaves bt8 and the
     * charging-speed mapping untouched.
     */
    private int deviceIndex = -1;
    private int charginIndex = -1;   //记录选择的充电速度
    /**
     * Stays true for 500 ms after a battery or speed tap. onEvent drops reports during that time,
     * so a report arriving right after the tap cannot overwrite the new highlight.
     */
    private boolean isUserTap = false;  //记录是否用户手动点击


    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            isUserTap = false;
        }
    };
    /**
     * A view's position in its list is the value its index field holds when that view is
     * highlighted, e.g. battaryArray position 2 is bt3.
     */
    private ArrayList<TextView> battaryArray = new ArrayList();
    private ArrayList<TextView> chargingArray = new ArrayList();
    private ArrayList<TextView> startBtnArray = new ArrayList();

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
            Log.d("蓝牙连接状态", "onDeviceDisconnected: ");
            // Opens the home screen without finishing this one, so this activity stays on the back
            // stack.
            Intent intent = new Intent(ControlActivity.this, FirstActivity_New.class);
            startActivity(intent);
            bleNameText.setText("");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        // Registered from onCreate until onDestroy, so reports keep updating these views while the
        // screen is stopped.
        EventBus.getDefault().register(this);
        initView();

    }


    @Override
    protected void onStart() {
        super.onStart();
        applyKitKatTranslucency();
        if (MyProfile.myProfile().connectedDeviceMac != null) {
            bleNameText.setText(MyProfile.myProfile().connectedDeviceName);
        } else {
            bleNameText.setText("");
        }
        OnLanguageChanged();
        MyProfile.myProfile().startConnectListenBtStatus(btConnectStatusListener);

        //重新投递最近一次收到的数据，刷新界面
        if (MyProfile.myProfile().profileBean != null) {
            // The post reaches every registered subscriber, not only this activity.
            EventBus.getDefault().post(MyProfile.myProfile().profileBean);
        }


        boolean colorSwitch = (boolean) SPUtils.get(this, "colorSwitch", true);
        if (colorSwitch == true) {
            topLayout.setBackground(getDrawable(R.drawable.juxing));
        } else {
            topLayout.setBackground(getDrawable(R.color.top_color_1));
        }

    }

    private void OnLanguageChanged() {
        boolean languageSwitch = (boolean) SPUtils.get(this, "languageSwitch", true);
        // true, the default when nothing is stored, selects the resources without the _en suffix.
        if (languageSwitch == true) {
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
        returnImg = (ImageView) findViewById(R.id.returnImg);
        bleNameText = (TextView) findViewById(R.id.bleNameText);
        topHomeImg = (ImageView) findViewById(R.id.topHomeImg);
        topSetimg = (ImageView) findViewById(R.id.topSetimg);
        topBleimg = (ImageView) findViewById(R.id.topBleimg);
        bt1 = (TextView) findViewById(R.id.bt1);
        bt2 = (TextView) findViewById(R.id.bt2);
        bt3 = (TextView) findViewById(R.id.bt3);
        bt4 = (TextView) findViewById(R.id.bt4);
        bt5 = (TextView) findViewById(R.id.bt5);
        bt6 = (TextView) findViewById(R.id.bt6);
        bt7 = (TextView) findViewById(R.id.bt7);
        bt8 = (TextView) findViewById(R.id.bt8);
        bt9 = (TextView) findViewById(R.id.bt9);
        bt10 = (TextView) findViewById(R.id.bt10);

        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);

        battaryArray.add(bt1);
        battaryArray.add(bt2);
        battaryArray.add(bt3);
        battaryArray.add(bt4);
        battaryArray.add(bt5);

        chargingArray.add(bt6);
        chargingArray.add(bt7);
        chargingArray.add(bt8);

        startBtnArray.add(bt9);
        startBtnArray.add(bt10);

        bt1.setOnClickListener(btnStateClickListener);
        bt2.setOnClickListener(btnStateClickListener);
        bt3.setOnClickListener(btnStateClickListener);
        bt4.setOnClickListener(btnStateClickListener);
        bt5.setOnClickListener(btnStateClickListener);

        bt6.setOnClickListener(btnCharginClickListener);
        bt7.setOnClickListener(btnCharginClickListener);
        bt8.setOnClickListener(btnCharginClickListener);
        bt9.setOnClickListener(btnStartClickListener);
        bt10.setOnClickListener(btnStartClickListener);


        //返回按钮
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private View.OnClickListener btnStateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProfile.myProfile().playSound(ControlActivity.this);  //按键音
            // Removing the pending reset before posting a new one restarts the window. Rapid taps
            // keep reports blocked until 500 ms after the last tap.
            handler.removeCallbacks(timeRunable);
            isUserTap = true;
            handler.postDelayed(timeRunable, 500);
            if (v == bt1) {
                bataryIndex = 0;
                MyProfile.myProfile().sendCommand("EF050103030005");

            } else if (v == bt2) {
                bataryIndex = 1;
                MyProfile.myProfile().sendCommand("EF050103030500");
                // Battery buttons bt2 and bt4 disallow speed index 0. It becomes 1 on device type
                // 1 and 2 on type 2. Only the highlight changes; no speed command is sent.
                if (charginIndex == 0) {
                    if (deviceIndex == 1) {
                        charginIndex = 1;
                        setCahrgingState();
                    } else if (deviceIndex == 2) {
                        charginIndex = 2;
                        setCahrgingState();
                    }
                }
            } else if (v == bt3) {
                MyProfile.myProfile().sendCommand("EF050103030104");
                bataryIndex = 2;
            } else if (v == bt4) {
                MyProfile.myProfile().sendCommand("EF050103030401");
                bataryIndex = 3;
                if (charginIndex == 0) {
                    if (deviceIndex == 1) {
                        charginIndex = 1;
                        setCahrgingState();
                    } else if (deviceIndex == 2) {
                        charginIndex = 2;
                        setCahrgingState();
                    }
                }
            } else if (v == bt5) {
                MyProfile.myProfile().sendCommand("EF050103030302");
                bataryIndex = 4;
            }
            setBattaryState();
        }
    };

    private View.OnClickListener btnCharginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProfile.myProfile().playSound(ControlActivity.this);  //按键音
            handler.removeCallbacks(timeRunable);
            isUserTap = true;
            handler.postDelayed(timeRunable, 500);

            if (v == bt6) {
                charginIndex = 0;
                MyProfile.myProfile().sendCommand("EF0501030207FF");
            } else if (v == bt7) {
                charginIndex = 1;
                MyProfile.myProfile().sendCommand("EF050103020600");
            } else if (v == bt8) {
                charginIndex = 2;
                MyProfile.myProfile().sendCommand("EF050103020501");
            }
            setCahrgingState();
        }
    };

    private View.OnClickListener btnStartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProfile.myProfile().playSound(ControlActivity.this);  //按键音
            // No isUserTap window here, so the next report updates the on/off highlight straight
            // away.
            if (v == bt9) {
                MyProfile.myProfile().sendCommand("EF050103010106");
            } else if (v == bt10) {
                MyProfile.myProfile().sendCommand("EF050103010007");
            }
        }
    };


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
        String content = dataString.substring(0, dataString.length() - 2);

        String sum = Utils.getCheckSum(content).toUpperCase();
        String checksum = dataString.substring(dataString.length() - 2, dataString.length()).toUpperCase();
        if (!sum.equals(checksum)) {
            return;
        }
        Log.d("接收数据-控制", "onEvent: " + dataString);

        //设备类型：01 时 bt8 不可用，02 时可用
        final String deviceType;
        deviceType = dataString.substring(10, 12);
        // Decimal parse: "01" gives 1 and "02" gives 2. A field with non-digits throws
        // NumberFormatException.
        deviceIndex = Integer.valueOf(deviceType);
        if (deviceType.equals("01")) {
            bt8.setTextColor(getColor(R.color.lightgray));
            bt8.setEnabled(false);
        } else if (deviceType.equals("02")) {
            bt8.setTextColor(getColor(R.color.white));
            bt8.setEnabled(true);
        }

        //充电开关状态（未使用）
        String kaiguan = dataString.substring(12, 14);

        //充电开关打开 /关闭变色变灰 00代见关闭 01打开
        String chargStartType;
        chargStartType = dataString.substring(14, 16);
        // "01" highlights bt9 and "00" highlights bt10. The highlighted one is then disabled by
        // setStartBtnState.
        startIndex = chargStartType.equals("00") ? 1 : (chargStartType.equals("01") ? 0 : -1);
        setStartBtnState();

        //电池类型
        String battaryType;
        battaryType = dataString.substring(30, 32);
        // Field to button: 00→bt1, 05→bt2, 01→bt3, 04→bt4, 03→bt5. Any other value clears the
        // highlight.
        bataryIndex = battaryType.equals("00") ? 0 : (battaryType.equals("01") ? 2 : (battaryType.equals("03") ? 4 : (battaryType.equals("04") ? 3 : (battaryType.equals("05") ? 1 : -1))));
        // setBattaryState may move charginIndex off 0 here. On device types 1 and 2 the speed
        // field parsed next overwrites it.
        setBattaryState();

        //充电速度
        String chargingType;
        chargingType = dataString.substring(32, 34);

        if (deviceType.equals("01")) {
            // The same code means different buttons per type. On type 1, 05→bt7 and 07→bt6. bt8 is
            // hidden because type 1 has no third speed.
            charginIndex = chargingType.equals("05") ? 1 : (chargingType.equals("07") ? 0 : -1);
            bt8.setVisibility(View.GONE);
        } else if (deviceType.equals("02")) {
            // On type 2, 05→bt8, 06→bt7, 07→bt6.
            charginIndex = chargingType.equals("05") ? 2 : (chargingType.equals("06") ? 1 : (chargingType.equals("07") ? 0 : -1));
            bt8.setVisibility(View.VISIBLE);
        }
        setCahrgingState();


    }

    //电池类型选择布局变色
    private void setBattaryState() {
        // An index of -1 matches no position, so every button gets the unselected background.
        for (int i = 0; i < battaryArray.size(); i++) {
            TextView btn = battaryArray.get(i);
            if (bataryIndex == i) {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid));
            } else {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid1));
            }
        }
        //选择索引1或3的电池类型时禁用bt6，并把充电速度从0切换开
        if (bataryIndex == 1 || bataryIndex == 3) {
            bt6.setTextColor(getColor(R.color.lightgray));
            bt6.setEnabled(false);

            // On other device types charginIndex can stay 0 while bt6 is disabled.
            if (deviceIndex == 1) {
                if (charginIndex == 0) {
                    charginIndex = 1;
                    setCahrgingState();
                }
            } else if (deviceIndex == 2) {
                if (charginIndex == 0) {
                    charginIndex = 2;
                    setCahrgingState();
                }
            }

        } else {
            bt6.setTextColor(getColor(R.color.white));
            bt6.setEnabled(true);
        }
    }

    //充电速度选择布局变色
    private void setCahrgingState() {
        for (int i = 0; i < chargingArray.size(); i++) {
            TextView btn = chargingArray.get(i);
            if (charginIndex == i) {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid));
            } else {
                btn.setBackground(getDrawable(R.drawable.radiusandsolid1));
            }
        }
    }

    //开启/关闭充电布局变色
    private void setStartBtnState() {
        for (int i = 0; i < startBtnArray.size(); i++) {
            TextView btn = startBtnArray.get(i);
            // The button for the current state is disabled so it cannot be sent again. The other
            // button stays enabled.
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
        EventBus.getDefault().unregister(this);
    }
}
