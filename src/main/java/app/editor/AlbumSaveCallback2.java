/*
 * Handles the result of an album save request made from the profile edit fragment. Both outcomes
 * first dismiss the fragment's loading indicator and log an analytics event. A failure then shows
 * an upload-failed toast. A success adds the fragment's pending text to the album view, recolors
 * its title, shows the save-success message and marks the profile as updated.
 */
package app.editor;

import app.databinding.UserProfileBinding2;

import android.widget.Toast;

import com.google.gson.Gson;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.AlbumViewBase;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsEvents;

public final class AlbumSaveCallback2 implements ApiCallback {

    public final UserProfileEditFragment owner;
    /**
     * Read only on success, where it is serialized with Gson as the analytics event payload.
     */
    public final List items;

    public AlbumSaveCallback2(UserProfileEditFragment ownerArg, ArrayList albumItems) {
        this.owner = ownerArg;
        this.items = albumItems;
    }

    @Override
    public final void onFail(String errorMessage) {
        UserProfileEditFragment ownerl = this.owner;
        ownerl.dismissLoading();
        AnalyticsEvents.trackFailureEvent("event_edit_album_save", errorMessage);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(ownerl.getActivity(), R.string.upload_fail, 0).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        VCProto.UpdateVCardResponse response = (VCProto.UpdateVCardResponse) obj;
        AnalyticsEvents.trackSuccessEvent("event_edit_album_save", new Gson().toJson(this.items));
        UserProfileEditFragment ownerl = this.owner;
        ownerl.dismissLoading();
        AlbumViewBase albumView = ((UserProfileBinding2) ownerl.binding).albumView;
        String pendingText = ownerl.pendingText;
        // The same pending text is passed as both arguments.
        albumView.addBitmap(pendingText, pendingText);
        ((UserProfileBinding2) ownerl.binding).albumView.setTitleColor(R.color.message_title);
        UserProfileEditFragment.showSaveSuccess(ownerl);
        // Records that the profile changed after a successful save.
        ownerl.profileUpdated = true;
    }
}
