/*
 * Pushes reports with fault codes to the home screen and checks three things: ErrorActivity starts
 * once per fault, the code arrives as a two-digit string, and a later report with fault 00
 * finishes the Error screen. The second test repeats the start check after the home screen is
 * recreated.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.ErrorActivity;
import amy.nfa.weilintong.NewUI.FirstActivity_New;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A fault report opens the Error screen once; an OK report closes it. */
public class FaultTest extends AppTestCase {
    @Test
    public void faultOpensErrorOnceAndOkClosesIt() {
        // Language is set to English, so the Error screen must show the _en strings.
        SPUtils.put(app, "languageSwitch", false);
        FirstActivity_New home = start(FirstActivity_New.class);
        connect(home);
        // Discards any start queued while the home screen opened, so the asserts below see only
        // what the reports cause.
        nextStarted(home);
        feed(report(2, 0x03, 1, 20, 128, 50, 0, 0, 5));
        // Fault 03 while charging starts nothing.
        assertNull(nextStarted(home));

        String dead = report(2, 0x05, 0, 0, 20, 0, 0, 0, 5);
        feed(dead);
        Intent alarm = nextStarted(home);
        assertEquals(ErrorActivity.class.getName(), alarm.getComponent().getClassName());
        // The fault byte 0x05 arrives as the extra "05", and that selects the title, message and
        // errimg5 checked below.
        assertEquals("05", alarm.getStringExtra("errorCode"));
        ErrorActivity error = start(ErrorActivity.class, alarm);
        assertEquals(app.getString(R.string.死电池_en), text(error, R.id.err_title));
        assertEquals(app.getString(R.string.error5_en), text(error, R.id.msgText));
        assertEquals(R.drawable.errimg5, shadowOf(((ImageView) error.findViewById(R.id.err_img)).getDrawable()).getCreatedFromResId());

        // A frame that passes its checksum but is too short to hold a fault code.
        feed("EF0110");
        // The same fault again, with the fifth argument 21 instead of 20, must not start a second
        // Error screen.
        feed(report(2, 0x05, 0, 0, 21, 0, 0, 0, 5));
        assertNull(nextStarted(home));
        feed(report(2, 0x00, 0, 0, 21, 0, 0, 0, 5));
        // Fault 00 closes the Error screen that is open.
        assertTrue(error.isFinishing());
    }

    @Test
    public void afterARotationAFaultOpensOneErrorScreen() {
        ActivityController<FirstActivity_New> home = Robolectric.buildActivity(FirstActivity_New.class).setup();
        connect(home.get());
        // Recreating leaves an old and a new instance; the two asserts below require exactly one
        // start between them.
        home.recreate();
        feed(report(2, 0x05, 0, 0, 20, 0, 0, 0, 5));
        assertNotNull(nextStarted(home.get()));
        assertNull(nextStarted(home.get()));
        // Runs the remaining lifecycle so the recreated activity is destroyed before the test
        // ends.
        home.pause().stop().destroy();
    }
}
