/*
 * Counts the MediaPlayers created while tapping a home entry. There must be one started player on
 * the click sound, and none once the sound switch is off.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amy.nfa.weilintong.NewUI.FirstActivity_New;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Every tap plays R.raw.click unless the sound is off. */
public class SoundTest extends AppTestCase {
    @Test
    public void tapPlaysClickUnlessSoundIsOff() {
        // ShadowMediaPlayer needs media info for a data source before it can play it. This
        // registers the click resource's URI with a 40 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName()
                + "/" + R.raw.click), new ShadowMediaPlayer.MediaInfo(40, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer constructed from this point on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        FirstActivity_New home = start(FirstActivity_New.class);

        // bg2 opens nothing while disconnected, but the tap still plays the sound.
        click(home, R.id.bg2);
        assertEquals(1, players.size());
        assertEquals(R.raw.click, shadowOf(players.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        SPUtils.put(app, "soundSwitch", false);
        click(home, R.id.bg2);
        // Still one player: with soundSwitch false, the tap creates no player.
        assertEquals(1, players.size());
    }
}
