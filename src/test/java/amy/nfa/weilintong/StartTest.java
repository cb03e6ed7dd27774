/*
 * Checks the Application class, the splash image for each theme, and the timed hand-off from
 * LaunchActivity to FirstActivity_New.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.FirstActivity_New;
import amy.nfa.weilintong.NewUI.LaunchActivity;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;

import java.time.Duration;

/** The Application and the launcher entry, the splash by theme, home after 500 ms. */
public class StartTest extends AppTestCase {
    @Test
    public void launchShowsSplashThenHome() {
        assertEquals(MainActivity.class, app.getClass());
        LaunchActivity launch = start(LaunchActivity.class);
        ImageView splash = launch.findViewById(R.id.loImg);
        assertEquals(R.drawable.icon, shadowOf(splash.getDrawable()).getCreatedFromResId());

        // At 400 ms nothing has started. The next 100 ms, 500 ms in all, start the home screen, so
        // the delay is bounded from both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(nextStarted(launch));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(FirstActivity_New.class.getName(), nextStarted(launch).getComponent().getClassName());
        // The splash finishes itself after starting the home screen.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void lightThemeSplash() {
        // The light theme swaps the splash image from icon to icon1.
        SPUtils.put(app, "colorSwitch", false);
        ImageView splash = start(LaunchActivity.class).findViewById(R.id.loImg);
        assertEquals(R.drawable.icon1, shadowOf(splash.getDrawable()).getCreatedFromResId());
    }
}
