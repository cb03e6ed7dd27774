/*
 * Shows one charger error as an image, a title and a message, picked from parallel resource tables
 * by a two-digit hexadecimal error code. The code comes first from the "errorCode" extra of the
 * launching intent, read in onCreate, and then from ProfileBean reports delivered by EventBus.
 * Each report either replaces the error shown or closes the screen. languageSwitch picks the
 * tables with or without the _en suffix each time an error is shown, and the screen-size helpers
 * feed only a log line.
 */
package amy.nfa.weilintong.NewUI;

import amy.nfa.weilintong.R;
import amy.nfa.weilintong.SPUtils;
import amy.nfa.weilintong.tool.MyProfile;
import amy.nfa.weilintong.tool.ProfileBean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorActivity extends BaseActivity {


    private RelativeLayout topLayout;
    private TextView bleNameText;
    private ImageView err_img;
    private TextView err_title;

    /**
     * The five tables are parallel and each has seven entries. Position p describes error code
     * p+1, so code "05" uses position 4. Positions 2 and 3 share the same title and image and
     * differ only in their message.
     */
    private int[] err_titles = {R.string.电池未连接, R.string.逆接, R.string.过压流, R.string.过压流, R.string.死电池, R.string.过温, R.string.充电超时};
    private int[] err_titles_en = {R.string.电池未连接_en, R.string.逆接_en, R.string.过压流_en, R.string.过压流_en, R.string.死电池_en, R.string.过温_en, R.string.充电超时_en};
    private int[] err_imgs = {R.drawable.errimg1, R.drawable.errimg2, R.drawable.errimg4, R.drawable.errimg4, R.drawable.errimg5, R.drawable.errimg6, R.drawable.errimg7};
    private int[] err_infos = {R.string.error1, R.string.error2, R.string.error3, R.string.error4, R.string.error5, R.string.error6, R.string.error7};
    private int[] err_infos_en = {R.string.error1_en, R.string.error2_en, R.string.error3_en, R.string.error4_en, R.string.error5_en, R.string.error6_en, R.string.error7_en};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        EventBus.getDefault().register(this);
        applyKitKatTranslucency();
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // An unset preference counts as true and gives the juxing background. It is read on every
        // start, so a change made in settings shows on return.
        boolean colorSwitch = SPUtils.get(this, "colorSwitch", true);
        if (colorSwitch) {
            topLayout.setBackground(getDrawable(R.drawable.juxing));
        } else {
            topLayout.setBackground(getDrawable(R.color.top_color_1));

        }
    }

    private void initView() {
        topLayout = findViewById(R.id.topLayout);
        topHomeImg = findViewById(R.id.topHomeImg);
        topSetimg = findViewById(R.id.topSetimg);
        topBleimg = findViewById(R.id.topBleimg);
        bleNameText = findViewById(R.id.bleNameText);

        err_img = findViewById(R.id.err_img);
        err_title = findViewById(R.id.err_title);


        //Home按钮
        topHomeImg.setImageResource(R.drawable.top_home3);
        //设置按钮
        topSetimg.setImageResource(R.drawable.top_set2);
        //蓝牙按钮
        topBleimg.setImageResource(R.drawable.top_ble2);

        // Read once during onCreate, so the name is not refreshed when the screen comes back to
        // the front.
        if (MyProfile.myProfile().connectedDeviceMac != null) {
            bleNameText.setText(MyProfile.myProfile().connectedDeviceName);
        } else {
            bleNameText.setText("");
        }

        showLaunchError();

    }

    private void showLaunchError() {
        // The launching intent's code is shown before any report arrives.
        Intent intent = getIntent();
        if (intent != null) {
            String errorCode = intent.getStringExtra("errorCode");
            errcodeAction(errorCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileBean data) {
        // Characters 12–13 of each report, read without a checksum check. 00, 01 and 03 close the
        // screen, so code 3 reaches the tables only through the intent. A shorter report has no
        // code and is dropped.
        if (data.getDataString().length() < 14) {
            return;
        }
        String errorCode = data.getDataString().substring(12, 14);
        if (errorCode.equals("00") || errorCode.equals("01") || errorCode.equals("03")) {
            finish();
        } else {
            errcodeAction(errorCode);
        }
    }


    private void errcodeAction(String errorCode) {
        // Parsed as hexadecimal. "07" gives 7 and the last table position, 6. "0A" gives 10, fails
        // the bound check and leaves the screen as it was.
        int index = Integer.parseInt(errorCode, 16);
        if (index - 1 < err_imgs.length) {
            err_img.setImageResource(err_imgs[index - 1]);
            // True, also the default when unset, selects the tables without the _en suffix. Both
            // branches use 13 dip red text and differ only in their string tables.
            boolean languageSwitch = SPUtils.get(this, "languageSwitch", true);
            // getScreen is computed only for this log line.
            Log.d("当前屏幕尺寸:", "onCreate: 手机像素为：screen:" + getScreen());
            msgText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            if (languageSwitch) {
                err_title.setText(err_titles[index - 1]);
                msgText.setText(err_infos[index - 1]);
                msgText.setTextColor(getColor(R.color.red));
            } else {
                err_title.setText(err_titles_en[index - 1]);
                msgText.setText(err_infos_en[index - 1]);
                msgText.setTextColor(getColor(R.color.red));
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取屏幕尺寸
     */
    public double getScreen() {
        double screenSize = getPhysicsScreenSize(this);
        return round(screenSize, 1);
    }

    /**
     * 保留指定小数点
     */
    public static double round(double value, int scale) {
        // Negative scales are rejected because 10 to a negative power is below 1 and truncates to
        // 0 when cast to long.
        if (scale < 0) {
            throw new IllegalArgumentException();
        }
        // Example: round(2.25, 1) multiplies by 10 to get 22.5, Math.round rounds the half up to
        // 23, and 23 / 10.0 returns 2.3.
        long tenPowScale = (long) Math.pow(10, scale);
        long tmp = Math.round(value * tenPowScale);
        return ((double) tmp) / tenPowScale;
    }

    /**
     * 获取物理尺寸
     */
    public static double getPhysicsScreenSize(Context context) {
        // Divides the display's real pixel size, which includes system bars, by xdpi and ydpi to
        // get inches per side, and returns the diagonal. point.x / dm.xdpi divides an int by a
        // float, so nothing is truncated. Example: 1080 by 2340 pixels at 400 dpi gives 2.7 and
        // 5.85 inches and a diagonal of about 6.44, which getScreen rounds to 6.4.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double screenX = Math.pow(point.x / dm.xdpi, 2);
        double screenY = Math.pow(point.y / dm.ydpi, 2);
        double screenInch = Math.sqrt(screenX + screenY);
        return screenInch;
    }

    /**
     * 获取屏幕信息的字符串
     */
    public static String getScreenInfo(Activity context) {
        // Computes the same diagonal as getPhysicsScreenSize but leaves it unrounded, and takes
        // the dpi from getRealMetrics of the activity's display instead of from the resources. The
        // string joins size, densityDpi, width and height as key=value pairs separated by commas.
        DisplayMetrics dm = new DisplayMetrics();
        Display display = context.getWindowManager().getDefaultDisplay();
        display.getRealMetrics(dm);
        Point point = new Point();
        context.getWindowManager().getDefaultDisplay().getRealSize(point);
        double screenX = Math.pow(point.x / dm.xdpi, 2);
        double screenY = Math.pow(point.y / dm.ydpi, 2);
        double screenSize = Math.sqrt(screenX + screenY);
        return "screenSize=" + (screenSize) + ",densityDpi=" + dm.densityDpi + ",width=" + dm.widthPixels
            + ",height=" + dm.heightPixels;
    }


}
