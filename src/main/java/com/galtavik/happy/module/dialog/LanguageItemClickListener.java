/*
 * Handles a tap on a row of LanguageChoiceDialog's list. It refreshes the adapter and, if the
 * dialog still has a listener, stores the chosen position on the MiGreetActivity host. It then
 * logs the language code, shows loading, and reloads greetings. Limited accounts, and users
 * without the greet-anchor preference, refresh greetings locally. Everyone else requests the
 * auto-greet list for that code, bound to the activity's lifetime.
 */
package com.galtavik.happy.module.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.greet.AutoGreetCallback;
import app.greet.GreetActivityCallback;
import app.analytics.AnalyticsEvents;
import account.SessionManager;
import app.prefs.ConfigPreferences;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.greet.MiGreetActivity;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final LanguageChoiceDialog.LanguageAdapter adapter;
    public final LanguageChoiceDialog dialog;
    public final List items;

    public LanguageItemClickListener(LanguageChoiceDialog dialog, LanguageChoiceDialog.LanguageAdapter adapter, ArrayList items) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedPosition is set to the tapped row for the refresh request, then set back to the
        // dialog's selectedIndex.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.selectedPosition = dialog.selectedIndex;
        if (dialog.listener != null) {
            String code = ((String[]) items.get(position))[0];
            String language = ((String[]) items.get(position))[1];
            // The listener must be a MiGreetActivity, or this cast throws ClassCastException.
            MiGreetActivity activity = (MiGreetActivity) dialog.listener;
            activity.position = position;
            AnalyticsEvents.trackEventWithPairs("event_choose_language_page", new String[][]{{"language", code}});
            activity.setLoading(true);
            LifecycleTransformer lifecycle = activity.bindUntilDestroy();
            GreetActivityCallback greetCallback = new GreetActivityCallback(activity);
            if (SessionManager.isLimitedAccount()) {
                activity.refreshGreetings();
            } else if (!ConfigPreferences.getInstance().readBoolean("need_show_greet_anchor_function")) {
                activity.refreshGreetings();
            } else {
                // The response passes through AutoGreetCallback into GreetActivityCallback.
                // bindUntilDestroy ends the request when the activity is destroyed.
                ApiHelper.requestAutoGreetList(lifecycle, code, new AutoGreetCallback(greetCallback));
            }
            // dismiss can throw IllegalStateException after the host has saved its state. Ignoring
            // it keeps the greeting work already started.
            try {
                dialog.dismiss();
            } catch (IllegalStateException ignored) {

            }
        }
    }
}
