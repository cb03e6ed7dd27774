/*
 * Holds one frame as upper-case hex without separators, so bytes EF 02 0A BB read as "EF020ABB".
 */
package amy.nfa.weilintong.tool;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

/**
 * One frame from the charger, kept as upper-case hex text.
 */
public class ProfileBean {
    private final String dataString;

    public ProfileBean(byte[] frame) {
        dataString = ByteUtils.bytes2HexStr(frame).toUpperCase();
    }

    public String getDataString() {
        return dataString;
    }
}
