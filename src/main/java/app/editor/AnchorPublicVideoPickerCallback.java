/*
 * Handles the public-video album's add, reorder and delete events for one UserProfileEditFragment.
 * An add opens a bottom sheet that starts either the camera screen or the album picker, while a
 * reorder or delete saves the new list at once. editType is set before each action, so any
 * fragment code that reads it afterwards sees 10.
 */
package app.editor;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.R;
import com.galtavik.happy.module.camera.MiCameraActivity;
import com.galtavik.happy.ui.widgets.AlbumViewBase;
import com.galtavik.happy.ui.widgets.BottomDialog;
import com.galtavik.happy.utility.UIHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom-sheet and album callbacks for the anchor's public video, as AnchorVideoPickerCallback does
 * for the private ones; every path first marks the fragment's edit type as 10 (public video).
 */
public final class AnchorPublicVideoPickerCallback implements AlbumViewBase.OnAlbumChangeListener<AnchorVideoInfo> {
    public final UserProfileEditFragment fragment;

    public AnchorPublicVideoPickerCallback(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddClick() {
        fragment.editType = 10;
        // The sheet's rows come from the video_selections string array, so that array's order must
        // match the positions the lambda tests; any other position does nothing.
        List<String> selections = Arrays.asList(fragment.getResources().getStringArray(R.array.video_selections));
        // 0 records with the in-app camera (result 19), 1 picks from the album.
        BottomDialog dialog = new BottomDialog(fragment.getActivity(), selections, (pos) -> {
            if (pos == 0) {
                ComponentActivity activity = fragment.getActivity();
                Intent intent = new Intent(activity, MiCameraActivity.class);
                intent.putExtra("requestType", 2);
                activity.startActivityForResult(intent, 19);
            } else if (pos == 1) {
                UIHelper.getVideoFromAlbum(fragment.getActivity());
            }
        });
        dialog.show();
    }

    @Override
    public final void onItemsReordered(List<AnchorVideoInfo> list) {
        fragment.editType = 10;
        // Saves the whole list passed in, so the stored order is the reordered one.
        UserProfileEditFragment.saveVideos(fragment, list);
    }

    @Override
    public final void onItemsDeleted(List<AnchorVideoInfo> list) {
        fragment.editType = 10;
        // The list passed in is what remains after the deletion, and it is saved as is, so an
        // empty list is saved too.
        UserProfileEditFragment.saveVideos(fragment, list);
    }
}
