/*
 * Maps an upload event into a user update. The event's URL becomes the new avatar, and the user's
 * album list is rebuilt from the album view plus that avatar. ApiHelper.updateUser() is then
 * returned as the next step.
 */
package app.editor;

import app.databinding.UserProfileBinding2;

import com.galtavik.happy.module.api.ApiHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import app.model.EventWrapper;

public final class AlbumUpdateMapper implements Function {
    public final UserEditFragment fragment;
    public final List<String> albums;

    public AlbumUpdateMapper(UserEditFragment fragment, ArrayList<String> arrayList) {
        this.fragment = fragment;
        albums = arrayList;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String str = ((EventWrapper) obj).url;
        UserEditFragment fragment = this.fragment;
        fragment.avatarUrl = str;
        List<String> list = ((UserProfileBinding2) fragment.binding).albumView.getDataList();
        List<String> list2 = albums;
        // The constructor's list is appended to in place, so any items it already held stay first.
        // For example, an empty list, view items p1 and p2, and avatar URL u give p1, p2, u.
        list2.addAll(list);
        list2.add(fragment.avatarUrl);
        fragment.user.setAlbums(list2);
        return ApiHelper.updateUser();
    }
}
