/*
 * A settings screen where each of three button pairs writes one boolean preference through
 * SPUtils, and the chosen button of a pair gets the radiusandsolid background while its partner
 * gets radiusandsolid1. initView paints the pairs from the stored values once, in onCreate, and
 * wires every listener. onStart then refreshes the connected device name, the header icon and
 * background, and the label language, and registers a disconnect listener with the shared profile.
 * A click writes its preference at once and restyles only this screen; the home screen picks up
 * the new values when it reads them again in its own onStart.
 */
package amy.nfa.weilintong.NewUI;

import amy.nfa.weilintong.R;
import amy.nfa.weilintong.SPUtils;
import amy.nfa.weilintong.tool.MyProfile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 设置界面: three exclusive button pairs, language (bt1/bt2), sound (bt3/bt4) and colour
 * (bt5/bt6). Each pair is stored as a boolean preference.
 */
public class SettingsActivity extends BaseActivity {

    private RelativeLayout topLayout;
    private ImageView returnImg;
    /**
     * bleNameText holds the connected device name, and t1 to t4 are section labels that change
     * with the language.
     */
    private TextView bt1,bt2,bt3,bt4,bt5,bt6,bleNameText;
    private TextView t1,t2,t3,t4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        applyKitKatTranslucency();
        initView();
    }


    @Override
    protected void onStart() {
        super.onStart();

        applyKitKatTranslucency();
        // The name shows only while a MAC is stored; otherwise it is cleared, so a name left from
        // an earlier visit does not stay on screen.
        if (MyProfile.myProfile().connectedDeviceMac != null){
            bleNameText.setText(MyProfile.myProfile().connectedDeviceName);
        }else {
            bleNameText.setText("");
        }

        boolean colorSwitch = SPUtils.get(SettingsActivity.this, "colorSwitch", true);
        topSetimg.setImageResource(colorSwitch ? R.drawable.top_set_ed : R.drawable.top_set1);


        OnLanguageChanged();
        // Because this runs in onStart, the listener is handed over again every time the screen
        // comes back into view.
        MyProfile.myProfile().startConnectListenBtStatus(btConnectStatusListener);
        if(colorSwitch){
            topLayout.setBackground(getDrawable(R.drawable.juxing));
        }else {
            topLayout.setBackground(getDrawable(R.color.top_color_1));
        }
    }

    /**
     * Only disconnection is acted on; the connected and failed callbacks do nothing.
     */
    private MyProfile.OnBtConnectStatusListener btConnectStatusListener = new MyProfile.OnBtConnectStatusListener() {
        @Override
        public void onDeviceConnected(String name, String localName) {

        }

        @Override
        public void onDeviceDisconnected(String name) {
            Log.d("蓝牙连接状态1", "onDeviceDisconnected: ");
            // The home screen is started without finishing this one, so Settings stays beneath it
            // in the back stack.
            Intent intent = new Intent(SettingsActivity.this,FirstActivity_New.class);
            startActivity(intent);
            bleNameText.setText("");

        }

        @Override
        public void onDeviceConnectionFailed(String name) {

        }
    };


    /**
     * Only the language and colour buttons and the four labels are relabelled; bt3 and bt4 keep
     * their layout text in both languages.
     */
    private void OnLanguageChanged() {
        boolean languageSwitch = SPUtils.get(SettingsActivity.this, "languageSwitch", true);
        if (languageSwitch){

            t1.setText(R.string.set1);
            t2.setText(R.string.set2);
            t3.setText(R.string.set3);
            t4.setText(R.string.set4);

            bt1.setText(R.string.set5);
            bt2.setText(R.string.set6);

            bt5.setText(R.string.set7);
            bt6.setText(R.string.set8);
        }else {

            t1.setText(R.string.set1_en);
            t2.setText(R.string.set2_en);
            t3.setText(R.string.set3_en);
            t4.setText(R.string.set4_en);

            bt1.setText(R.string.set5_en);
            bt2.setText(R.string.set6_en);

            bt5.setText(R.string.set7_en);
            bt6.setText(R.string.set8_en);
        }

    }



    private void initView(){
        topLayout =findViewById(R.id.topLayout);
        returnImg = findViewById(R.id.returnImg);
        bleNameText = findViewById(R.id.bleNameText);
        bt1=findViewById(R.id.bt1);
        bt2=findViewById(R.id.bt2);
        bt3=findViewById(R.id.bt3);
        bt4=findViewById(R.id.bt4);
        bt5=findViewById(R.id.bt5);
        bt6=findViewById(R.id.bt6);

        t1=findViewById(R.id.t1);
        t2=findViewById(R.id.t2);
        t3=findViewById(R.id.t3);
        t4=findViewById(R.id.t4);

        // Button highlights are painted from the stored values only here and by the clicks below,
        // not in onStart.
        boolean languageSwitch = SPUtils.get(SettingsActivity.this, "languageSwitch", true);
        if (languageSwitch){
            bt1.setBackground(getDrawable(R.drawable.radiusandsolid));
            bt2.setBackground(getDrawable(R.drawable.radiusandsolid1));
        }else {
            bt2.setBackground(getDrawable(R.drawable.radiusandsolid));
            bt1.setBackground(getDrawable(R.drawable.radiusandsolid1));
        }
        boolean soundSwitch = SPUtils.get(SettingsActivity.this, "soundSwitch", true);
        if (soundSwitch){
            bt3.setBackground(getDrawable(R.drawable.radiusandsolid));
            bt4.setBackground(getDrawable(R.drawable.radiusandsolid1));
        }else {
            bt4.setBackground(getDrawable(R.drawable.radiusandsolid));
            bt3.setBackground(getDrawable(R.drawable.radiusandsolid1));
        }
        boolean colorSwitch = SPUtils.get(SettingsActivity.this, "colorSwitch", true);
        if (colorSwitch){
            bt5.setBackground(getDrawable(R.drawable.radiusandsolid));
            bt6.setBackground(getDrawable(R.drawable.radiusandsolid1));
        }else {
            bt6.setBackground(getDrawable(R.drawable.radiusandsolid));
            bt5.setBackground(getDrawable(R.drawable.radiusandsolid1));
        }

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt1.setBackground(getDrawable(R.drawable.radiusandsolid));
                bt2.setBackground(getDrawable(R.drawable.radiusandsolid1));
                // OnLanguageChanged reads the preference back, so the put must come before that
                // call for the labels to switch at once.
                SPUtils.put(SettingsActivity.this, "languageSwitch", true);
                OnLanguageChanged();
                MyProfile.myProfile().playSound(SettingsActivity.this);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt2.setBackground(getDrawable(R.drawable.radiusandsolid));
                bt1.setBackground(getDrawable(R.drawable.radiusandsolid1));
                SPUtils.put(SettingsActivity.this, "languageSwitch", false);
                OnLanguageChanged();
                MyProfile.myProfile().playSound(SettingsActivity.this);
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt3.setBackground(getDrawable(R.drawable.radiusandsolid));
                bt4.setBackground(getDrawable(R.drawable.radiusandsolid1));
                SPUtils.put(SettingsActivity.this, "soundSwitch", true);
                // This is the only sound-pair button that plays the click; bt4 writes false and
                // stays silent.
                MyProfile.myProfile().playSound(SettingsActivity.this);
            }
        });
        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt4.setBackground(getDrawable(R.drawable.radiusandsolid));
                bt3.setBackground(getDrawable(R.drawable.radiusandsolid1));
                SPUtils.put(SettingsActivity.this, "soundSwitch", false);
            }
        });
        bt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt5.setBackground(getDrawable(R.drawable.radiusandsolid));
                bt6.setBackground(getDrawable(R.drawable.radiusandsolid1));
                SPUtils.put(SettingsActivity.this, "colorSwitch", true);
                // The header icon and background below use the same mapping as onStart, so the new
                // scheme shows without leaving the screen.
                applyKitKatTranslucency();
                MyProfile.myProfile().playSound(SettingsActivity.this);
                topSetimg.setImageResource(R.drawable.top_set_ed);
                topLayout.setBackground(getDrawable(R.drawable.juxing));
            }
        });
        bt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt6.setBackground(getDrawable(R.drawable.radiusandsolid));
                bt5.setBackground(getDrawable(R.drawable.radiusandsolid1));
                SPUtils.put(SettingsActivity.this, "colorSwitch", false);
                applyKitKatTranslucency();
                MyProfile.myProfile().playSound(SettingsActivity.this);
                topSetimg.setImageResource(R.drawable.top_set1);
                topLayout.setBackground(getDrawable(R.color.top_color_1));
            }
        });

        topHomeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(SettingsActivity.this);
                // This opens the home screen on top; Settings is not finished and stays beneath
                // it.
                Intent intent = new Intent(SettingsActivity.this,FirstActivity_New.class);
                startActivity(intent);
            }
        });
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(SettingsActivity.this);
                // Finishing returns to whatever screen lies beneath this one.
                finish();
            }
        });
        topBleimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile.myProfile().playSound(SettingsActivity.this);
                // When the connection screen is reported running, closing Settings goes back
                // toward it instead of opening a second copy.
                if (checkActivityIsRunning("amy.nfa.weilintong.NewUI.ConnectActivity")){
                    finish();
                }else {
                    Intent intent = new Intent(SettingsActivity.this,ConnectActivity.class);
                    startActivity(intent);
                }

            }
        });

    }



}
