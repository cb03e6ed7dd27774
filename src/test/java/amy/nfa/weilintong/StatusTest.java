/*
 * Feeds one report to each status screen, StateActivity1 and the older StateActivity. It checks
 * how each one formats voltage, current, battery kind and charge, then checks the frames their
 * buttons send. The one-byte frame fed after the report checks that a short frame leaves the shown
 * values unchanged.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.StateActivity;
import amy.nfa.weilintong.NewUI.StateActivity1;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

/** The status screens show a report and send start and stop. */
public class StatusTest extends AppTestCase {
    /** Type 01, charging, 5.2 A, 12.8 V, 60 %, 3.4 charged, Li-ion, speed 07. */
    private static final String REPORT = report(1, 0, 1, 52, 128, 60, 34, 3, 7);

    @Test
    public void statusScreenShowsReportAndSendsStartStop() {
        StateActivity1 status = start(StateActivity1.class);
        connect(status);
        feed(REPORT);
        feed("EF0110");
        // Tenths are shown with two decimals: 128 becomes 12.80V, and 52 becomes 5.20A on
        // valueText4.
        assertEquals("12.80V", text(status, R.id.valueText1));
        assertEquals("0.8A", text(status, R.id.valueText2));
        assertEquals("Li-ion", text(status, R.id.valueText3));
        assertEquals("5.20A", text(status, R.id.valueText4));
        assertEquals("60%", text(status, R.id.btValue));
        // At 60 %, the percent text takes the battary_color50 colour.
        assertEquals(app.getColor(R.color.battary_color50), ((TextView) status.findViewById(R.id.btValue)).getCurrentTextColor());
        assertEquals(app.getString(R.string.充电中), text(status, R.id.msgText));
        // The level line at 60 % blinks: it is off now, on at 400 ms, and off again at 800 ms,
        // while batline40 stays lit.
        assertTrue(shown(status.findViewById(R.id.batline40)));
        assertFalse(shown(status.findViewById(R.id.batline60)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(shown(status.findViewById(R.id.batline60)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(shown(status.findViewById(R.id.batline60)));

        click(status, R.id.bt1);
        click(status, R.id.bt2);
        // sent() returns both frames back to back in tap order: start from bt1, then stop from
        // bt2.
        assertEquals("EF050103010106EF050103010007", sent());
    }

    @Test
    public void olderStatusScreenShowsReportInTenPercentSteps() {
        StateActivity status = start(StateActivity.class, new Intent(app, StateActivity.class));
        connect(status);
        feed(REPORT);
        feed("EF0110");
        assertEquals("12.80V", text(status, R.id.valueText1));
        assertEquals("5.20A", text(status, R.id.valueText2));
        // Battery kind 3 reads LI-LON here but Li-ion on the newer screen. valueText4 shows the
        // charged value 34 as 3.40A.
        assertEquals("LI-LON", text(status, R.id.valueText3));
        assertEquals("3.40A", text(status, R.id.valueText4));
        // 60 % highlights the bt60 step with button_speed50 and leaves bt50 with no background.
        assertEquals(R.drawable.button_speed50, shadowOf(status.findViewById(R.id.bt60).getBackground()).getCreatedFromResId());
        assertEquals(null, status.findViewById(R.id.bt50).getBackground());
        assertTrue(shown(status.findViewById(R.id.batline60)));
        assertFalse(shown(status.findViewById(R.id.batline80)));

        click(status, R.id.bt2);
        // On this screen, bt2 sends the stop frame.
        assertEquals("EF050103010007", sent());
    }
}
