/*
 * Keeps a companion container just right of the chat entry view as the entry moves. It holds the
 * entry view because it needs the entry's width. The hide check matches the left-hand listener: a
 * non-anchor user, a TextViewListener entry and canAnimate set. The container is moved every time.
 */
package app.chat.entry;

import account.SessionManager;
import com.galtavik.happy.module.activities.view.ChatEntryView;
import com.galtavik.happy.utility.DeviceUtils;
import app.listeners.TextViewListener;
import app.listeners.ViewCallback;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ChatEntryRightPositionListener implements ChatEntryView.TranslationListener {
    public final GiftEntryPresenter entry;
    public final ViewCallback entryData;
    public final ViewDataBinding binding;
    public final ViewGroup container;
    public final ChatEntryView entryView;
    public final Activity activity;

    public ChatEntryRightPositionListener(GiftEntryPresenter entry, ViewCallback entryData, ViewDataBinding binding, FrameLayout container, ChatEntryView entryView, Activity activity) {
        this.entry = entry;
        this.entryData = entryData;
        this.binding = binding;
        this.container = container;
        this.entryView = entryView;
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(float x, float y) {
        GiftEntryPresenter entry = this.entry;
        // All three conditions must hold. For example, an anchor user never triggers hideEntry,
        // whatever canAnimate says.
        if (!SessionManager.isAnchorUser() && entryData instanceof TextViewListener && entry.canAnimate) {
            entry.hideEntry((TextViewListener) entryData, binding);
        }
        // Keeps the container to the right of the moving entry view.
        container.setX(x + entryView.getWidth());
        // With x=200 and an entry 60 px wide, the container's left edge lands at 260. Its y is the
        // entry's y plus DeviceUtils.dpToPx(activity, 20).
        container.setY(y + DeviceUtils.dpToPx(activity, 20.0f));
    }
}
