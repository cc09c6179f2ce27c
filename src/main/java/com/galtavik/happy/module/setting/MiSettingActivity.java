/*
 * Builds the settings list and runs sign-out. init fills items with four labels whose order must
 * match TARGETS, because a tapped row's position picks the activity to open. logOut shows a custom
 * reminder dialog whose yes button goes through ConfirmAction to signOut. signOut disables push
 * through ApiHelper, wrapped in AnchorLogoutCallback, and every step after that depends on the
 * callback's outcome.
 */
package com.galtavik.happy.module.setting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.dialog.DismissAndRunClickListener;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.edit.MiLanguageEditActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.module.setting.adapter.SettingItemView;
import com.galtavik.happy.module.setting.delete.DeleteAccountActivity;

import java.util.ArrayList;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import app.databinding.SettingBindingBase;
import app.dialog.AnchorLogoutCallback;

/**
 * Settings screen: one row each for the app language, the blocked list, about us and account
 * deletion, and the sign-out text, which asks before signing out.
 */
public class MiSettingActivity extends MiVideoChatActivity<SettingBindingBase> {
    /** The screens the rows open, in row order. */
    public static final Class<?>[] TARGETS = {MiLanguageEditActivity.class, MiBlackListActivity.class,
            MiAboutUsActivity.class, DeleteAccountActivity.class};

    /**
     * Row labels, added once in init; row i opens TARGETS[i], so a new label needs a target at the
     * same index.
     */
    public final ArrayList<String> items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void init() {
        // Gives the layout the activity that its sign-out text calls logOut on.
        binding.setActivity(this);
        binding.toolbar.setTbTitle(R.string.setting);
        items.add(getString(R.string.language));
        items.add(getString(R.string.blocked_list));
        items.add(getString(R.string.about_us));
        items.add(getString(R.string.delete_account));
        binding.settingRv.setLayoutManager(new LinearLayoutManager(this));
        binding.settingRv.setAdapter(new SettingAdapter());
    }

    /** Bound to the sign-out text: a reminder whose yes signs out and whose no only closes. */
    public final void logOut(View view) {
        // Inflated with no parent because the AlertDialog provides the container for the view.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_logout_reminder, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
        ((TextView) content.findViewById(R.id.title)).setText(R.string.log_out);
        ((TextView) content.findViewById(R.id.body)).setText(R.string.log_out_tips);
        // The yes button is a DismissAndRunClickListener holding the dialog and a ConfirmAction,
        // which ends in signOut.
        content.findViewById(R.id.yes).setOnClickListener(new DismissAndRunClickListener(dialog, new ConfirmAction(this)));
        content.findViewById(R.id.no).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Turns push off and leaves the chat server (an anchor goes offline first), then clears the
     * session and opens the sign-in screen in a new task. On failure the user stays signed in.
     */
    public final void signOut() {
        // Loading stays up until one of the two callbacks dismisses it.
        showLoading(false);
        ApiCallback<Void> callback = new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissLoading();
                // Existing notifications are removed so none are left from the signed-out account.
                NotifyManager.cancelAllNotifications();
                AnalyticsEvents.trackResultEvent("event_signout_result", true);
                SessionManager.getInstance().logout();
                MiLoginActivity.startNewTask(MiSettingActivity.this, "setting");
                // This screen finishes only after the sign-in screen has been started.
                finish();
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                AnalyticsEvents.trackResultEvent("event_signout_result", false);
                // Failure only shows a toast; the session is untouched, so the user can try again.
                Toast.makeText(MiSettingActivity.this, R.string.log_out_failed, Toast.LENGTH_SHORT).show();
            }
        };
        ApiHelper.disablePush(bindUntilDestroy(), new AnchorLogoutCallback(bindUntilDestroy(), callback));
    }

    /** The confirmed sign-out. */
    public static final class ConfirmAction implements Runnable {
        public final MiSettingActivity activity;

        public ConfirmAction(MiSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.signOut();
        }
    }

    /** One text row per item; a tap opens that row's screen. */
    public final class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new SettingItemView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SettingItemView) holder.itemView).bindData(items.get(position));
            // getAdapterPosition is read at tap time rather than capturing position, so the target
            // follows the row's current place even after the holder is rebound.
            holder.itemView.setOnClickListener(v -> startActivity(
                    new Intent(MiSettingActivity.this, TARGETS[holder.getAdapterPosition()])));
        }
    }
}
