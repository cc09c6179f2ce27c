/*
 * Click listener for the filter panel's root: it detaches the dialog's view from its parent,
 * clears its children and nulls dialog.view, so selectFilter and later clicks skip the removal.
 */
package com.galtavik.happy.random;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveViewOnClickListener implements View.OnClickListener {

    public final MatchFilterDialog dialog;

    public RemoveViewOnClickListener(MatchFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.view != null) {
            ViewParent parent = dialog.view.getParent();
            if (parent != null) {
                ViewGroup temp = (ViewGroup) parent;
                temp.removeView(dialog.view);
                ((ViewGroup) dialog.view).removeAllViews();
            }
            dialog.view = null;
        }
    }
}
