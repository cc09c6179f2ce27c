/*
 * Completes the message chat entry's load request. When an EntryAnimator.ChatEntryResult arrives,
 * it records on the presenter whether the entry may animate and that it is ready. It then inflates
 * the message entry icon layout, attaches a MessageEntryClickListener and passes every piece to
 * GiftEntryPresenter.setupEntry. On error it only clears the presenter's requesting flag.
 */
package app.chat.entry;

import account.SessionManager;
import animation.EntryAnimator;
import com.galtavik.happy.R;
import presenter.BasePresenter;
import app.databinding.ChatEntryBinding;
import app.listeners.ViewCallback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class MessageEntryLoadCallback implements BasePresenter.LoadCallback {
    public final GiftEntryPresenter entry;
    public final ViewGroup container;
    public final Activity activity;
    public final ViewCallback entryData;
    public final String tag;

    public MessageEntryLoadCallback(GiftEntryPresenter entry, ViewGroup container, Activity activity, ViewCallback entryData, String tag) {
        this.entry = entry;
        this.container = container;
        this.activity = activity;
        this.entryData = entryData;
        this.tag = tag;
    }

    @Override
    public final void onLoaded(Object r) {
        EntryAnimator.ChatEntryResult result = (EntryAnimator.ChatEntryResult) r;
        GiftEntryPresenter presenter = entry;
        boolean b = SessionManager.isAnchorUser();
        // Anchor users never get the animation; the position listeners read this flag before
        // hiding the entry on a move.
        presenter.canAnimate = !b;
        presenter.ready = true;
        ViewGroup group = container;
        ChatEntryBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), R.layout.layout_message_chat_entry_icon, group, false);
        float value = result.value;
        binding.setClickHandler(new MessageEntryClickListener(this, activity, entryData));
        GiftEntryPresenter.setupEntry(entry, binding.chatEntryView, binding.badgeContainer, binding.d, binding.rootLayout, activity, entryData, binding, container, result, tag);
    }

    @Override
    public final void onError(Throwable e) {
        entry.requesting = false;
    }
}
