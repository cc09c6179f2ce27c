/*
 * Handles the editable photo album. Tapping add opens a bottom sheet of photo sources. Deleting or
 * reordering items writes the album's new list back through the fragment. Each handler first sets
 * the fragment's editType to 9, so code that reads editType later sees this value. The two camera
 * choices store the returned file in fragment.cameraFile.
 */
package app.editor;

import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.AlbumViewBase;
import com.galtavik.happy.ui.widgets.BottomDialog;
import com.galtavik.happy.utility.UIHelper;

import java.util.Arrays;
import java.util.List;

public final class AlbumActionListener implements AlbumViewBase.OnAlbumChangeListener<String> {
    public final UserProfileEditFragment fragment;

    public AlbumActionListener(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddClick() {
        UserProfileEditFragment fragment = this.fragment;
        fragment.editType = 9;
        // The dialog's positions follow the order of the photo_selections string array, so
        // reordering that array changes which branch each row takes.
        List asList = Arrays.asList(fragment.getResources().getStringArray(R.array.photo_selections));
        BottomDialog bottomDialog = new BottomDialog(fragment.getActivity(), asList, new BottomDialog.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int position) {
                String str = (String) asList.get(position);
                AlbumActionListener listener = AlbumActionListener.this;
                // Position 0 starts takePhotoLica only when checkLicaInstalled is true, and
                // otherwise does nothing. Position 1 uses takePhoto and 2 opens the album picker.
                // Any other index is ignored.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            UIHelper.getPhotoFromAlbum(listener.fragment.getActivity());
                        }
                    } else {
                        listener.fragment.cameraFile = UIHelper.takePhoto(listener.fragment.getActivity());
                    }
                } else if (UIHelper.checkLicaInstalled(listener.fragment.getActivity())) {
                    listener.fragment.cameraFile = UIHelper.takePhotoLica(listener.fragment.getActivity());
                }
            }
        });
        bottomDialog.binding.sampleContainer.setVisibility(View.VISIBLE);
        bottomDialog.show();
    }

    @Override
    public final void onItemsDeleted(List<String> list) {
        UserProfileEditFragment fragment = this.fragment;
        fragment.editType = 9;
        // Deletion and reordering take the same path: the list given by the view goes straight to
        // saveAlbums.
        UserProfileEditFragment.saveAlbums(fragment, list);
    }

    @Override
    public final void onItemsReordered(List<String> list) {
        UserProfileEditFragment fragment = this.fragment;
        fragment.editType = 9;
        UserProfileEditFragment.saveAlbums(fragment, list);
    }
}
