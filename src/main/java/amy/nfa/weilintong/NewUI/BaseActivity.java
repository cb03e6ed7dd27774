/*
 * Wraps every screen in a shared frame: setContentView inflates activity_base, places the page
 * layout inside its background view and keeps the bar views as fields. A static list records which
 * activities exist between onCreate and onDestroy, so one screen can ask whether another is still
 * alive. Subclasses must call setContentView before they touch the bar fields or call
 * applyKitKatTranslucency, because both use views that are found there.
 */
package amy.nfa.weilintong.NewUI;

import amy.nfa.weilintong.R;
import amy.nfa.weilintong.SPUtils;
import amy.nfa.weilintong.databinding.ActivityBaseBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen's base: its page layout sits in activity_base, between the top bar (home,
 * Bluetooth and settings icons) and the bottom bar with msgText.
 */
public class BaseActivity extends Activity {
    /** The app's activities from onCreate to onDestroy. */
    private static final List<Activity> aliveActivities = new ArrayList<>();

    protected ImageView topHomeImg;
    protected ImageView topSetimg;
    protected ImageView topBleimg;
    protected TextView msgText;
    protected Activity curActivity;
    private RelativeLayout bgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curActivity = this;
        aliveActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        aliveActivities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        ActivityBaseBinding base = ActivityBaseBinding.inflate(getLayoutInflater());
        // Inflating against bgView without attaching it gives the page
        // RelativeLayout.LayoutParams, which the cast below relies on. The two rules then keep the
        // page clear of both bars.
        View page = getLayoutInflater().inflate(layoutResID, base.bgView, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) page.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.top);
        params.addRule(RelativeLayout.ABOVE, R.id.botView);
        base.bgView.addView(page);
        super.setContentView(base.getRoot());
        bgView = base.bgView;
        topHomeImg = base.topHomeImg;
        topSetimg = base.topSetimg;
        topBleimg = base.topBleimg;
        msgText = base.msgText;
    }

    /** Translucent status bar, and the page background of the colour theme: dark unless colorSwitch is false. */
    protected void applyKitKatTranslucency() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A missing colorSwitch value reads as true.
        boolean colorSwitch = SPUtils.get(this, "colorSwitch", true);
        bgView.setBackgroundColor(getColor(colorSwitch ? R.color.darkgray : R.color.white));
    }

    /** True while an activity of the named class is alive in the app. */
    protected boolean checkActivityIsRunning(String className) {
        for (Activity activity : aliveActivities) {
            // Compares fully qualified names, so the caller passes the class's getName(), not its
            // simple name. A paused or stopped activity still counts until it is destroyed.
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
