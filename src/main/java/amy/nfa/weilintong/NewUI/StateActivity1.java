/*
 * Shows a charger's live status: packets posted on EventBus as ProfileBean are checked against
 * their checksum, cut into fixed hex fields and written to the voltage, current, battery-type and
 * charge-rate texts, the two start/stop buttons and a four-segment battery gauge. The gauge
 * segment for the current level blinks through blinkRunnable, which reposts itself on a Handler
 * every 400 ms. startIndex (charging state) and currentIndex (gauge level) are shared by onEvent,
 * the layout helpers and the runnable. The activity subscribes in onCreate, before onStart reposts
 * the cached profile, so the last packet is drawn as soon as the screen starts; onDestroy stops
 * the loop and unsubscribes.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StateActivity1 extends BaseActivity {
    private TextView rightTitle1, rightTitle2;
    private RelativeLayout topLayout;
    private ImageView returnImg;
    private TextView bleNameText;
    private TextView rightText1, rightText2, rightText3, rightText4;
    private TextView bt1, bt2;
    private TextView bt0, bt10, bt20, bt30, bt40, bt50, bt60, bt70, bt80, bt90, bt100;
    private TextView btValue;
    /**
     * Eleven percent labels in the order 0 through 100 in steps of ten, so a label's list index
     * times ten is its percent; only setBatTextState reads this list.
     */
    private ArrayList<TextView> btTextArray = new ArrayList<>();
    private TextView valueText1, valueText2, valueText3, valueText4;
    private LinearLayout batline20, batline40, batline60, batline80;
    /**
     * Gauge segments in rising order, batline20 to batline80; segment i is visible when the gauge
     * level is above i, so level 4 shows all four.
     */
    private ArrayList<LinearLayout> batLayoutArray = new ArrayList<>();
    /**
     * Start and stop buttons in that order, so startIndex 0 picks bt1 and 1 picks bt2.
     */
    private ArrayList<TextView> startBtnArray = new ArrayList<>();
    /**
     * Stays -1 until a packet arrives; then 0 means charging and 1 not charging, taken from the
     * byte at 14..16 in onEvent. It is also the index of the button that setStartBtnState
     * disables.
     */
    private int startIndex = -1;
    /**
     * Gauge level last passed to setBatLayoutState, 0 to 4, or -1 before any packet and after
     * onDestroy; the runnable blinks the segment at this index.
     */
    private int currentIndex = -1;

    private Handler handler = new Handler();
    /**
     * Stops without reposting when currentIndex is outside the list, which covers -1 and the full
     * level 4, and when the device reports not charging, in which case it first hides that
     * segment. setBatLayoutState starts it again on the next packet, because no tick is pending by
     * then.
     */
    private Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("动画", "run: " + startIndex + "," + currentIndex);
            if (currentIndex < 0 || currentIndex >= batLayoutArray.size())
                return;
            if (startIndex == 1) {
                handler.removeCallbacks(this);
                batLayoutArray.get(currentIndex).setVisibility(View.GONE);
                return;
            }
            int visibility = batLayoutArray.get(currentIndex).getVisibility();
            // Flipping the current state instead of setting a fixed one makes each tick alternate,
            // GONE then VISIBLE then GONE.
            batLayoutArray.get(currentIndex).setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
            handler.postDelayed(this, 400);
        }
    };


    /**
     * Only disconnection is acted on: it opens FirstActivity_New and blanks the device name.
     * Connection and failure events change nothing here.
     */
    private MyProfile.OnBtConnectStatusListener btConnectStatusListener = new MyProfile.OnBtConnectStatusListener() {
        @Override
        public void onDeviceConnected(String deviceName, String address) {
        }

        @Override
        public void onDeviceDisconnected(String deviceName) {
            Log.d("蓝牙连接状态1", "onDeviceDisconnected: ");
            Intent intent = new Intent(StateActivity1.this, FirstActivity_New.class);
            startActivity(intent);
            bleNameText.setText("");
        }

        @Override
        public void onDeviceConnectionFailed(String deviceName) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state1);
        // Subscribed here and unsubscribed only in onDestroy, so packets keep updating the views
        // while the activity is stopped but not yet destroyed.
        EventBus.getDefault().register(StateActivity1.this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyKitKatTranslucency();
        // The stored MAC, not the name, decides whether a device counts as connected; with no MAC
        // the name text is cleared.
        if (MyProfile.myProfile().connectedDeviceMac != null)
            bleNameText.setText(MyProfile.myProfile().connectedDeviceName);
        else
            bleNameText.setText("");
        OnLanguageChanged();
        // Handed to MyProfile on every start, so a disconnect while this screen is shown sends the
        // user to FirstActivity_New.
        MyProfile.myProfile().startConnectListenBtStatus(btConnectStatusListener);
        // Reposts the last cached packet; this instance is already subscribed, so onEvent redraws
        // every field from it without waiting for new data.
        if (MyProfile.myProfile().profileBean != null) {
            EventBus.getDefault().post(MyProfile.myProfile().profileBean);
        }

        // colorSwitch defaults to true when unset: true gives the juxing header with white texts,
        // false uses top_color_1 for both the header and the texts.
        boolean colorSwitch = SPUtils.get(StateActivity1.this, "colorSwitch", true);
        if (colorSwitch) {
            topLayout.setBackground(getDrawable(R.drawable.juxing));
            rightTitle1.setTextColor(getColor(R.color.white));
            rightTitle2.setTextColor(getColor(R.color.white));
            rightText1.setTextColor(getColor(R.color.white));
            rightText2.setTextColor(getColor(R.color.white));
            rightText3.setTextColor(getColor(R.color.white));
            rightText4.setTextColor(getColor(R.color.white));
        } else {
            topLayout.setBackground(getDrawable(R.color.top_color_1));
            rightTitle1.setTextColor(getColor(R.color.top_color_1));
            rightTitle2.setTextColor(getColor(R.color.top_color_1));
            rightText1.setTextColor(getColor(R.color.top_color_1));
            rightText2.setTextColor(getColor(R.color.top_color_1));
            rightText3.setTextColor(getColor(R.color.top_color_1));
            rightText4.setTextColor(getColor(R.color.top_color_1));
        }
    }

    /**
     * languageSwitch defaults to true and picks the plain resources; false picks the _en set. The
     * status text follows startIndex, so any value but 0, including -1 before the first packet,
     * shows the not-charging string.
     */
    private void OnLanguageChanged() {
        boolean languageSwitch = SPUtils.get(StateActivity1.this, "languageSwitch", true);
        if (languageSwitch) {
            rightTitle1.setText(R.string.set1);
            rightTitle2.setText(R.string.set12);
            rightText1.setText(R.string.电池电压);
            rightText2.setText(R.string.充电AMPS);
            rightText3.setText(R.string.电池类型);
            rightText4.setText(R.string.已充电);

            if (startIndex == 0)
                msgText.setText(R.string.充电中);
            else
                msgText.setText(R.string.未充电);
            bt1.setText(R.string.开启充电);
            bt2.setText(R.string.关闭充电);
        } else {
            rightText1.setText(R.string.电池电压_en);
            rightText2.setText(R.string.充电AMPS_en);
            rightText3.setText(R.string.电池类型_en);
            rightText4.setText(R.string.已充电_en);

            if (startIndex == 0)
                msgText.setText(R.string.充电中_en);
            else
                msgText.setText(R.string.未充电_en);
            bt1.setText(R.string.开启充电_en);
            bt2.setText(R.string.关闭充电_en);

            rightTitle1.setText(R.string.set1_en);
            rightTitle2.setText(R.string.set12_en);

        }
    }

    /**
     * Binds the views and fills the three lists in a fixed order that the index-based helpers rely
     * on, then wires the header icons and the two command buttons.
     */
    private void initView() {
        rightTitle1 = findViewById(R.id.rightTitle1);
        rightTitle2 = findViewById(R.id.rightTitle2);
        topLayout = findViewById(R.id.topLayout);
        returnImg = findViewById(R.id.returnImg);
        bleNameText = findViewById(R.id.bleNameText);
        topHomeImg = findViewById(R.id.topHomeImg);
        topSetimg = findViewById(R.id.topSetimg);
        topBleimg = findViewById(R.id.topBleimg);
        rightText1 = findViewById(R.id.rightText1);
        rightText2 = findViewById(R.id.rightText2);
        rightText3 = findViewById(R.id.rightText3);
        rightText4 = findViewById(R.id.rightText4);
        bt1 = findViewById(R.id.bt1);
        bt2 = findViewById(R.id.bt2);
        // Order matters: bt1 must be index 0 and bt2 index 1 to line up with startIndex.
        startBtnArray.add(bt1);
        startBtnArray.add(bt2);
        bt0 = findViewById(R.id.bt0);
        bt10 = findViewById(R.id.bt10);
        bt20 = findViewById(R.id.bt20);
        bt30 = findViewById(R.id.bt30);
        bt40 = findViewById(R.id.bt40);
        bt50 = findViewById(R.id.bt50);
        bt60 = findViewById(R.id.bt60);
        bt70 = findViewById(R.id.bt70);
        bt80 = findViewById(R.id.bt80);
        bt90 = findViewById(R.id.bt90);
        bt100 = findViewById(R.id.bt100);
        btValue = findViewById(R.id.btValue);
        valueText1 = findViewById(R.id.valueText1);
        valueText2 = findViewById(R.id.valueText2);
        valueText3 = findViewById(R.id.valueText3);
        valueText4 = findViewById(R.id.valueText4);
        btTextArray.add(bt0);
        btTextArray.add(bt10);
        btTextArray.add(bt20);
        btTextArray.add(bt30);
        btTextArray.add(bt40);
        btTextArray.add(bt50);
        btTextArray.add(bt60);
        btTextArray.add(bt70);
        btTextArray.add(bt80);
        btTextArray.add(bt90);
        btTextArray.add(bt100);

        batline20 = findViewById(R.id.batline20);
        batline40 = findViewById(R.id.batline40);
        batline60 = findViewById(R.id.batline60);
        batline80 = findViewById(R.id.batline80);
        // This rising order is what lets setBatLayoutState show every segment below the level
        // index with one comparison.
        batLayoutArray.add(batline20);
        batLayoutArray.add(batline40);
        batLayoutArray.add(batline60);
        batLayoutArray.add(batline80);

        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity1.this);
                // Return closes the screen, while the home, Bluetooth and settings icons below
                // each start another activity.
                finish();
            }
        });
        topHomeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity1.this);
                Intent intent = new Intent(StateActivity1.this, FirstActivity_New.class);
                startActivity(intent);
            }
        });
        topBleimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity1.this);
                Intent intent = new Intent(StateActivity1.this, ConnectActivity.class);
                startActivity(intent);
            }
        });

        topSetimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity1.this);
                Intent intent = new Intent(StateActivity1.this, SettingsActivity.class);
                startActivity(intent);
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity1.this);
                // Only sends the command; the buttons' enabled state changes when onEvent handles
                // a later status packet, not on the click.
                MyProfile.myProfile().sendCommand("EF050103010106");
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity1.this);
                MyProfile.myProfile().sendCommand("EF050103010007");
            }
        });
    }

    /**
     * Packets are hex text, two characters per byte. The last byte is a checksum over everything
     * before it, compared case-insensitively. A packet shorter than the 34 characters that the
     * fields below need is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileBean profileBean) {
        String data = profileBean.getDataString();
        int length = data.length();
        if (length < 34)
            return;

        // The checksum covers every character except the last two; a mismatch drops the packet
        // before any view changes.
        String checkSum = Utils.getCheckSum(data.substring(0, length - 2)).toUpperCase();
        String dataCheck = data.substring(data.length() - 2, data.length()).toUpperCase();
        if (!checkSum.equals(dataCheck))
            return;

        Log.d("接收数据-状态", "onEvent: " + data);

        // Offsets are character indices into the hex text, so 10..12 is the sixth byte.
        String deviceType = data.substring(10, 12);
        int startOrNo = -1;


        // 00 maps to 1 and 01 to 0 so the value doubles as the index of the button to disable; any
        // other byte leaves -1, and setStartBtnState then enables both.
        String isStart = data.substring(14, 16);
        if (isStart.equals("00"))
            startOrNo = 1;//未充电
        else if (isStart.equals("01"))
            startOrNo = 0;//正在充电
        startIndex = startOrNo;
        setStartBtnState();

        String chargePercent = data.substring(24, 26);
        // Parsed before the FF check, so FF (255) is caught as the no-reading marker and shown as
        // 0%; any other byte is used as the percent as it is, from 0 to 254.
        int percent = Integer.parseInt(chargePercent, 16);
        if (chargePercent.equals("FF"))
            percent = 0;
        setBatteryValue(percent);

        // 16-bit little-endian value: the low byte at 20..22 comes first, so the two are swapped
        // before parsing. Example: 7D 00 gives 007D = 125, times 0.1 = 12.50V. FFFF means no
        // reading and shows --.
        String voltage = data.substring(22, 24) + data.substring(20, 22);
        if (voltage.equals("FFFF"))
            valueText1.setText("--");
        else {
            double voltageValue = Integer.parseInt(voltage, 16) * 0.1;
            valueText1.setText(String.format("%.2f", voltageValue) + "V");
        }
        // Codes 00 to 05 have names; any other code shows --.
        String batteryType = data.substring(30, 32);
        String batteryTypeName = "--";
        if (batteryType.equals("00"))
            batteryTypeName = "STD";
        else if (batteryType.equals("01"))
            batteryTypeName = "AGM";
        else if (batteryType.equals("02"))
            batteryTypeName = "GEL";
        else if (batteryType.equals("03"))
            batteryTypeName = "Li-ion";
        else if (batteryType.equals("04"))
            batteryTypeName = "DEEP";
        else if (batteryType.equals("05"))
            batteryTypeName = "ISS";
        valueText3.setText(batteryTypeName);
        // Same little-endian layout and 0.1 scale as the voltage: 2C 01 becomes 012C = 300, shown
        // as 30.00A.
        String current = data.substring(18, 20) + data.substring(16, 18);
        if (current.equals("FFFF"))
            valueText4.setText("--");
        else {
            double currentValue = Integer.parseInt(current, 16) * 0.1;
            valueText4.setText(String.format("%.2f", currentValue) + "A");
        }


        String chargeSpeed = data.substring(32, 34);
        // The device type at 10..12 selects the code table. A type other than 01 or 02 leaves the
        // previous text unchanged.
        if (deviceType.equals("01"))
            valueText2.setText(chargeSpeed.equals("05") ? "3A" : chargeSpeed.equals("07") ? "0.8A" : "--");
        else if (deviceType.equals("02"))
            valueText2.setText(chargeSpeed.equals("05") ? "6A" : chargeSpeed.equals("06") ? "3A" : chargeSpeed.equals("07") ? "0.8A" : "--");
        Log.d("状态-数据", "onEvent: " + chargePercent);
    }

    /**
     * Disables and fills the button whose index equals startIndex and enables the other with the
     * plain background; with startIndex -1 both stay enabled. The status text is chosen as in
     * OnLanguageChanged.
     */
    private void setStartBtnState() {
        boolean languageSwitch = SPUtils.get(StateActivity1.this, "languageSwitch", true);
        if (languageSwitch) {
            if (startIndex == 0)
                msgText.setText(R.string.充电中);
            else
                msgText.setText(R.string.未充电);
        } else {
            if (startIndex == 0)
                msgText.setText(R.string.充电中_en);
            else
                msgText.setText(R.string.未充电_en);
        }
        //设置开启、关闭按钮的状态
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

    /**
     * The text color steps every 10 percent up to 50, and one color covers 50 and above. The gauge
     * level is the quarter the percent falls in: 60 gives level 2 (two segments shown, the third
     * blinking), and 100 or more gives 4. A negative value would change neither, but onEvent only
     * passes 0 to 254.
     */
    private void setBatteryValue(int percent) {
        btValue.setText(percent + "%");
        if (percent >= 0 && percent < 10)
            btValue.setTextColor(getColor(R.color.battary_color0));
        else if (percent >= 10 && percent < 20)
            btValue.setTextColor(getColor(R.color.battary_color10));
        else if (percent >= 20 && percent < 30)
            btValue.setTextColor(getColor(R.color.battary_color20));
        else if (percent >= 30 && percent < 40)
            btValue.setTextColor(getColor(R.color.battary_color30));
        else if (percent >= 40 && percent < 50)
            btValue.setTextColor(getColor(R.color.battary_color40));
        else if (percent >= 50)
            btValue.setTextColor(getColor(R.color.battary_color50));
        if (percent >= 0 && percent < 25)
            setBatLayoutState(0);
        else if (percent >= 25 && percent < 50)
            setBatLayoutState(1);
        else if (percent >= 50 && percent < 75)
            setBatLayoutState(2);
        else if (percent >= 75 && percent < 100)
            setBatLayoutState(3);
        else if (percent >= 100)
            setBatLayoutState(4);
    }

    /**
     * Gives the label at index a drawable chosen by its position, with every index from 5 up using
     * button_speed50, and clears the background of all other labels; an index outside 0..10 clears
     * all of them.
     */
    private void setBatTextState(int index) {
        for (int i = 0; i < btTextArray.size(); i++) {
            TextView textView = btTextArray.get(i);
            if (index == i) {
                if (i == 0)
                    textView.setBackground(getDrawable(R.drawable.button_speed0));
                else if (i == 1)
                    textView.setBackground(getDrawable(R.drawable.button_speed10));
                else if (i == 2)
                    textView.setBackground(getDrawable(R.drawable.button_speed20));
                else if (i == 3)
                    textView.setBackground(getDrawable(R.drawable.button_speed30));
                else if (i == 4)
                    textView.setBackground(getDrawable(R.drawable.button_speed40));
                else
                    textView.setBackground(getDrawable(R.drawable.button_speed50));
            } else {
                textView.setBackground(null);
            }
        }
    }

    /**
     * Shows the segments below index and hides the rest. The segment at index is the one
     * blinkRunnable blinks. For index 2, batline20 and batline40 are shown and batline60 blinks. Index
     * 4 shows all four, and nothing blinks.
     */
    private void setBatLayoutState(int index) {
        // Skipped when the level is unchanged, so a running blink is not reset by every packet.
        if (currentIndex != index) {
            for (int i = 0; i < batLayoutArray.size(); i++) {
                LinearLayout linearLayout = batLayoutArray.get(i);
                if (i < index)
                    linearLayout.setVisibility(View.VISIBLE);
                else
                    linearLayout.setVisibility(View.GONE);
            }
        }
        // Stored before the runnable check so a pending tick already toggles the new level's
        // segment.
        currentIndex = index;

        // Starts the loop only when no tick is pending, so repeated packets never stack runnables.
        // Visibility is reset first because the loop above was skipped when the level had not
        // changed, and a stopped blink may have left its segment hidden.
        if (!handler.hasCallbacks(blinkRunnable)) {
            for (int i = 0; i < batLayoutArray.size(); i++) {
                LinearLayout linearLayout = batLayoutArray.get(i);
                if (i < index)
                    linearLayout.setVisibility(View.VISIBLE);
                else
                    linearLayout.setVisibility(View.GONE);
            }
            handler.postDelayed(blinkRunnable, 400);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset before the callbacks are removed, so a tick that still runs returns at once
        // instead of touching the views.
        currentIndex = -1;
        handler.removeCallbacks(blinkRunnable);
        EventBus.getDefault().unregister(StateActivity1.this);
    }
}
