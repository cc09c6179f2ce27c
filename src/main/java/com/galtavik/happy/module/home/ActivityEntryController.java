/*
 * Fetches the activity configuration from the server and, when the response is valid, stores it as
 * AppRegistry.entryManager and shows its main entry inside the home activity's root view.
 * fetchActivityConfig uses the requesting flag to keep requests from overlapping. Each successful
 * response registers this controller for account changes, and onChange then refetches once a
 * non-anchor account is marked paid.
 */
package com.galtavik.happy.module.home;

import android.text.TextUtils;
import android.view.ViewGroup;

import account.AccountInfoListener;
import account.SessionManager;
import app.databinding.ContainerBindingBase;
import app.prefs.ConfigPreferences;
import registry.AppRegistry;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import presenter.BasePresenter;
import presenter.EntryManager;
import model.types.EntryType;
import app.scheduling.ReleaseTask;

import java.util.Objects;

import activityconfig.ActivityEntryConfig;

public final class ActivityEntryController implements AccountInfoListener {

    /**
     * Passed by onChange back into fetchActivityConfig; nothing in this class assigns it.
     */
    public ActivityEntryListener listener;
    /**
     * True from the start of a request until onFail or onSuccess resets it; while it is true,
     * further calls return at once, so at most one request is in flight.
     */
    public boolean requesting = false;

    public final void fetchActivityConfig(ActivityEntryListener listener, boolean force) {
        EntryManager manager = AppRegistry.entryManager;
        // Without force, nothing is fetched while a main entry is already showing; force skips
        // only this check, not the requesting guard below.
        if (manager != null && manager.getEntry(EntryType.ENTRY_TYPE_MAIN) != null && !force && manager.getEntry(EntryType.ENTRY_TYPE_MAIN).isShowing) {
            return;
        }
        if(requesting) {
            return;
        }
        requesting = true;
        ApiHelper.requestActivity(null, new ApiCallback<VCProto.ActivityResponse>() {
            @Override
            public final void onFail(String desc) {
                requesting = false;
            }

            @Override
            public final void onSuccess(VCProto.ActivityResponse msg) {
                
                boolean isValid = true;

                Objects.toString(msg);
                // Registered on every successful response, whatever its content, so later account
                // changes reach onChange.
                SessionManager.getInstance().addAccountListener(ActivityEntryController.this);
                ActivityEntryConfig wrapper = null;
                // Status 2 also clears the stored config string; a missing id or missing main
                // entry info only drops the registry entry, and a null message does the same. Only
                // a response passing all three checks builds a new config.
                if (msg != null) {
                    if (msg.status == 2) {
                        isValid = false;
                        ConfigPreferences.getInstance().putString("current_activity_config", "");
                        AppRegistry.entryManager = null;
                    } else if (TextUtils.isEmpty(msg.id) || msg.mainEntryInfo == null) {
                        isValid = false;
                        AppRegistry.entryManager = null;
                    }
                } else {
                    AppRegistry.entryManager = null;
                    isValid = false;
                }

                if (isValid) {
                    
                    wrapper = new ActivityEntryConfig(msg);
                    AppRegistry.entryManager = wrapper;
                }
                // Reset before the show attempt, so the early return for a finishing activity
                // cannot leave the flag set.
                requesting = false;

                
                if (wrapper != null) {
                    BasePresenter presenter = wrapper.getEntry(EntryType.ENTRY_TYPE_MAIN);
                    if (presenter != null && presenter.canShow() && !presenter.isShowing) {
                        // This listener is the method's parameter, not the field; it must be a
                        // ReleaseTask whose target is a NewHomeActivity, or the casts below throw.
                        if (listener != null) {
                            NewHomeActivity activity = (NewHomeActivity) ((ReleaseTask) listener).target;
                            int firstTab = NewHomeActivity.FIRST_TAB;
                            // A finishing or destroyed activity gets nothing shown, but the new
                            // config stays stored in AppRegistry.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            if(activity.binding != null) {
                                ViewGroup parent = (ViewGroup) ((ContainerBindingBase) activity.binding).d;
                                presenter.show(parent, parent, null);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onChange(VCProto.AccountInfo value) {
        // Anchor users never trigger a refetch here; for others only a non-null account whose
        // userAccount is marked paid does, and then without force.
        if (SessionManager.isAnchorUser()) {
            return;
        }
        ActivityEntryListener listener = this.listener;

        
        if (value == null || value.userAccount == null || !value.userAccount.paid) {
            return;
        }

        fetchActivityConfig(listener, false);
    }
    
    public interface ActivityEntryListener {
    }
}
