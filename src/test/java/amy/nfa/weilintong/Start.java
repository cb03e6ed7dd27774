/*
 * An entry point to run by hand rather than a check, since it asserts nothing. It prints the
 * Application class, each screen it opens, and the text of four home-screen views. It follows the
 * launcher intent to the splash, advances the main looper by 500 ms, then opens whatever the
 * splash started. It runs on the plain Robolectric runner, not on AppTestCase.
 */
package amy.nfa.weilintong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (README): runs the app under Robolectric, its host here, from the manifest's launcher
 * entry, lets the splash's 500 ms pass, opens the screen it starts and prints what it shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // getLaunchIntentForPackage returns null when the manifest has no launcher entry, and open
        // would then fail with a NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // getNextStartedActivity is null if the splash started nothing within 500 ms, and open
        // then fails the same way.
        Activity home = open(shadowOf(splash).getNextStartedActivity());
        for (int id : new int[] {R.id.tt1, R.id.tt2, R.id.tt3, R.id.msgText}) {
            System.out.println("  " + app.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) home.findViewById(id)).getText());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the class the intent names; the unchecked cast holds only if that class is an
        // Activity.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Open: " + screen.getName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are filled before they are read.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
