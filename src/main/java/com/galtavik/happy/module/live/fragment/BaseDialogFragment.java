/*
 * Base dialog fragment that styles its window, marks it secure on start, tells an optional
 * listener when its view is torn down, and can still be shown after the host's state is saved.
 * Subclasses call setupDialogWindow themselves. The loading helpers reach the host only when it is
 * a MiVideoChatActivity.
 */
package com.galtavik.happy.module.live.fragment;

import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Invoked on each onDestroyView, after the superclass teardown; when null, nobody is told.
     */
    public OnDismissListener dismissListener;

    public void setupDialogWindow() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Window feature 1 is Window.FEATURE_NO_TITLE; the transparent ColorDrawable above
            // lets the layout's own background show through.
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
    }

    /**
     * Despite its name, this only hides the host activity's loading indicator; it does nothing
     * when the fragment is detached or the host is another kind of activity.
     */
    public final void finishHost() {
        if (getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity<?>) getActivity()).dismissLoading();
        }
    }

    /**
     * Shows the host's loading indicator, the counterpart of finishHost, under the same host
     * check.
     */
    public final void restoreHost() {
        if (getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity<?>) getActivity()).showLoading(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // FLAG_SECURE: keeps the dialog out of screenshots and recordings
            getDialog().getWindow().setFlags(8192, 8192);
        }
    }

    /**
     * super.show throws IllegalStateException once the manager's state is saved; the fallback then
     * adds the fragment with commitAllowingStateLoss, and it is skipped when the fragment is
     * already added so it is never added twice.
     */
    @Override
    public void show(FragmentManager fragmentManager, String str) {
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException ignore) {
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = androidx.activity.result.c_2.c(fragmentManager, fragmentManager);
                transaction.add(this, str);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
