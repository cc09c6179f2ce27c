/*
 * Dialog fragment that warns of coming maintenance and that the user cannot cancel; its confirm
 * button finishes the host activity. initViews fills the title and text from the fragment
 * arguments, logs a show event carrying the current user's jid, and marks comingSoonShown on the
 * shared MaintenanceManager. onCreateDialog makes the window transparent and full width, turns off
 * cancelling and installs a BackKeyListener.
 */
package app.maintenance;

import app.databinding.ClickableTextBinding;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DisplayUtils;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import base.BaseBindingDialogFragment;
import payment.dialog.BackKeyListener;
import app.params.EventParams;

public class ComingSoonDialog extends BaseBindingDialogFragment<ClickableTextBinding> implements View.OnClickListener {

    public static final int defaultValue = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_maintanance_prepare_dialog;
    }

    @Override
    public final void initViews() {
        this.binding.setClickListener(this);
        Bundle arguments = getArguments();
        // getArguments() must be non-null and carry "title" and "desc"; "title" goes into
        // titleView and "desc" into messageView.
        String string = arguments.getString("title");
        String string2 = arguments.getString("desc");
        this.binding.titleView.setText(string);
        this.binding.messageView.setText(string2);
        EventParams newCommonParams = AnalyticsEvents.newCommonParams();
        newCommonParams.put("user_jid", SessionManager.getCurrentJid());
        AnalyticsEvents.sendEvent("event_coming_soon_system_maintenance_dialog_show", newCommonParams);
        MaintenanceManager maintenanceManager = MaintenanceManager.getInstance();
        synchronized (maintenanceManager) {
            // The flag tells other code that holds the shared manager that this dialog has already
            // been displayed.
            maintenanceManager.comingSoonShown.set(true);
        }
    }

    @Override
    public final void dismiss() {
        // DialogFragment.dismiss throws IllegalStateException when called after the host state is
        // saved; catching it lets callers dismiss at any time without a crash.
        try {
            super.dismiss();
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            Activity activity = getActivity();
            // getActivity is null once the fragment is detached. The destroyed and finishing
            // checks stop finish from being called twice on an activity that is already closing.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        if (onCreateDialog.getWindow() != null) {
            onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // With cancelable false, neither outside touches nor the dialog's default back handling
        // close it; only the confirm button acts.
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        onCreateDialog.setOnKeyListener(new BackKeyListener(3));
        // The dialog is shown here so that its window has a decor view and attributes to adjust
        // below. Any failure in that block is swallowed and the default sizing stays.
        onCreateDialog.show();
        try {
            Window window = onCreateDialog.getWindow();
            window.getDecorView().setPadding(DisplayUtils.dpToPx(30), 0, DisplayUtils.dpToPx(30), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width less
            // 30dp of padding on each side and is as tall as its content.
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
        } catch (Exception unused) {
        }
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
