/*
 * Applies a VCard response to the edit fragment, choosing by status. Status 1 takes the server's
 * VCard, builds a UserProfile from it and populates the screen. Status 2 rebuilds a VCard from the
 * User given to the constructor. Any other status, or status 2 without a user, closes the editor.
 * Loading is hidden first in every case.
 */
package app.editor;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Arrays;

import io.reactivex.functions.Consumer;
public final class VCardResponseConsumer implements Consumer {
    public final UserProfileEditFragment fragment;
    public final User user;

    public VCardResponseConsumer(UserProfileEditFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        VCProto.VCardResponse vCardResponse = (VCProto.VCardResponse) obj;
        UserProfileEditFragment fragment = this.fragment;
        fragment.hideLoading();
        int i = vCardResponse.status;
        if (i == 1) {
            // Only this branch sets privateVideosLoaded; the status-2 branch leaves it as it was.
            fragment.privateVideosLoaded = true;
            VCProto.VCard vCard = vCardResponse.vCard;
            fragment.vCard = vCard;
            UserProfile userProfile = new UserProfile();
            // A null VCard is still stored, and the screen is then filled from an empty
            // UserProfile.
            if (vCard != null) {
                userProfile.setAvatarUrl(vCard.avatarUrl);
                userProfile.setName(vCard.nickName);
                userProfile.setGender(vCard.gender);
                // A date the parser rejects is dropped, leaving the birthday unset instead of
                // failing the whole load.
                try {
                    userProfile.setBirthday(UserProfile.Birthday.parseFormatedString(vCard.dateOfBirth));
                } catch (Exception ignored) {
                }
                userProfile.setCountryCode(vCard.countryCode);
                userProfile.setAbout(vCard.about);
                userProfile.setTalent(vCard.talent);
                userProfile.setWelcome(vCard.welcome);
                // Arrays.asList returns a fixed-size list backed by vCard.albums, not a copy.
                userProfile.setAlbums(Arrays.asList(vCard.albums));
                VCProto.VideoInfo[] videoInfoArr2 = vCard.publicVideos;
                // Only the first public video is used; a null or empty array leaves the profile
                // without one.
                if (videoInfoArr2 != null && videoInfoArr2.length > 0) {
                    VCProto.VideoInfo videoInfo = videoInfoArr2[0];
                    userProfile.setVideo(new AnchorVideoInfo(videoInfo.thumbnailUrl, videoInfo.videoUrl, videoInfo.checkSum));
                }
            }
            fragment.profile = userProfile;
            fragment.populateProfile();
        } else if (i == 2) {
            User user = this.user;
            if (user != null) {
                VCProto.VCard vCard2 = new VCProto.VCard();
                // Each field is copied only when the user has a value, so absent fields keep the
                // new VCard's defaults. Gender is copied only when it is above 0.
                if (user.getAvatarURL() != null) {
                    vCard2.avatarUrl = user.getAvatarURL();
                }
                if (user.getName() != null) {
                    vCard2.nickName = user.getName();
                }
                if (user.getGender() > 0) {
                    vCard2.gender = user.getGender();
                }
                if (user.getDateOfBirth() != null) {
                    vCard2.dateOfBirth = user.getDateOfBirth();
                }
                if (user.getCountryCode() != null) {
                    vCard2.countryCode = user.getCountryCode();
                }
                if (user.getAboutMe() != null) {
                    vCard2.about = user.getAboutMe();
                }
                if (user.getTalent() != null) {
                    vCard2.talent = user.getTalent();
                }
                if (user.getWelcome() != null) {
                    vCard2.welcome = user.getWelcome();
                }
                if (user.getAlbums() != null) {
                    // Albums are copied element by element into a new array of the same size.
                    vCard2.albums = new String[user.getAlbums().size()];
                    for (int i2 = 0; i2 < user.getAlbums().size(); i2++) {
                        vCard2.albums[i2] = (String) user.getAlbums().get(i2);
                    }
                }
                if (user.getVideo() != null) {
                    // The user's single video becomes the only public video, converted by
                    // toVideoInfo.
                    vCard2.publicVideos = new VCProto.VideoInfo[]{UserProfileEditFragment.toVideoInfo(user.getVideo())};
                }
                fragment.vCard = vCard2;
                // The profile comes from UserProfile.convert(user), not from the VCard just built,
                // though both are set before populateProfile.
                fragment.profile = UserProfile.convert(user);
                fragment.populateProfile();
            } else {
                fragment.closeEditor();
            }
        } else {
            fragment.closeEditor();
        }
    }
}
