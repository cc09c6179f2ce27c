/*
 * Reacts to changes in the video album of UserProfileEditFragment. Every event first sets the
 * fragment's editType to 11. Adding opens a bottom dialog to record or pick a video. Reordering or
 * deleting sends the whole resulting list to saveVideos.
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

public final class AnchorVideoPickerCallback implements AlbumViewBase.OnAlbumChangeListener<AnchorVideoInfo> {
    public final UserProfileEditFragment fragment;

    public AnchorVideoPickerCallback(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddClick() {
        fragment.editType = 11;
        List<String> selections = Arrays.asList(fragment.getResources()
                .getStringArray(R.array.video_selections));
        // Position 0 starts MiCameraActivity from the activity for a result with code 19, with
        // requestType 2 in the extras. Position 1 opens the gallery video picker, and any other
        // position is ignored.
        BottomDialog dialog = new BottomDialog(fragment.getActivity(), selections, (pos) -> {
            String title = selections.get(pos);
            if (pos == 0) {
                // record a new video with the in-app camera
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
        fragment.editType = 11;
        // The full list after the change is saved, not only the moved or removed item.
        UserProfileEditFragment.saveVideos(fragment, list);
    }

    @Override
    public final void onItemsDeleted(List<AnchorVideoInfo> list) {
        fragment.editType = 11;
        UserProfileEditFragment.saveVideos(fragment, list);
    }
}
