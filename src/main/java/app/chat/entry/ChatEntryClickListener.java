/*
 * Click handler for the video chat entry icon that ChatEntryLoadCallback inflates. A click on the
 * view with id R.id.chat_entry asks the presenter, reached through that callback, to request a
 * gift or tip using the stored activity and entry data. Clicks on views with other ids do nothing.
 */
package app.chat.entry;

import com.galtavik.happy.R;
import app.listeners.ViewCallback;

import android.app.Activity;
import android.view.View;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public final class ChatEntryClickListener implements View.OnClickListener {
    public final ChatEntryLoadCallback entry;
    public final Activity activity;
    public final ViewCallback entryData;

    public ChatEntryClickListener(ChatEntryLoadCallback entry, Activity activity, ViewCallback entryData) {
        this.entry = entry;
        this.activity = activity;
        this.entryData = entryData;
    }

    @Override
    public final void onClick(View v) {
        ChatEntryLoadCallback callback = entry;
        int id = v.getId();
        int id_ = R.id.chat_entry;
        if (id == id_) {
            GiftEntryPresenter presenter = callback.entry;
            Activity activity = this.activity;
            // The host activity must be an RxAppCompatActivity; any other type throws
            // ClassCastException here.
            RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
            ViewCallback callback_ = entryData;
            GiftEntryPresenter.requestGiftOrTip(presenter, rxActivity, callback_);
        }
    }
}
