/*
 * Static helpers for frame checksums, hex text and the runtime check of the Bluetooth and location
 * permissions.
 */
package amy.nfa.weilintong;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int PERMISSIONS_REQUEST = 1;

    /**
     * The checksum byte of a frame as two upper-case hex digits: the two's complement of the sum
     * of the bytes in hex, mod 256 ("EF0501030300" gives "05").
     */
    public static String getCheckSum(String hex) {
        int sum = 0;
        // Adds one byte per pair of hex digits. An odd final digit is ignored, and an empty string
        // yields "00".
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sum += Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        // -sum & 0xFF is the byte that brings the total to a multiple of 256. A sum of 256 gives
        // 00; a sum of 255 gives 01.
        return String.format("%02X", -sum & 0xFF);
    }

    /** The value's hex digits in upper case, as a Bluetooth address writes them. */
    public static String integerToHexString(int value) {
        // No zero padding: 171 gives "AB" but 5 gives "5", and a negative value gives all eight
        // digits.
        return Integer.toHexString(value).toUpperCase();
    }

    /**
     * All Bluetooth and location permissions granted: onResult(true). Otherwise they are requested
     * and onResult(false). The listener may be null.
     */
    public static void checkPermissions(Activity activity, OnCheckPermissionsListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The request is asynchronous. The user's answer arrives in the activity's
            // onRequestPermissionsResult with request code 1, after the listener below has already
            // been told false.
            activity.requestPermissions(missing.toArray(new String[0]), PERMISSIONS_REQUEST);
        }
        if (listener != null) {
            listener.onResult(missing.isEmpty());
        }
    }

    public interface OnCheckPermissionsListener {
        void onResult(Boolean isok);
    }
}
