/*
 * Taps one button of each SettingsActivity pair: bt1/bt2 for language, bt3/bt4 for sound and
 * bt5/bt6 for colour. It then checks the stored switches, this screen's own texts and colours, a
 * reopened SettingsActivity, and ControlActivity. The helpers below read a view's drawable
 * resource and its plain background colour.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.ControlActivity;
import amy.nfa.weilintong.NewUI.SettingsActivity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;

/** The three setting pairs persist, apply at once and show on the other screens. */
public class SettingsTest extends AppTestCase {
    @Test
    public void pairsPersistAndApply() {
        SettingsActivity settings = start(SettingsActivity.class);
        // Defaults: bt1 of the language pair is selected (radiusandsolid) and bt2 is not
        // (radiusandsolid1).
        assertEquals(R.drawable.radiusandsolid, background(settings, R.id.bt1));
        assertEquals(R.drawable.radiusandsolid1, background(settings, R.id.bt2));

        click(settings, R.id.bt2);
        click(settings, R.id.bt4);
        click(settings, R.id.bt6);
        // The default passed to get is true, so false here means a false value was stored.
        assertFalse(SPUtils.get(app, "languageSwitch", true));
        assertFalse(SPUtils.get(app, "soundSwitch", true));
        assertFalse(SPUtils.get(app, "colorSwitch", true));
        assertEquals(app.getString(R.string.set2_en), text(settings, R.id.t2));
        assertEquals(app.getString(R.string.set8_en), text(settings, R.id.bt6));
        assertEquals(R.drawable.radiusandsolid, background(settings, R.id.bt6));
        // The light colour set applies to this screen at once, without reopening it.
        assertEquals(R.drawable.top_set1, shadowOf(((ImageView) settings.findViewById(R.id.topSetimg)).getDrawable()).getCreatedFromResId());
        assertEquals(app.getColor(R.color.top_color_1), color(settings, R.id.topLayout));
        assertEquals(app.getColor(R.color.white), color(settings, R.id.bgView));

        // A new instance reads the stored choices back: bt2 and bt4 are selected, and bt5 no
        // longer is.
        SettingsActivity again = start(SettingsActivity.class);
        assertEquals(R.drawable.radiusandsolid, background(again, R.id.bt2));
        assertEquals(R.drawable.radiusandsolid, background(again, R.id.bt4));
        assertEquals(R.drawable.radiusandsolid1, background(again, R.id.bt5));

        ControlActivity control = start(ControlActivity.class);
        // ControlActivity has not been opened before, yet it starts in English with the light top
        // colour.
        assertEquals(app.getString(R.string.选择电池类型_en), text(control, R.id.t1));
        assertEquals(app.getString(R.string.set10_en), text(control, R.id.msgText));
        assertEquals(app.getColor(R.color.top_color_1), color(control, R.id.topLayout));
    }

    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int color(Activity activity, int id) {
        // Throws ClassCastException unless the background is a ColorDrawable, so this only works
        // on views with a plain colour background.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }
}
