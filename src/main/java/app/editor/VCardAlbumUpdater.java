/*
 * RxJava mapping step that turns an uploaded photo's URL into a vCard update. It stores the URL as
 * pendingText, builds the album list from the current album plus the URL, and returns the update
 * request.
 */
package app.editor;

import com.galtavik.happy.module.api.ApiProvider;

import app.model.EventWrapper;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

public final class VCardAlbumUpdater implements Function<EventWrapper, Object> {
    public final UserProfileEditFragment fragment;
    public final List photos;

    public VCardAlbumUpdater(UserProfileEditFragment fragment, ArrayList photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    @Override
    public final Object apply(EventWrapper result) throws Exception {
        String url = result.url;
        UserProfileEditFragment fragment = this.fragment;
        fragment.pendingText = url;
        List<String> dataList = fragment.binding.albumView.getDataList();
        List photos = this.photos;
        // The current album comes first and the new URL last; for example, album [a, b] plus url c
        // gives albums [a, b, c]. photos is not cleared here, so each instance needs a fresh list.
        photos.addAll(dataList);
        photos.add(fragment.pendingText);
        fragment.vCard.albums = (String[]) photos.toArray(new String[photos.size()]);
        return ApiProvider.requestUpdateVCard(fragment.vCard);
    }
}
