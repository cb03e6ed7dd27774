/*
 * Drives ControlActivity over a connection set up by the shared test base. Each of the ten buttons
 * must send one fixed command frame. Incoming reports must move the selected backgrounds and hide
 * or disable buttons by device type. Reports are ignored for 500 ms after a tap. assertSelected
 * checks the whole row of buttons at once, so a stray highlight fails just as a missing one does.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.ControlActivity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

/** The control buttons' frames and the highlights that reports set. */
public class ControlTest extends AppTestCase {
    /**
     * Order matters: index i pairs with frames[i] in the first test, and assertSelected walks this
     * array, so every selectable button has to be listed here.
     */
    private static final int[] BUTTONS = {R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6,
            R.id.bt7, R.id.bt8, R.id.bt9, R.id.bt10};

    @Test
    public void eachButtonSendsItsFrame() {
        ControlActivity control = start(ControlActivity.class);
        connect(control);
        // Each frame is 0xEF, length 05, then five bytes. The fourth byte groups the buttons: 03
        // for bt1 to bt5, 02 for bt6 to bt8, and 01 for bt9 and bt10, the same start and stop
        // frames StatusTest expects.
        String[] frames = {"EF050103030005", "EF050103030500", "EF050103030104", "EF050103030401",
                "EF050103030302", "EF0501030207FF", "EF050103020600", "EF050103020501",
                "EF050103010106", "EF050103010007"};
        for (int i = 0; i < BUTTONS.length; i++) {
            // sent() is read after every click, so each click must yield exactly its own frame,
            // with nothing carried over from the previous click.
            click(control, BUTTONS[i]);
            assertEquals(frames[i], sent());
        }
    }

    @Test
    public void reportsSetHighlightsByDeviceType() {
        ControlActivity control = start(ControlActivity.class);
        connect(control);
        // type 01, charging, DEEP (bt4), speed 05 (bt7)
        feed(report(1, 0, 1, 20, 128, 50, 0, 4, 5));
        // Mode 4 selects bt4, speed 05 on type 01 selects bt7, and charging selects bt9.
        assertSelected(control, R.id.bt4, R.id.bt7, R.id.bt9);
        TextView bt8 = control.findViewById(R.id.bt8);
        assertEquals(View.GONE, bt8.getVisibility());
        assertFalse(bt8.isEnabled());
        assertFalse(control.findViewById(R.id.bt6).isEnabled());
        assertFalse(control.findViewById(R.id.bt9).isEnabled());

        // type 02, not charging, STD (bt1), speed 05 (bt8)
        feed(report(2, 0, 0, 20, 128, 50, 0, 0, 5));
        // On type 02 the same speed 05 lands on bt8 rather than bt7, and not charging moves the
        // highlight to bt10.
        assertSelected(control, R.id.bt1, R.id.bt8, R.id.bt10);
        assertEquals(View.VISIBLE, bt8.getVisibility());
        assertTrue(bt8.isEnabled());
        assertEquals(app.getColor(R.color.white), bt8.getCurrentTextColor());
        // A frame with a single payload byte must leave the highlights as they were.
        feed("EF0110");
        assertSelected(control, R.id.bt1, R.id.bt8, R.id.bt10);
    }

    @Test
    public void tapHoldsReportsOffFor500ms() {
        ControlActivity control = start(ControlActivity.class);
        connect(control);
        click(control, R.id.bt3);
        String std = report(2, 0, 0, 20, 128, 50, 0, 0, 6);
        feed(std);
        // Only bt3 is selected: the tap cleared the earlier highlights, and the report fed within
        // the hold period is dropped.
        assertSelected(control, R.id.bt3);

        // Once 500 ms have passed, the same report applies: mode 0 gives bt1, speed 06 on type 02
        // gives bt7, and not charging gives bt10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        feed(std);
        assertSelected(control, R.id.bt1, R.id.bt7, R.id.bt10);
    }

    /** These buttons, and no others, carry the selected background. */
    private static void assertSelected(Activity control, int... selected) {
        // The failure message is the button's resource entry name, such as bt4, so a mismatch
        // names the button at fault.
        for (int id : BUTTONS) {
            boolean expected = false;
            for (int s : selected) {
                expected |= s == id;
            }
            // The shadow gives the drawable resource that built the background. Selected buttons
            // must use radiusandsolid, and every other button must use something else.
            int background = shadowOf(control.findViewById(id).getBackground()).getCreatedFromResId();
            assertEquals(control.getResources().getResourceEntryName(id), expected,
                    background == R.drawable.radiusandsolid);
        }
    }
}
