/*
 * Maps a filled-in VCard onto a MetaStringUser and checks each field. Fields left empty or null
 * are dropped rather than copied. A null card still yields a user, with nothing set.
 */
package chat.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VCardMapperTest {

    @Test
    public void vCardBecomesUserProfileSkippingUnsetFields() {
        VCProto.VCard card = new VCProto.VCard();
        card.nickName = "Lina";
        // An empty avatar URL comes back as null on the user, not as an empty string.
        card.avatarUrl = "";
        card.gender = 2;
        card.albums = new String[]{"a1", "a2"};
        VCProto.VideoInfo video = new VCProto.VideoInfo();
        video.thumbnailUrl = "thumb";
        video.checkSum = "sum";
        // The null entry is skipped, so the user's video comes from the second entry.
        card.publicVideos = new VCProto.VideoInfo[]{null, video};

        MetaStringUser user = VCardMapper.fromVCard(card, "1002@localhost");
        assertEquals("1002@localhost", user.getEntityID());
        assertEquals("Lina", user.getName());
        assertNull(user.getAvatarURL());
        assertEquals(2, user.getGender());
        assertEquals(Arrays.asList("a1", "a2"), user.getAlbums());
        assertEquals("thumb", user.getVideo().a);
        assertEquals("sum", user.getVideo().c);
        // A null card still gives back a user object, just with no name.
        assertNull(VCardMapper.fromVCard(null, "1003@localhost").getName());
    }
}
