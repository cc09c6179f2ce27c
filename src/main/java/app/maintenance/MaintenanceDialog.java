/*
 * Dialog fragment for active maintenance that the user cannot cancel; its confirm button sends the
 * user to the launcher's home screen instead of closing the app. initViews fills the title and
 * text from the arguments, logs a show event carrying the user's jid and sets maintenanceShown on
 * the shared MaintenanceManager. onCreateDialog makes the window transparent, full width and
 * cancel-proof, and uses BackKeyBlocker to consume the back key. Each time the fragment resumes,
 * it requests the maintenance status again, bound to the fragment's lifecycle.
 */
package app.maintenance;

import app.databinding.ClickableTextBinding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.login.n_2;
import com.facebook.t_2;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.module.api.ApiProvider;

import account.SessionManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.schedulers.Schedulers;
import app.analytics.AnalyticsEvents;
import base.BaseBindingDialogFragment;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import app.params.EventParams;

public class MaintenanceDialog extends BaseBindingDialogFragment<ClickableTextBinding> implements View.OnClickListener {

    public static final int defaultValue = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_maintanance_dialog;
    }

    @Override
    public final void initViews() {
        this.binding.setClickListener(this);
        // getArguments() must be non-null and carry both strings; a missing key yields null text.
        Bundle arguments = getArguments();
        String string = arguments.getString("title");
        String string2 = arguments.getString("desc");
        // The "title" argument goes into titleView and "desc" into messageView.
        this.binding.titleView.setText(string);
        this.binding.messageView.setText(string2);
        EventParams newCommonParams = AnalyticsEvents.newCommonParams();
        newCommonParams.put("user_jid", SessionManager.getCurrentJid());
        AnalyticsEvents.sendEvent("event_system_maintenance_dialog_show", newCommonParams);
        MaintenanceManager maintenanceManager = MaintenanceManager.getInstance();
        synchronized (maintenanceManager) {
            // MaintenanceManager.getInstance creates the singleton on first use, and that also
            // starts the manager's message-event subscription.
            maintenanceManager.maintenanceShown.set(true);
        }
    }

    @Override
    public final void dismiss() {
        try {
            // Catches the IllegalStateException that DialogFragment.dismiss throws after the host
            // state is saved, so a late dismiss does not crash.
            super.dismiss();
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // Starts the home screen rather than finishing anything, so the app's task stays in
            // the background. 268435456 is FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.setFlags(268435456);
            startActivity(intent);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        if (onCreateDialog.getWindow() != null) {
            onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Together with the blocked back key, these settings leave the confirm button as the only
        // way out of the dialog.
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        onCreateDialog.setOnKeyListener(new BackKeyBlocker());
        // The dialog is shown before its window is resized, so the decor view exists. An exception
        // there keeps the default size.
        onCreateDialog.show();
        try {
            Window window = onCreateDialog.getWindow();
            window.getDecorView().setPadding(DisplayUtils.dpToPx(30), 0, DisplayUtils.dpToPx(30), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // MATCH_PARENT width and WRAP_CONTENT height; the 30dp side padding keeps the dialog
            // off the screen edges.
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
    @SuppressLint({"CheckResult"})
    public final void onResume() {
        super.onResume();
        // The request runs on the io scheduler and delivers results on the main thread.
        // bindUntilEvent ends the stream when the fragment is destroyed, so no callback reaches a
        // dead fragment. Results go to n_2(this, 23) and errors to t_2(23).
        new ObservableHide<>(ApiProvider.requestMaintenanceStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).compose(RxLifecycle.bindUntilEvent(this.lifecycle, FragmentEvent.DESTROY)).subscribe(new n_2(this, 23), new t_2(23), Functions.EMPTY_ACTION);
    }
}
