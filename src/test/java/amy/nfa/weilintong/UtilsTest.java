/*
 * Splits each command frame into its first six bytes and its last byte, then checks that
 * Utils.getCheckSum of the first part gives the second.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The checksum rule that every frame rests on, against every command frame that the screens send. */
public class UtilsTest {
    @Test
    public void checkSumMatchesEveryCommandFrame() {
        String[] frames = {"EF050103030005", "EF050103030500", "EF050103030104", "EF050103030401",
                "EF050103030302", "EF0501030207FF", "EF050103020600", "EF050103020501",
                "EF050103010106", "EF050103010007"};
        for (String frame : frames) {
            // The frame itself is the failure message, so a failing case names its frame.
            assertEquals(frame, frame.substring(12), Utils.getCheckSum(frame.substring(0, 12)));
        }
    }
}
