/*
 * The home screen restyles its labels, divider lines and top icon from two stored boolean
 * preferences each time it starts, and sends its three tiles and two top icons to other screens,
 * each click handler playing the click sound first. The connection tile checks Bluetooth, the
 * location service and permissions before it opens the connection screen, while the control and
 * data tiles open only when the shared profile holds a connected device MAC. While the activity
 * lives it is registered on the default EventBus. Each ProfileBean posted is checked for even
 * length, a minimum size and its checksum before one byte is read as a fault code that may open
 * the error screen.
 */
package amy.nfa.weilintong.NewUI;

import amy.nfa.weilintong.BleRssiDevice;
import amy.nfa.weilintong.R;
import amy.nfa.weilintong.SPUtils;
import amy.nfa.weilintong.Utils;
import amy.nfa.weilintong.tool.MyProfile;
import amy.nfa.weilintong.tool.ProfileBean;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.heaton.blelibrary.ble.Ble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首界面: the home screen with three entries. It re-reads the language and colour preferences on
 * every start and watches incoming BLE frames for fault codes.
 */
public class FirstActivity_New extends BaseActivity  {
    private TextView tt1,tt2,tt3;
    private RelativeLayout bg1,bg2,bg3;
    private RelativeLayout line1,line2,line3,line4;
    private RelativeLayout contentView;
    /**
     * Taken once when the activity is built; the first tile's Bluetooth check is skipped when this
     * is null.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_new);
        // Registration, until onDestroy, is what lets onEvent receive ProfileBean posts on the main
        // thread.
        EventBus.getDefault().register(this);
        contentView=findViewById(R.id.contentView);
        // topHomeImg, msgText, topBleimg and topSetimg are not declared in this class but
        // inherited, so they are ready to use here.
        applyKitKatTranslucency();
        // Must run in onCreate, because Android calls onCreate before onStart and onStart writes
        // to the views that initView looks up.
        initView();
        // Requested with no listener, so nothing on this screen depends on the outcome of this
        // first request.
        Utils.checkPermissions(this, null);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A home screen that is gone, such as the one a rotation replaces, no longer takes frames.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        applyKitKatTranslucency();

        // OnLanguageChanged sets the tile text colour by language, and the lines below then
        // overwrite it by colour scheme, so colour wins. With English chosen (false) and
        // colorSwitch true, the tiles end up white, not darkgray.
        OnLanguageChanged();
        // A missing key reads as true, so a fresh install gets the white scheme.
        boolean colorSwitch = SPUtils.get(this, "colorSwitch", true);
        topHomeImg.setImageResource(colorSwitch?R.drawable.top_home_ed:R.drawable.top_home2);
        tt1.setTextColor(getColor(colorSwitch ? R.color.white : R.color.darkgray));
        tt2.setTextColor(getColor(colorSwitch ? R.color.white : R.color.darkgray));
        tt3.setTextColor(getColor(colorSwitch ? R.color.white : R.color.darkgray));
        line1.setBackgroundColor(getColor(colorSwitch ? R.color.white : R.color.darkgray));
        line2.setBackgroundColor(getColor(colorSwitch ? R.color.white : R.color.darkgray));
        line3.setBackgroundColor(getColor(colorSwitch ? R.color.white : R.color.darkgray));
        line4.setBackgroundColor(getColor(colorSwitch ? R.color.white : R.color.darkgray));
    }
    //接受ble数据回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileBean profileBean) {
        // A hex string in which each byte takes two characters.
        String frame = profileBean.getDataString();

        // An odd length cannot be whole bytes, and a frame shorter than 14 characters holds no
        // fault code, so either is dropped silently.
        if (frame.length()%2 != 0 || frame.length() < 14){
            return;
        }
        // The checksum covers every character except the last two, which carry the sent checksum;
        // both are upper-cased so hex case does not matter. For a 16-character frame, characters 0
        // to 13 are summed and compared with characters 14 and 15.
        String checkSum = Utils.getCheckSum(frame.substring(0,frame.length()-2)).toUpperCase();
        String frameCheckSum = frame.substring(frame.length()-2).toUpperCase();
        if (!checkSum.equals(frameCheckSum)){
            return;
        }
        Log.d("接收数据-首页", "onEvent: " + frame);
        //故障告警处理
        String errorCode = frame.substring(12,14);
        Log.d("故障信息", "onEvent: "+errorCode);
        // 00, 01 and 03 count as no fault; any other value, such as "02", is treated as a fault.
        if (!errorCode.equals("00")&&!errorCode.equals("01")&&!errorCode.equals("03")){
            // Frames keep arriving while a fault lasts, so the error screen is started only when
            // it is not already reported as running.
            if (!checkActivityIsRunning("amy.nfa.weilintong.NewUI.ErrorActivity")) {
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("errorCode",errorCode);
                startActivity(intent);
            }

        }
    }


    /**
     * true selects the base string resources and false selects the _en ones; the text colour set
     * here is replaced by onStart straight afterwards.
     */
    private void OnLanguageChanged() {
        boolean languageSwitch = SPUtils.get(this, "languageSwitch", true);
        if (languageSwitch){
            tt1.setTextColor(getColor(R.color.white));
            tt2.setTextColor(getColor(R.color.white));
            tt3.setTextColor(getColor(R.color.white));
            tt1.setText(R.string.firstViewString1);
            tt2.setText(R.string.firstViewString2);
            tt3.setText(R.string.firstViewString3);
           msgText.setText(R.string.firstViewString4);
        }else {
            tt1.setTextColor(getColor(R.color.darkgray));
            tt2.setTextColor(getColor(R.color.darkgray));
            tt3.setTextColor(getColor(R.color.darkgray));
            tt1.setText(R.string.firstViewString1_en);
            tt2.setText(R.string.firstViewString2_en);
            tt3.setText(R.string.firstViewString3_en);
            msgText.setText(R.string.firstViewString4_en);
        }

    }



    private void initView(){
        bg1 = findViewById(R.id.bg1);
        bg2 = findViewById(R.id.bg2);
        bg3 = findViewById(R.id.bg3);
        tt1 = findViewById(R.id.tt1);
        tt2 = findViewById(R.id.tt2);
        tt3 = findViewById(R.id.tt3);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        line4 = findViewById(R.id.line4);
        bg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(FirstActivity_New.this);
                // When Bluetooth is off, a short toast in the chosen language is shown and nothing
                // further happens.
                if (ble!=null && !ble.isBleEnable()){
                    //检测蓝牙是否打开

                    if (SPUtils.get(FirstActivity_New.this, "languageSwitch", true)){
                        Toast.makeText(FirstActivity_New.this,R.string.set11,Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(FirstActivity_New.this,R.string.set11_en,Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                //判断GPS是否打开
                boolean isok = MyProfile.myProfile().isLocServiceEnable(FirstActivity_New.this);
                // With the location service off the click stops here with no message from this
                // class.
                if (!isok){
                    return;
                }

              //检测蓝牙权限
                Utils.checkPermissions(FirstActivity_New.this, new Utils.OnCheckPermissionsListener() {
                    @Override
                    public void onResult(Boolean isok) {
                        if(isok){
                            //跳转连接界面
                            Intent intent = new Intent(FirstActivity_New.this,ConnectActivity.class);
                            startActivity(intent);
                        }
                    }

                });
            }
        });

        bg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(FirstActivity_New.this);
                //判断蓝牙是否连接
                if (MyProfile.myProfile().connectedDeviceMac != null) {
                    //跳转控制界面
                    Intent intent = new Intent(FirstActivity_New.this,ControlActivity.class);
                    startActivity(intent);
                }
            }
        });

        bg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(FirstActivity_New.this);
                //判断蓝牙是否连接
                if (MyProfile.myProfile().connectedDeviceMac != null) {
                    //跳转数据界面
                    Intent intent = new Intent(FirstActivity_New.this,StateActivity1.class);
                    startActivity(intent);
                }
            }
        });


        // Unlike the first tile, this icon opens the connection screen without checking Bluetooth,
        // location or permissions.
        topBleimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(FirstActivity_New.this);
                //跳转连接界面
                Intent intent = new Intent(FirstActivity_New.this,ConnectActivity.class);
                startActivity(intent);
            }
        });

        topSetimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(FirstActivity_New.this);
                //跳转设置界面
                Intent intent = new Intent(FirstActivity_New.this,SettingsActivity.class);
                startActivity(intent);
            }
        });
    }






}
