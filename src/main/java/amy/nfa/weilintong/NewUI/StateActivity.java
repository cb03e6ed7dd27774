/*
 * Shows the charging state of the connected device from hex frames delivered as ProfileBean
 * events, and lets the user send start and stop charging commands. onCreate builds the view lists
 * and registers with EventBus. onStart then refreshes the device name, labels and top bar colour,
 * listens for disconnects and re-posts the last cached ProfileBean so the screen fills before the
 * next frame arrives. onEvent checks each frame's length and checksum, then sets startIndex and
 * the four value fields, and startIndex drives the button lock and whether the battery bar blinks.
 * The battery percentage selects one highlighted scale button and a stack of bars whose top bar
 * blinkRunnable toggles every 400 ms on the shared handler until onDestroy removes it.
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

public class StateActivity extends BaseActivity {
    private RelativeLayout topLayout;
    private ImageView returnImg;
    private TextView bleNameText;

    /**
     * Label views whose text OnLanguageChanged switches between the two sets of string resources.
     */
    private TextView rightText1;
    private TextView rightText2;
    private TextView rightText3;
    private TextView rightText4;

    private TextView bt1;
    private TextView bt2;
    /**
     * Order matters: index 0 is bt1 and index 1 is bt2, and setStartBtnState locks the button
     * whose index equals startIndex.
     */
    private ArrayList<TextView> startBtnArray=new ArrayList<>();

    private TextView bt0;
    private TextView bt10;
    private TextView bt20;
    private TextView bt30;
    private TextView bt40;
    private TextView bt50;
    private TextView bt60;
    private TextView bt70;
    private TextView bt80;
    private TextView bt90;
    private TextView bt100;

    /**
     * Filled by onEvent: 1 holds voltage, 2 charge current, 3 battery type name, 4 charged amount.
     * Each shows -- when its field reads FFFF or, for the type, when the code is unknown.
     */
    private TextView valueText1;
    private TextView valueText2;
    private TextView valueText3;
    private TextView valueText4;

    private ArrayList<TextView> btTextArray = new ArrayList<>();//电量条按鈕

    private LinearLayout batline20;
    private LinearLayout batline40;
    private LinearLayout batline60;
    private LinearLayout batline80;
    private LinearLayout batline100;
    /**
     * Index i is the bar for (i+1)*20 percent, from batline20 to batline100; setBatLayoutState
     * shows every index below its argument, so this order must hold.
     */
    private ArrayList<LinearLayout> batLayoutArray=new ArrayList<>();

    /**
     * Charging state from the last accepted frame: 0 when the state byte is 01, 1 when it is 00,
     * and -1 for any other value or before the first frame. It selects the button to lock, and the
     * value 1 also stops the blink.
     */
    private int startIndex=-1;

    /**
     * Bar index last passed to setBatLayoutState, or -1 before any frame and after onDestroy;
     * blinkRunnable does nothing when it is outside 0..4.
     */
    private int currentIndex=-1;

    //动画
    private Handler handler=new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);
        //注册
        EventBus.getDefault().register(this);

        // Must run before onStart, which writes to the views that this call looks up.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //半透明状态栏
        applyKitKatTranslucency();

        // The name is shown only when a device MAC is recorded; otherwise the label is cleared.
        if (MyProfile.myProfile().connectedDeviceMac != null) {
            bleNameText.setText(MyProfile.myProfile().connectedDeviceName);
        }else {
            bleNameText.setText("");
        }

        //判断语言
        OnLanguageChanged();

        //监听蓝牙连接断开
        MyProfile.myProfile().startConnectListenBtStatus(btConnectStatusListener);

        // Replays the last received frame through EventBus. Because this activity registered in
        // onCreate and posting happens on the main thread, onEvent runs with it at once, so values
        // show without waiting for the device.
        if(MyProfile.myProfile().profileBean!=null){
            EventBus.getDefault().post(MyProfile.myProfile().profileBean);
        }

        // colorSwitch defaults to true when it has never been saved, and true selects the juxing
        // drawable for the top bar.
        boolean colorSwitch = SPUtils.get(this, "colorSwitch", true);
        if (colorSwitch){
            topLayout.setBackground(getDrawable(R.drawable.juxing));
        }else {
            topLayout.setBackground(getDrawable(R.color.top_color_1));
        }

    }

    private void OnLanguageChanged() {
        //判断语言
        boolean languageSwitch = SPUtils.get(this, "languageSwitch", true);
        // languageSwitch defaults to true; true selects the string resources without the _en
        // suffix, and false selects the _en ones.
        if (languageSwitch){
            rightText1.setText(R.string.电池电压);
            rightText2.setText(R.string.充电AMPS);
            rightText3.setText(R.string.电池类型);
            rightText4.setText(R.string.已充电);

            // The status text follows startIndex, so it reflects the last frame; before any frame
            // startIndex is -1 and the not-charging text shows.
            if (startIndex==0){
                msgText.setText(R.string.充电中);
            }else {
                msgText.setText(R.string.未充电);
            }

            bt1.setText(R.string.开启充电);
            bt2.setText(R.string.关闭充电);
        }else {
            rightText1.setText(R.string.电池电压_en);
            rightText2.setText(R.string.充电AMPS_en);
            rightText3.setText(R.string.电池类型_en);
            rightText4.setText(R.string.已充电_en);

            if (startIndex==0){
                msgText.setText(R.string.充电中_en);
            }else {
                msgText.setText(R.string.未充电_en);
            }

            bt1.setText(R.string.开启充电_en);
            bt2.setText(R.string.关闭充电_en);
        }
    }

    private void initView() {
        topLayout=findViewById(R.id.topLayout);
        returnImg=findViewById(R.id.returnImg);
        bleNameText=findViewById(R.id.bleNameText);
        topHomeImg=findViewById(R.id.topHomeImg);
        topSetimg=findViewById(R.id.topSetimg);
        topBleimg=findViewById(R.id.topBleimg);

        rightText1=findViewById(R.id.rightText1);
        rightText2=findViewById(R.id.rightText2);
        rightText3=findViewById(R.id.rightText3);
        rightText4=findViewById(R.id.rightText4);

        bt1=findViewById(R.id.bt1);//开启
        bt2=findViewById(R.id.bt2);//关闭

        // Added in this order so that a position in startBtnArray matches startIndex.
        startBtnArray.add(bt1);
        startBtnArray.add(bt2);

        bt0=findViewById(R.id.bt0);
        bt10=findViewById(R.id.bt10);
        bt20=findViewById(R.id.bt20);
        bt30=findViewById(R.id.bt30);
        bt40=findViewById(R.id.bt40);
        bt50=findViewById(R.id.bt50);
        bt60=findViewById(R.id.bt60);
        bt70=findViewById(R.id.bt70);
        bt80=findViewById(R.id.bt80);
        bt90=findViewById(R.id.bt90);
        bt100=findViewById(R.id.bt100);

        valueText1=findViewById(R.id.valueText1);
        valueText2=findViewById(R.id.valueText2);
        valueText3=findViewById(R.id.valueText3);
        valueText4=findViewById(R.id.valueText4);

        // Index i must be the button for i*10 percent, since setBatteryValue picks the index as
        // value/10.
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

        batline20=findViewById(R.id.batline20);
        batline40=findViewById(R.id.batline40);
        batline60=findViewById(R.id.batline60);
        batline80=findViewById(R.id.batline80);
        batline100=findViewById(R.id.batline100);

        batLayoutArray.add(batline20);
        batLayoutArray.add(batline40);
        batLayoutArray.add(batline60);
        batLayoutArray.add(batline80);
        batLayoutArray.add(batline100);

        // Back plays the click sound and closes only this screen; the three top icons below start
        // new activities without finishing this one.
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity.this);
                StateActivity.this.finish();
            }
        });
        topHomeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity.this);
                Intent intent=new Intent(StateActivity.this,FirstActivity_New.class);
                startActivity(intent);
            }
        });
        topBleimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity.this);
                Intent intent=new Intent(StateActivity.this,ConnectActivity.class);
                startActivity(intent);
            }
        });
        topSetimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity.this);
                Intent intent=new Intent(StateActivity.this,SettingsActivity.class);
                startActivity(intent);
            }
        });

        // Sends a fixed command string. The buttons and status text do not change here; they
        // update only when the device answers with a frame that onEvent accepts.
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity.this);
                MyProfile.myProfile().sendCommand("EF050103010106");
            }
        });
        // Sends the other fixed command; the screen again updates only from the reply frame.
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(StateActivity.this);
                MyProfile.myProfile().sendCommand("EF050103010007");
            }
        });

    }

    /**
     * Runs on the main thread for each ProfileBean, whether it comes from the device or is
     * replayed by onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileBean profileBean){

        String dataString = profileBean.getDataString();
        // A frame shorter than the 32 characters that the fields below read is dropped.
        if (dataString.length() < 32) return;

        //校验和：最后两位为前面数据的校验值
        String checkSumStr = Utils.getCheckSum(dataString.substring(0, dataString.length() - 2)).toUpperCase();
        // Both sides are upper-cased so a checksum in either letter case matches. A frame whose
        // last two characters differ from the checksum of the rest is ignored and leaves the
        // screen as it was.
        String dataCheckStr = dataString.substring(dataString.length() - 2, dataString.length()).toUpperCase();
        if (!checkSumStr.equals(dataCheckStr)) return;
        Log.d("接收数据-状态", "onEvent: "+dataString);

        // Characters 14-15: 00 gives startIndex 1 and 01 gives 0, so the button matching the
        // current state is the one locked; any other value leaves both buttons enabled.
        String chargeStr = dataString.substring(14, 16);//充电状态 00 停止 01 启动
        switch (chargeStr){
            case "00":
                startIndex=1;
                break;
            case "01":
                startIndex=0;
                break;
            default:
                startIndex=-1;
                break;
        }
        // Status text and buttons update before the battery display, so startIndex is already
        // current for the blink check.
        setStartBtnState();

        String socStr = dataString.substring(24, 26);//电池SOC
        // Two hex characters give 0..255, so the negative branches in setBatteryValue are never
        // taken. Any value of 100 or more shows as full.
        int batValue = Integer.parseInt(socStr, 16);
        setBatteryValue(batValue);

        // Two bytes arrive low byte first: characters 20-21 are the low byte and 22-23 the high
        // byte, swapped here before parsing. For example, 8A00 becomes 008A, which is 138 and
        // shows as 13.80V.
        String batVoltageStr = dataString.substring(22, 24) + dataString.substring(20, 22);//电池电压
        if (batVoltageStr.equals("FFFF")) {
            valueText1.setText("--");
        } else {//直接2位小数

            double voltage = Integer.parseInt(batVoltageStr, 16) * 0.1;
            valueText1.setText(String.format("%.2f", voltage) + "V");
        }

        // Characters 30-31 pick one of six names for codes 00 to 05; any other code shows --.
        String batTypeStr = dataString.substring(30, 32);//电池类型
        String batTypeName="--";
        if (batTypeStr.equals("00")){
            batTypeName="STD";
        }else if (batTypeStr.equals("01")){
            batTypeName="AGM";
        }else if (batTypeStr.equals("02")){
            batTypeName="GEL";
        }else if (batTypeStr.equals("03")){
            batTypeName="LI-LON";
        }else if (batTypeStr.equals("04")){
            batTypeName="DEEP";
        }else if (batTypeStr.equals("05")){
            batTypeName="ISS";
        }
        valueText3.setText(batTypeName);

        // Same low-byte-first layout at characters 16-19, scaled by 0.1; for example 3200 becomes
        // 0032, which is 50 and shows as 5.00A.
        String chargeCurrentStr = dataString.substring(18, 20) + dataString.substring(16, 18);//电池Amps
        if (chargeCurrentStr.equals("FFFF")) {
            valueText2.setText("--");
        } else {//直接2位小数
            double current = Integer.parseInt(chargeCurrentStr, 16) * 0.1;
            valueText2.setText(String.format("%.2f", current) + "A");
        }

        // Characters 26-29 are decoded the same way as the current and also shown with an A
        // suffix.
        String chargedStr = dataString.substring(28, 30) + dataString.substring(26, 28);//已充电
        if (chargedStr.equals("FFFF")) {
            valueText4.setText("--");
        } else {//直接2位小数
            double charged = Integer.parseInt(chargedStr, 16) * 0.1;
            valueText4.setText(String.format("%.2f", charged) + "A");

        }

        Log.d("状态-数据", "onEvent: "+batTypeStr);

    }

    /**
     * Sets the status text by language and startIndex, then gives the button at startIndex the
     * solid drawable and disables it while the other stays enabled. With startIndex -1 both
     * buttons keep the second drawable and stay enabled.
     */
    private void setStartBtnState() {
        //设置文字
        boolean languageSwitch = SPUtils.get(this, "languageSwitch", true);
        if (languageSwitch){
            if (startIndex==0){
                msgText.setText(R.string.充电中);
            }else {
                msgText.setText(R.string.未充电);
            }
        }else {
            if (startIndex==0){
                msgText.setText(R.string.充电中_en);
            }else {
                msgText.setText(R.string.未充电_en);
            }
        }

        for (int i =0;i<startBtnArray.size();i++){
            TextView textView = startBtnArray.get(i);
            if (startIndex==i){
                textView.setBackground(getDrawable(R.drawable.radiusandsolid));
                textView.setEnabled(false);
            }else {
                textView.setBackground(getDrawable(R.drawable.radiusandsolid1));
                textView.setEnabled(true);
            }
        }
    }

    /**
     * Maps the percentage twice: to a scale index of value/10 capped at 10, and to a bar index of
     * value/20 capped at 5. For example, 57 gives scale index 5 and bar index 2. A negative value
     * matches no branch and leaves both displays unchanged.
     */
    private void setBatteryValue(int value) {
        //设置文字数值
        if (value>=0&&value<10){
            setBatTextState(0);
        }else if (value>=10&&value<20){
            setBatTextState(1);
        }else if (value>=20&&value<30){
            setBatTextState(2);
        }else if (value>=30&&value<40){
            setBatTextState(3);
        }else if (value>=40&&value<50){
            setBatTextState(4);
        }else if (value>=50&&value<60){
            setBatTextState(5);
        }else if (value>=60&&value<70){
            setBatTextState(6);
        }else if (value>=70&&value<80){
            setBatTextState(7);
        }else if (value>=80&&value<90){
            setBatTextState(8);
        }else if (value>=90&&value<100){
            setBatTextState(9);
        }else if (value>=100){
            setBatTextState(10);
        }

        //占比高度
        if (value>=0&&value<20){
            setBatLayoutState(0);
        }else if (value>=20&&value<40){
            setBatLayoutState(1);
        }else if (value>=40&&value<60){
            setBatLayoutState(2);
        }else if (value>=60&&value<80){
            setBatLayoutState(3);
        }else if (value>=80&&value<100){
            setBatLayoutState(4);
        }else if (value>=100){
            setBatLayoutState(5);
        }
    }

    /**
     * Only the button at index gets a background and every other one is cleared to null. Indices 0
     * to 4 each have their own drawable, while 5 to 10 all share button_speed50.
     */
    private void setBatTextState(int index) {
        for (int i=0;i<btTextArray.size();i++){
            TextView textView = btTextArray.get(i);
            if (index==i){
                if (i==0){
                    textView.setBackground(getDrawable(R.drawable.button_speed0));
                }else if (i==1){
                    textView.setBackground(getDrawable(R.drawable.button_speed10));
                }else if (i==2){
                    textView.setBackground(getDrawable(R.drawable.button_speed20));
                }else if (i==3){
                    textView.setBackground(getDrawable(R.drawable.button_speed30));
                }else if (i==4){
                    textView.setBackground(getDrawable(R.drawable.button_speed40));
                }else {
                    textView.setBackground(getDrawable(R.drawable.button_speed50));
                }
            }else {
                textView.setBackground(null);
            }
        }
    }

    /**
     * Bars below index are shown and the rest are hidden. The bar at index is the one
     * blinkRunnable toggles.
     */
    private void setBatLayoutState(int index) {
        // Example: index 2 shows batline20 and batline40 and hides the rest, so batline60 is the
        // bar that blinks.
        if (currentIndex!=index){//只有相同的时候不变，不相同才跟着变化
            for (int i=0;i<batLayoutArray.size();i++){
                LinearLayout linearLayout = batLayoutArray.get(i);
                if (i<index){
                    linearLayout.setVisibility(View.VISIBLE);
                }else {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
        currentIndex=index;
        // When no blink is pending (first frame, after blinkRunnable stopped itself, or after an
        // index of 5) the bars are reset and a new blink starts in 400 ms. While one is pending,
        // it simply moves on to the new currentIndex at its next run.
        if (!handler.hasCallbacks(blinkRunnable)){
            for (int i=0;i<batLayoutArray.size();i++){
                LinearLayout linearLayout = batLayoutArray.get(i);
                if (i<index){
                    linearLayout.setVisibility(View.VISIBLE);
                }else {
                    linearLayout.setVisibility(View.GONE);
                }
            }
            handler.postDelayed(blinkRunnable,400);
        }

    }

    /**
     * Toggles the bar at currentIndex and reposts itself every 400 ms. When startIndex is 1 it
     * hides that bar and stops; when currentIndex is outside 0..4, for example 5 with all bars
     * shown, it stops without changing anything. In either case the next setBatLayoutState call
     * restarts it, and with startIndex -1 it keeps blinking.
     */
    private Runnable blinkRunnable=new Runnable() {
        @Override
        public void run() {
            Log.d("动画", "run: "+startIndex+","+currentIndex);
            if(currentIndex>=0&&currentIndex< batLayoutArray.size()){
                if (startIndex==1){
                    // Removes any other pending copy so the blink fully stops while charging is
                    // off.
                    handler.removeCallbacks(blinkRunnable);
                    batLayoutArray.get(currentIndex).setVisibility(View.GONE);
                }else {
                    int visibility = batLayoutArray.get(currentIndex).getVisibility();
                    batLayoutArray.get(currentIndex).setVisibility(visibility==View.GONE?View.VISIBLE:View.GONE);
                    handler.postDelayed(this,400);
                }
            }
        }
    };

    //监听蓝牙连接断开
    private MyProfile.OnBtConnectStatusListener btConnectStatusListener = new MyProfile.OnBtConnectStatusListener() {
        @Override
        public void onDeviceConnected(String name, String address) {

        }

        // On disconnect it opens the home screen and clears the device name, but this activity is
        // not finished here.
        @Override
        public void onDeviceDisconnected(String address) {
            Log.d("蓝牙连接状态1", "onDeviceDisconnected: ");

            //蓝牙断开连接，界面跳转回首页
            Intent intent=new Intent(StateActivity.this,FirstActivity_New.class);
            StateActivity.this.startActivity(intent);
            bleNameText.setText("");
        }

        @Override
        public void onDeviceConnectionFailed(String address) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the pending blink keeps the handler from running this activity's runnable after
        // destruction; currentIndex -1 makes any later run do nothing.
        currentIndex=-1;
        handler.removeCallbacks(blinkRunnable);

        //反注册
        EventBus.getDefault().unregister(this);
    }

}
