/*
 * Exercises FirstActivity_New. It covers the labels under the stored language and colour switches,
 * and the connect entry bg1 with its checks on Bluetooth, location and the scan permission. It
 * also covers the control and status entries, which need a connection, and the top bar icons.
 * Starts are read back one at a time through nextStarted. A test that expects nothing therefore
 * first discards what opening the screen queued.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.ConnectActivity;
import amy.nfa.weilintong.NewUI.ControlActivity;
import amy.nfa.weilintong.NewUI.FirstActivity_New;
import amy.nfa.weilintong.NewUI.SettingsActivity;
import amy.nfa.weilintong.NewUI.StateActivity1;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home screen's labels and entries. */
public class HomeTest extends AppTestCase {
    @Test
    public void labelsFollowLanguageAndTheme() {
        // With no stored switches, the screen shows the non-_en strings and white tt3 text.
        FirstActivity_New home = start(FirstActivity_New.class);
        assertEquals(app.getString(R.string.firstViewString1), text(home, R.id.tt1));
        assertEquals(app.getString(R.string.firstViewString4), text(home, R.id.msgText));
        assertEquals(app.getColor(R.color.white), ((TextView) home.findViewById(R.id.tt3)).getCurrentTextColor());

        SPUtils.put(app, "languageSwitch", false);
        SPUtils.put(app, "colorSwitch", false);
        // A fresh instance is started so it picks up the stored switches.
        home = start(FirstActivity_New.class);
        assertEquals(app.getString(R.string.firstViewString3_en), text(home, R.id.tt3));
        assertEquals(app.getString(R.string.firstViewString4_en), text(home, R.id.msgText));
        assertEquals(app.getColor(R.color.darkgray), ((TextView) home.findViewById(R.id.tt3)).getCurrentTextColor());
    }

    @Test
    public void connectEntryChecksBluetoothLocationAndPermissions() {
        FirstActivity_New home = start(FirstActivity_New.class);
        // With Bluetooth off, the tap shows set11 and opens nothing.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(home, R.id.bg1);
        assertEquals(app.getString(R.string.set11), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both location providers off, the tap neither opens a screen nor shows a toast.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The toast is cleared so the assert below can show that this tap raises no toast of its
        // own.
        ShadowToast.reset();
        click(home, R.id.bg1);
        assertNull(nextStarted(home));
        assertNull(ShadowToast.getLatestToast());

        // One enabled provider, network here, passes the location check. The scan permission is
        // then denied, so the permission request is reached.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        click(home, R.id.bg1);
        assertEquals(Manifest.permission.BLUETOOTH_SCAN, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request is the only intent started; ConnectActivity must not open before
        // the permission is granted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(home).getAction());
        assertNull(nextStarted(home));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        // With Bluetooth, location and BLUETOOTH_SCAN all in place, the tap opens ConnectActivity.
        click(home, R.id.bg1);
        assertEquals(ConnectActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void controlAndStatusOpenOnlyWhileConnected() {
        FirstActivity_New home = start(FirstActivity_New.class);
        // Discards what opening the screen queued, so the null below reflects only the two taps.
        nextStarted(home);
        click(home, R.id.bg2);
        click(home, R.id.bg3);
        assertNull(nextStarted(home));

        connect(home);
        click(home, R.id.bg2);
        // bg2 opens ControlActivity and bg3 opens StateActivity1, not StateActivity.
        assertEquals(ControlActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.bg3);
        assertEquals(StateActivity1.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void topBarOpensConnectAndSettings() {
        FirstActivity_New home = start(FirstActivity_New.class);
        nextStarted(home);
        // No connection is made in this test; the Bluetooth icon opens ConnectActivity anyway.
        click(home, R.id.topBleimg);
        assertEquals(ConnectActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.topSetimg);
        assertEquals(SettingsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
