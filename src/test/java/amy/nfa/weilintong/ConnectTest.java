/*
 * Drives the Connect and Control screens against the shadow charger. A tap on a scan entry must
 * show a loading dialog, connect to LISTED and colour the entry; a dropped link must clear the
 * name and colour. Each test expects a drop to start the home screen only when another screen is
 * on top, which it arranges through setTopActivity.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.ConnectActivity;
import amy.nfa.weilintong.NewUI.ControlActivity;
import amy.nfa.weilintong.NewUI.FirstActivity_New;
import amy.nfa.weilintong.tool.MyProfile;

import android.app.Dialog;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Connecting from the scan list through MyProfile. */
public class ConnectTest extends AppTestCase {
    /**
     * The text colour the tests expect on the connected entry's name.
     */
    private static final int CONNECTED = Color.parseColor("#6eddd4");

    @Test
    public void tapConnectsMarksAndADroppedLinkClears() throws IOException {
        // With Connect named as the top activity, the drop below is expected to start no other
        // screen.
        setTopActivity(ConnectActivity.class);
        ConnectActivity connect = start(ConnectActivity.class);
        advertise(CHARGER, "WLT-L01", true);
        Dialog loading = tap(connect, 0);
        waitFor(() -> !loading.isShowing());
        assertEquals(LISTED, MyProfile.myProfile().connectedDeviceMac);
        assertEquals("Connected", MyProfile.myProfile().btDevices.get(LISTED).get("state"));
        assertEquals("WLT-01", text(connect, R.id.bleNameText));
        assertEquals(CONNECTED, entryName(connect, 0).getCurrentTextColor());

        // Closing the feeder ends the app's input stream, the same as the charger dropping the
        // link.
        socketShadow().getInputStreamFeeder().close();
        waitFor(() -> MyProfile.myProfile().connectedDeviceMac == null);
        assertEquals("", text(connect, R.id.bleNameText));
        assertEquals(Color.WHITE, entryName(connect, 0).getCurrentTextColor());
        assertNull(nextStarted(connect));
    }

    @Test
    public void refusedConnectionClosesTheDialog() throws IOException {
        // Every connect on the shared socket now throws, so link posts onDeviceConnectionFailed
        // instead of connecting.
        socketShadow().setConnectException(new IOException("refused"));
        socket().close();
        ConnectActivity connect = start(ConnectActivity.class);
        advertise(CHARGER, "WLT-L01", true);
        Dialog loading = tap(connect, 0);
        waitFor(() -> !loading.isShowing());
        assertNull(MyProfile.myProfile().connectedDeviceMac);
        assertNotEquals(CONNECTED, entryName(connect, 0).getCurrentTextColor());
    }

    @Test
    public void tappingAnotherEntryDropsTheFirst() {
        setTopActivity(ConnectActivity.class);
        ConnectActivity connect = start(ConnectActivity.class);
        advertise(CHARGER, "WLT-L01", true);
        // A second charger, so that position 1 exists.
        advertise("C4:26:0A:0B:0C:0D", "WLT-L02", true);
        Dialog first = tap(connect, 0);
        waitFor(() -> !first.isShowing());

        Dialog second = tap(connect, 1);
        waitFor(() -> !second.isShowing());
        // The second tap is expected to drop the first link through disconnectCurrentDevice, which
        // sets this flag.
        assertTrue(MyProfile.myProfile().disconnectByUser);
        assertEquals("Disconnected", MyProfile.myProfile().btDevices.get(LISTED).get("state"));
        assertNotEquals(CONNECTED, entryName(connect, 0).getCurrentTextColor());
    }

    @Test
    public void dropOnAnotherScreenGoesHome() throws IOException {
        // Unlike the first test, no top activity is set here, so the drop is expected to start
        // FirstActivity_New.
        ControlActivity control = start(ControlActivity.class);
        connect(control);
        assertEquals("WLT_EDR-01", MyProfile.myProfile().connectedDeviceName);
        socketShadow().getInputStreamFeeder().close();
        waitFor(() -> MyProfile.myProfile().connectedDeviceMac == null);
        assertEquals(FirstActivity_New.class.getName(), nextStarted(control).getComponent().getClassName());
    }

    private static Dialog tap(ConnectActivity connect, int position) {
        assertTrue(entry(connect, position).itemView.performClick());
        // The dialog must already be showing when the tap returns, before the link thread has
        // connected.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        return loading;
    }
}
