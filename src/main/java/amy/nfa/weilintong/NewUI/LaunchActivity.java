package amy.nfa.weilintong.NewUI;

import amy.nfa.weilintong.R;
import amy.nfa.weilintong.SPUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class LaunchActivity extends BaseActivity {

     ImageView loImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        applyKitKatTranslucency();
        loImg = findViewById(R.id.loImg);
        // A missing colorSwitch counts as true; the splash icon follows the colour theme.
        boolean colorSwitch = SPUtils.get(this, "colorSwitch",true);
        if(colorSwitch){
            loImg.setImageResource(R.drawable.icon);
        }else {
            loImg.setImageResource(R.drawable.icon1);
        }
        // This Handler is created on the main thread, so the run posts there. The home screen
        // starts after 500 ms, and the splash closes so that back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LaunchActivity.this,FirstActivity_New.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        },500);
    }




}
