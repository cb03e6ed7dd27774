/*
 * Holds the app's one connection to the charger. connectDevice starts a thread that opens an
 * RFCOMM socket, then reads incoming bytes and cuts them into frames until the stream ends. The
 * public connection fields, the btDevices states and all listener calls are changed on the main
 * thread through posts. The socket is shared with sendCommand and disconnectCurrentDevice through
 * a volatile field. Closing the socket, from either side, ends the read loop; the link thread then
 * closes the socket and posts the disconnected event.
 */
package amy.nfa.weilintong.tool;

import amy.nfa.weilintong.R;
import amy.nfa.weilintong.SPUtils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The link to the charger: a classic Bluetooth SPP socket to the address that the scan lists.
 * Each frame read from it is posted through EventBus as a ProfileBean; connection events go to the
 * one listener that the current screen set, on the main thread.
 */
public class MyProfile {
    private static final String TAG = "MyProfile";
    /**
     * The standard Serial Port Profile UUID that classic SPP devices expose.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final MyProfile instance = new MyProfile();

    /** Address and name of the connected charger; null while nothing is connected. */
    public String connectedDeviceMac;
    public String connectedDeviceName;
    /** Set when the app itself drops the link, cleared on the next connection. */
    public boolean disconnectByUser;
    /** The scan's entries by listed address: name, state and address. */
    public final Map<String, Map<String, String>> btDevices = new HashMap<>();
    /** The last frame received. */
    public volatile ProfileBean profileBean;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Read when each posted event runs, not when it was posted, so an event goes to whichever
     * listener is set at that moment. A null listener drops the event.
     */
    private OnBtConnectStatusListener listener;
    /**
     * Non-null only from a successful connect until the link ends. sendCommand and
     * disconnectCurrentDevice read it from other threads.
     */
    private volatile BluetoothSocket socket;
    private Thread linkThread;

    public static MyProfile myProfile() {
        return instance;
    }

    public void initDevice(Activity activity) {
        // Must run before connectDevice, because the link thread opens its socket through this
        // adapter.
        bluetoothAdapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** From now on connection events go to this listener. */
    public void startConnectListenBtStatus(OnBtConnectStatusListener listener) {
        this.listener = listener;
    }

    public void connectDevice(final String name, final String address) {
        // Each link thread waits for the one before it, and that thread ends only when its stream
        // ends. A link that is still open must therefore be closed, by disconnectCurrentDevice or
        // by the charger, before the new one can connect.
        final Thread previous = linkThread;
        linkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The previous link ends first, so its disconnect event comes before this one's.
                if (previous != null) {
                    try {
                        previous.join();
                    } catch (InterruptedException e) {
                        // An interrupt while waiting cancels this connection: nothing is opened
                        // and no event is posted.
                        return;
                    }
                }
                link(name, address);
            }
        });
        linkThread.start();
    }

    private void link(final String name, final String address) {
        final BluetoothSocket linkSocket;
        try {
            linkSocket = bluetoothAdapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks until the socket opens or fails, which is why link runs off the main
            // thread.
            linkSocket.connect();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "connect " + address + ": " + e);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDeviceConnectionFailed(name);
                    }
                }
            });
            return;
        }
        // The socket is published before the connected event runs, so sendCommand can already
        // write while connectedDeviceMac is still null.
        socket = linkSocket;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                connectedDeviceMac = address;
                connectedDeviceName = name;
                disconnectByUser = false;
                setState(address, "Connected");
                if (listener != null) {
                    listener.onDeviceConnected(name, address);
                }
            }
        });
        // The read returns at end of stream, or throws once the socket is closed; both lead to the
        // same cleanup below.
        try {
            readFrames(linkSocket.getInputStream());
        } catch (IOException e) {
            Log.d(TAG, "link " + address + " ended: " + e);
        }
        // Cleared before the close so the other methods stop using this socket. Every connection
        // that succeeded is followed by exactly one disconnected event.
        socket = null;
        close(linkSocket);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                connectedDeviceMac = null;
                connectedDeviceName = null;
                setState(address, "Disconnected");
                if (listener != null) {
                    listener.onDeviceDisconnected(address);
                }
            }
        });
    }

    /**
     * Cuts the stream into frames (0xEF, a length byte L, then L bytes), skipping any bytes before
     * a 0xEF, until the stream ends.
     */
    private void readFrames(InputStream in) throws IOException {
        // Bytes after the last complete frame wait here and are joined with the next read, so a
        // frame split across reads is still found whole.
        byte[] pending = new byte[0];
        byte[] buffer = new byte[256];
        int count;
        while ((count = in.read(buffer)) != -1) {
            byte[] data = Arrays.copyOf(pending, pending.length + count);
            System.arraycopy(buffer, 0, data, pending.length, count);
            int start = 0;
            while (true) {
                while (start < data.length && data[start] != (byte) 0xEF) {
                    start++;
                }
                // Fewer than two bytes from the marker means the length byte has not arrived yet.
                if (data.length - start < 2) {
                    break;
                }
                // The length byte counts the bytes after itself, so a frame is L + 2 bytes long.
                // Example: data 00 EF 02 AA BB EF 05 skips the 00 and posts EF02AABB (start 1, end
                // 1 + 2 + 2 = 5). It then finds EF 05 at 5, needs end 12 > 7, and keeps EF 05
                // pending.
                int end = start + 2 + (data[start + 1] & 0xFF);
                if (end > data.length) {
                    break;
                }
                // Posted from the link thread; subscribers using ThreadMode.MAIN receive it on the
                // main thread. Only the length byte decides where a frame ends, and its bytes are
                // passed on unchanged.
                profileBean = new ProfileBean(Arrays.copyOfRange(data, start, end));
                EventBus.getDefault().post(profileBean);
                start = end;
            }
            pending = Arrays.copyOfRange(data, start, data.length);
        }
    }

    private void setState(String address, String state) {
        // Only addresses already in btDevices change; any other address is ignored.
        Map<String, String> entry = btDevices.get(address);
        if (entry != null) {
            entry.put("state", state);
        }
    }

    public void disconnectCurrentDevice() {
        // Set even when nothing is connected.
        disconnectByUser = true;
        BluetoothSocket linkSocket = socket;
        if (linkSocket != null) {
            // linkThread is the latest thread from connectDevice. If connectDevice ran before this
            // call, that thread is still waiting in join, and the interrupt below cancels its
            // connection. To switch chargers, disconnect first and connect after.
            close(linkSocket);
            // Also ends a read that the close leaves blocked.
            linkThread.interrupt();
        }
    }

    private static void close(BluetoothSocket linkSocket) {
        try {
            linkSocket.close();
        } catch (IOException e) {
            Log.e(TAG, "close: " + e);
        }
    }

    /** Writes the frame given in hex to the charger; nothing while not connected. */
    public void sendCommand(String hex) {
        // Reads the field once; a link that ends meanwhile only makes the write fail and log.
        BluetoothSocket linkSocket = socket;
        if (linkSocket == null) {
            return;
        }
        // Two hex digits per byte. An odd last digit is dropped, and non-hex text throws
        // NumberFormatException to the caller.
        byte[] frame = new byte[hex.length() / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            // Writes on the caller's thread; a failed write is logged and does not end the link.
            linkSocket.getOutputStream().write(frame);
        } catch (IOException e) {
            Log.e(TAG, "sendCommand " + hex + ": " + e);
        }
    }

    /** GPS or network location is on. */
    public boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** The key click, unless soundSwitch is off. */
    public void playSound(Context context) {
        if (!SPUtils.get(context, "soundSwitch", true)) {
            return;
        }
        // create returns null when no player can be made. Each click gets its own player, released
        // when it finishes playing.
        MediaPlayer player = MediaPlayer.create(context, R.raw.click);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    public interface OnBtConnectStatusListener {
        void onDeviceConnected(String name, String address);

        void onDeviceConnectionFailed(String name);

        void onDeviceDisconnected(String address);
    }
}
