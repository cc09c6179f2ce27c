/*
 * Writes a small file so the clip path exists, and makes ShadowMediaPlayer report every source as
 * 2000 ms long with no preparation delay. The listener appends each callback to events, so each
 * test can compare the exact sequence. JUnit creates a new instance per test, so events starts
 * empty every time.
 */
package audio.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.message.ChatMessageInfo;

/** A voice message plays one at a time: its playing flag follows the player, a second tap stops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final List<String> events = new ArrayList<>();
    final PlaybackListener listener = new PlaybackListener() {
        public void onStart() { events.add("start"); }
        public void onCompletion() { events.add("completion"); }
        public void onError() { events.add("error"); }
    };
    String clip;

    @Before
    public void setUp() throws Exception {
        File file = folder.newFile("clip.amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        clip = file.getPath();
        // MediaInfo(2000, 0) gives a duration of 2000 ms and zero preparation delay, so play
        // reaches the start callback before it returns.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void aSecondTapOnThePlayingMessageStopsIt() {
        AudioPlayer player = new AudioPlayer();
        ChatMessageInfo voice = new ChatMessageInfo();
        player.play(voice, listener, clip);
        assertTrue(voice.playing);
        assertSame(voice, player.current);

        // The same message again stops playback: the flag is cleared, current and mediaPlayer are
        // set to null, and the listener gets completion.
        player.play(voice, listener, clip);
        assertFalse(voice.playing);
        assertNull(player.current);
        assertNull(player.mediaPlayer);
        assertEquals(List.of("start", "completion"), events);
    }

    @Test
    public void playingAnotherMessageFinishesTheFirst() {
        AudioPlayer player = new AudioPlayer();
        ChatMessageInfo first = new ChatMessageInfo();
        ChatMessageInfo second = new ChatMessageInfo();
        first.entityId = "a";
        second.entityId = "b";
        player.play(first, listener, clip);
        // Starting the second message first completes the first, so completion comes before the
        // second start.
        player.play(second, listener, clip);
        assertFalse(first.playing);
        assertTrue(second.playing);
        assertEquals(List.of("start", "completion", "start"), events);
    }

    @Test
    public void aClipThatCannotBeOpenedReportsAnErrorAndClearsTheFlag() {
        AudioPlayer player = new AudioPlayer();
        ChatMessageInfo voice = new ChatMessageInfo();
        // A path that does not exist produces only an error, never start, and leaves nothing
        // current.
        player.play(voice, listener, folder.getRoot().getPath() + "/missing.amr");
        assertFalse(voice.playing);
        assertNull(player.current);
        assertEquals(List.of("error"), events);
    }
}
