/*
 * Converts a protocol VCard into a MetaStringUser, copying only fields that carry a value so unset
 * ones keep the User defaults. Strings are copied when non-empty, gender only when positive,
 * albums when the array is non-empty. Public videos become AnchorVideoInfo entries, copying
 * thumbnail URL, video URL and checksum.
 */
package chat.user;

import android.text.TextUtils;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;

public final class VCardMapper {
    public static MetaStringUser fromVCard(VCProto.VCard vcard, String uid) {
        MetaStringUser user = new MetaStringUser();
        user.setEntityID(uid);
        // A null vcard still yields a user with only the entity id set.
        if (vcard != null) {
            if (!TextUtils.isEmpty(vcard.avatarUrl)) {
                user.setAvatarURL(vcard.avatarUrl);
            }
            if (!TextUtils.isEmpty(vcard.nickName)) {
                user.setName(vcard.nickName);
            }
            // Zero or negative gender values are ignored.
            if (vcard.gender > 0) {
                user.setGender(vcard.gender);
            }
            if (!TextUtils.isEmpty(vcard.dateOfBirth)) {
                user.setDateOfBirth(vcard.dateOfBirth);
            }
            if (!TextUtils.isEmpty(vcard.countryCode)) {
                user.setCountryCode(vcard.countryCode);
            }
            if (!TextUtils.isEmpty(vcard.about)) {
                user.setAboutMe(vcard.about);
            }
            if (!TextUtils.isEmpty(vcard.talent)) {
                user.setTalent(vcard.talent);
            }
            if (!TextUtils.isEmpty(vcard.welcome)) {
                user.setWelCome(vcard.welcome);
            }
            if (vcard.albums != null && vcard.albums.length > 0) {
                // Arrays.asList gives a fixed-size list backed by the albums array.
                user.setAlbums(Arrays.asList(vcard.albums));
            }
            if (vcard.publicVideos != null && vcard.publicVideos.length > 0) {
                ArrayList<AnchorVideoInfo> videos = new ArrayList<>();
                for (VCProto.VideoInfo publicVideo : vcard.publicVideos) {
                    // Null entries are skipped, so the list can be shorter than the array. If
                    // every entry is null, an empty list is still set.
                    if (publicVideo != null) {
                        AnchorVideoInfo anchorVideoInfo = new AnchorVideoInfo();
                        anchorVideoInfo.a = publicVideo.thumbnailUrl;
                        anchorVideoInfo.b = publicVideo.videoUrl;
                        anchorVideoInfo.c = publicVideo.checkSum;
                        videos.add(anchorVideoInfo);
                    }
                }
                user.setVideos(videos);
            }
        }
        return user;
    }
}
