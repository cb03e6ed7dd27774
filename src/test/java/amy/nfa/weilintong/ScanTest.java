/*
 * Feeds advertisements into ConnectActivity's scan, then reads back the listed names and
 * MyProfile's device map. It also covers Bluetooth being off, and a pull-to-refresh after the scan
 * has ended on its own.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.ConnectActivity;
import amy.nfa.weilintong.tool.MyProfile;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** The scan list of chargers. */
public class ScanTest extends AppTestCase {
    @Test
    public void listsEachChargerOnceRenamedWithItsClassicAddress() {
        ConnectActivity connect = start(ConnectActivity.class);
        advertise(CHARGER, "WLT-L01", true);
        advertise("C4:05:0A:0B:0C:0D", "WLT_BLE-02", true);
        // false marks a device that the list must leave out.
        advertise("C4:35:0A:0B:0C:0D", "Lamp", false);
        // A repeated advertisement must not add a second row.
        advertise(CHARGER, "WLT-L01", true);
        // Manufacturer data as the last structure, ending the record.
        advertise("C4:36:0A:0B:0C:0D", "WLT-L04", bytes("02010606FF574C540102"));

        // Names are shown rewritten: WLT-L01 becomes WLT-01, WLT_BLE-02 becomes WLT_EDR-02, and
        // Lamp is absent.
        assertEquals(Arrays.asList("WLT-01", "WLT_EDR-02", "WLT-04"), listed(connect));
        // The map entry is found under LISTED, not under the advertised address, and holds the
        // rewritten name.
        assertEquals("WLT-01", MyProfile.myProfile().btDevices.get(LISTED).get("name"));
        assertEquals("Disconnected", MyProfile.myProfile().btDevices.get("C4:F5:0A:0B:0C:0D").get("state"));
    }

    @Test
    public void bluetoothOffShowsToastAndDoesNotScan() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        start(ConnectActivity.class);
        assertEquals(app.getString(R.string.set11), ShadowToast.getTextOfLatestToast());
        // No LE scan callback is registered, so no scan was started.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void pullToRefreshScansAgain() {
        ConnectActivity connect = start(ConnectActivity.class);
        advertise(CHARGER, "WLT-L01", true);
        // Twelve seconds of main-looper time let the scan end by itself; afterwards no LE callback
        // remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());

        SwipeRefreshLayout swipe = connect.findViewById(R.id.swipeLayout);
        // No swipe gesture is simulated; the listener the layout holds in mListener is called
        // directly instead.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idle();
        // The refresh empties the old list before any new results arrive.
        assertEquals(Arrays.asList(), listed(connect));
        advertise("C4:26:0A:0B:0C:0D", "WLT-L03", true);
        assertEquals(Arrays.asList("WLT-03"), listed(connect));
    }
}
