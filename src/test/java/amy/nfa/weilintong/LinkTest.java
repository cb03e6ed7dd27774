/*
 * Writes raw bytes to the link in three separate reads. An EventBus subscriber then checks that
 * both reports come out whole and in order.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;

import amy.nfa.weilintong.NewUI.FirstActivity_New;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;

/** The framing that every report rests on: 0xEF, a length byte L, then L bytes. */
public class LinkTest extends AppTestCase {
    @Test
    public void framesSplitAcrossReadsAndAfterNoiseComeOutWhole() throws InterruptedException {
        connect(start(FirstActivity_New.class));
        String first = report(1, 0, 1, 52, 128, 60, 34, 3, 7);
        String second = report(2, 0, 0, 0, 130, 100, 0, 0, 5);
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);

        // The noise 00FF01 holds no 0xEF byte. It is followed by only the first 20 hex digits, ten
        // bytes, of the first frame.
        write("00FF01" + first.substring(0, 20));
        Thread.sleep(100);
        // second.substring(0, 2) is just the 0xEF start byte, so the next read must join it to its
        // length byte.
        write(first.substring(20) + "1234" + second.substring(0, 2));
        Thread.sleep(100);
        write(second.substring(2));
        waitFor(() -> receiver.frames.size() == 2);
        // Exactly these two frames, in order: the noise bytes 00FF01 and 1234 must yield nothing.
        assertEquals(Arrays.asList(first, second), receiver.frames);
        EventBus.getDefault().unregister(receiver);
    }
}
