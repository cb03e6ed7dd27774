/*
 * Base for the app's Robolectric tests. Before each test it grants the permissions, enables GPS
 * and Bluetooth, and detaches the shared MyProfile from earlier screens; after each test it ends
 * any open link and destroys the screens it started. The charger side runs through the shadow
 * socket: write and feed push bytes into the app's input stream, sent drains what the app wrote,
 * and report builds a status frame. The link reads on its own thread and posts to the main looper,
 * which runs only when idled, so waitFor polls and idles until a condition holds.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.tool.MyProfile;
import amy.nfa.weilintong.tool.ProfileBean;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric with the charger played through the Bluetooth shadows: the one
 * RFCOMM socket that every device hands out takes the charger's reports and keeps what the app
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The tests advertise under CHARGER but expect the connection to go to LISTED, the address
     * every socket helper uses.
     */
    protected static final String CHARGER = "C4:25:01:02:03:04";
    protected static final String LISTED = "C4:15:01:02:03:04";

    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // The same three permissions that Utils.checkPermissions asks for, so it reports true
        // without making a request.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        // With GPS on, MyProfile.isLocServiceEnable returns true.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The profile outlives a test: no screen of an earlier one may hear this one's link.
        MyProfile.myProfile().startConnectListenBtStatus(null);
        MyProfile.myProfile().disconnectByUser = false;
    }

    /** Ends the link and the screens, whose registrations outlive a test. */
    @After
    public void tearDownApp() throws IOException {
        if (MyProfile.myProfile().connectedDeviceMac != null) {
            // Ending the input stream makes the link's read return and post the disconnect.
            // Waiting for it keeps the link thread and its events from reaching the next test.
            socketShadow().getInputStreamFeeder().close();
            waitFor(() -> MyProfile.myProfile().connectedDeviceMac == null);
        }
        // Screens are destroyed newest first; those the test already destroyed are skipped.
        Collections.reverse(controllers);
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // MyProfile is a singleton, so its scan entries and last frame are reset here.
        MyProfile.myProfile().btDevices.clear();
        MyProfile.myProfile().profileBean = null;
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(app, activityClass));
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; idle then runs
        // whatever those steps posted.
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
        // Gives up after 5000 ms. It polls every 5 ms and runs the main looper each round so that
        // the link thread's posted events take effect.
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
        // performClick returns true only when the view has a click listener, so this also checks
        // that one is set.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    protected static BluetoothSocket socket() {
        try {
            // The UUID differs from the app's SPP one; the tests rely on this returning the socket
            // the app connected through.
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
        // Returns only after the connected event has run on the main thread.
        waitFor(() -> MyProfile.myProfile().connectedDeviceMac != null);
    }

    /** The charger sends these bytes. */
    protected static void write(String hex) {
        try {
            // Flushing lets the app's blocked read return with these bytes. Repeated calls can
            // deliver one frame in pieces, which the reader joins.
            socketShadow().getInputStreamFeeder().write(bytes(hex));
            socketShadow().getInputStreamFeeder().flush();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The charger sends this frame; returns once every screen has taken it without throwing. */
    protected static void feed(String frame) {
        Receiver receiver = new Receiver();
        // Registered before writing, so the frame cannot pass before this receiver listens. The
        // frame text must be upper-case hex, as getDataString gives it, or the wait never ends.
        EventBus.getDefault().register(receiver);
        write(frame);
        waitFor(() -> receiver.frames.contains(frame));
        EventBus.getDefault().unregister(receiver);
        // EventBus posts a SubscriberExceptionEvent when a subscriber throws, so an empty list
        // means no screen failed on this frame.
        assertEquals(Collections.emptyList(), receiver.failures);
    }

    /** Registered after the screens, so it takes each frame after them. */
    public static class Receiver {
        final List<String> frames = new CopyOnWriteArrayList<>();
        final List<Throwable> failures = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(ProfileBean bean) {
            frames.add(bean.getDataString());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onFailure(SubscriberExceptionEvent event) {
            failures.add(event.throwable);
        }
    }

    /** What the app has sent the charger since the last call, as hex. */
    protected static String sent() {
        try {
            // Reads everything available, so each call returns only the bytes written since the
            // previous call, or "" if nothing was sent.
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
        // The length byte 10 (16) counts the 15 bytes after it plus the checksum. Single-byte
        // fields must be 0..255, or %02X prints three digits and shifts the frame; le masks the
        // 16-bit fields.
        String body = String.format("EF10010203%02X%02X%02X%s%s%02X%s%02X%02X", type, fault, charging,
                le(current), le(voltage), percent, le(charged), batteryType, speed);
        int sum = 0;
        for (byte b : bytes(body)) {
            sum += b & 0xFF;
        }
        // Example: report(1, 0, 1, 100, 540, 80, 25, 2, 3) has body bytes summing to 503. 503 %
        // 256 = 247 and 256 - 247 = 9, so the checksum is "09", as Utils.getCheckSum also gives.
        // The outer % 256 turns a multiple of 256 into "00".
        return body + String.format("%02X", (256 - sum % 256) % 256);
    }

    private static String le(int value) {
        // Low byte first: 540 (0x021C) becomes "1C02"; bits above 16 are dropped.
        return String.format("%02X%02X", value & 0xFF, (value >> 8) & 0xFF);
    }

    protected static byte[] bytes(String hex) {
        // Two hex digits per byte; an odd last digit is ignored.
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
        // The shadow's getRunningTasks then returns just this one task.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    protected static Intent nextStarted(Activity activity) {
        // Takes the oldest started intent not yet taken, or null when the activity started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** An advert with flags, manufacturer data (574c54 for a charger) and the name, padded as received. */
    protected static void advertise(String address, String name, boolean charger) {
        // Builds AD structures as length, type and data: flags (type 01), manufacturer data (type
        // FF, five bytes) and the complete local name (type 09). For "WLT-L01" the name part is 08
        // 09 plus seven bytes, 19 bytes in all, then zero-filled to 62. Names over 50 characters
        // are cut by the padding.
        StringBuilder hex = new StringBuilder("020106").append(charger ? "06FF574C540102" : "06FF4C0002150A");
        hex.append(String.format("%02X09", name.length() + 1));
        for (char c : name.toCharArray()) {
            hex.append(String.format("%02X", (int) c));
        }
        advertise(address, name, Arrays.copyOf(bytes(hex.toString()), 62));
    }

    /** An advert with this record, as received. */
    protected static void advertise(String address, String name, byte[] record) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // Reaches only callbacks registered by a running LE scan, so nothing arrives unless the
        // screen under test is scanning. Every advert reports RSSI -60.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            callback.onLeScan(device, -60, record);
        }
        idle();
    }

    /** The scan list's entry at this position, laid out. */
    protected static RecyclerView.ViewHolder entry(Activity connect, int position) {
        RecyclerView list = connect.findViewById(R.id.recyclerView);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create holders for the
        // rows that fit. A row outside that area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    protected static TextView entryName(Activity connect, int position) {
        return entry(connect, position).itemView.findViewById(R.id.tv_BlenName);
    }

    protected static List<String> listed(Activity connect) {
        List<String> names = new ArrayList<>();
        RecyclerView list = connect.findViewById(R.id.recyclerView);
        // Reads every adapter position, so all rows must fit in the laid-out area.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(entryName(connect, i).getText().toString());
        }
        return names;
    }
}
