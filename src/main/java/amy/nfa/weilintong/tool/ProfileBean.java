package amy.nfa.weilintong.tool;

/**
 * One frame from the charger, kept as upper-case hex text.
 */
public class ProfileBean {
    private final String dataString;

    public ProfileBean(byte[] frame) {
        StringBuilder hex = new StringBuilder();
        for (byte b : frame) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        dataString = hex.toString();
    }

    public String getDataString() {
        return dataString;
    }
}
