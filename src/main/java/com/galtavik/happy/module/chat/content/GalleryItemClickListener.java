/*
 * Handles clicks on one row of the picker's option list by mapping the row position captured at
 * bind time to the matching picker launch.
 */
package com.galtavik.happy.module.chat.content;

import android.view.View;

public final class GalleryItemClickListener implements View.OnClickListener {
    public final PickMediaDialogFragment.PickOptionAdapter adapter;
    public final int position;

    public GalleryItemClickListener(PickMediaDialogFragment.PickOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PickMediaDialogFragment.PickOptionAdapter adapter = this.adapter;
        PickMediaDialogFragment dialog = adapter.dialog;
        int placeholder = PickMediaDialogFragment.PLACEHOLDER;

        // Positions follow the label order built in onCreateDialog: 0 is the photo row and 1 the
        // video row; any other position does nothing.
        switch (position) {
            case 0:
                dialog.pickImage();
                break;
            case 1:
                dialog.pickVideo();
        }

    }
}
