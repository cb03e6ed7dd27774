package amy.nfa.weilintong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.tool.MyProfile;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric with the charger played through the Bluetooth shadows: the one
 * RFCOMM socket that every device hands out takes the charger's reports and keeps what the app
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String CHARGER = "C4:25:01:02:03:04";
    protected static final String LISTED = "C4:15:01:02:03:04";

    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Ends the link and the screens, whose registrations outlive a test. */
    @After
    public void tearDownApp() throws IOException {
        if (MyProfile.myProfile().connectedDeviceMac != null) {
            socketShadow().getInputStreamFeeder().close();
            waitFor(() -> MyProfile.myProfile().connectedDeviceMac == null);
        }
        Collections.reverse(controllers);
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        MyProfile.myProfile().btDevices.clear();
        MyProfile.myProfile().profileBean = null;
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(app, activityClass));
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the charger's link runs on its own thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    protected static BluetoothSocket socket() {
        try {
            return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(LISTED)
                    .createRfcommSocketToServiceRecord(UUID.randomUUID());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static ShadowBluetoothSocket socketShadow() {
        return shadowOf(socket());
    }

    /** Connects the charger the way the Connect screen does. */
    protected static void connect(Activity activity) {
        MyProfile.myProfile().initDevice(activity);
        MyProfile.myProfile().connectDevice("WLT_EDR-01", LISTED);
        waitFor(() -> MyProfile.myProfile().connectedDeviceMac != null);
    }

    /** The charger sends this frame; returns once the app has taken it. */
    protected static void feed(String hex) {
        try {
            socketShadow().getInputStreamFeeder().write(bytes(hex));
            socketShadow().getInputStreamFeeder().flush();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> MyProfile.myProfile().profileBean != null
                && MyProfile.myProfile().profileBean.getDataString().equals(hex));
    }

    /** What the app has sent the charger since the last call, as hex. */
    protected static String sent() {
        try {
            InputStream sink = socketShadow().getOutputStreamSink();
            StringBuilder hex = new StringBuilder();
            while (sink.available() > 0) {
                hex.append(String.format("%02X", sink.read()));
            }
            return hex.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A status report: device type, fault, charging, current, voltage, charge %, charged, battery
     * type, speed (16-bit values in 0.1 units, little-endian on the wire), with its checksum.
     */
    protected static String report(int type, int fault, int charging, int current, int voltage,
            int percent, int charged, int batteryType, int speed) {
        String body = String.format("EF10010203%02X%02X%02X%s%s%02X%s%02X%02X", type, fault, charging,
                le(current), le(voltage), percent, le(charged), batteryType, speed);
        int sum = 0;
        for (byte b : bytes(body)) {
            sum += b & 0xFF;
        }
        return body + String.format("%02X", (256 - sum % 256) % 256);
    }

    private static String le(int value) {
        return String.format("%02X%02X", value & 0xFF, (value >> 8) & 0xFF);
    }

    protected static byte[] bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Makes getRunningTasks name this activity as the one on top. */
    protected void setTopActivity(Class<? extends Activity> activityClass) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activityClass);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
