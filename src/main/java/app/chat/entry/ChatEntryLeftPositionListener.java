/*
 * Keeps a companion container just left of the chat entry view as the entry moves. On each move
 * the presenter first hides the entry, but only when the user is not an anchor, the entry data is
 * a TextViewListener and the presenter's canAnimate flag is set. The container is repositioned
 * whether or not the entry was hidden.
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

public final class ChatEntryLeftPositionListener implements ChatEntryView.TranslationListener {
    public final GiftEntryPresenter entry;
    public final ViewCallback entryData;
    public final ViewDataBinding binding;
    public final ViewGroup container;
    public final Activity activity;

    public ChatEntryLeftPositionListener(GiftEntryPresenter entry, ViewCallback entryData, ViewDataBinding binding, FrameLayout container, Activity activity) {
        this.entry = entry;
        this.entryData = entryData;
        this.binding = binding;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(float x, float y) {
        GiftEntryPresenter entry = this.entry;
        boolean b = SessionManager.isAnchorUser();
        if (!b) {
            ViewCallback callback = this.entryData;
            if (callback instanceof TextViewListener) {
                boolean z = entry.canAnimate;
                if (z)
                    entry.hideEntry((TextViewListener) callback, binding);
            }
        }
        // Keeps the container to the left of the moving entry view.
        container.setX(x - container.getWidth());
        // The y position adds DeviceUtils.dpToPx(activity, 20) to the entry's y. Worked example:
        // an entry at x=200 with an 80 px wide container puts the container's left edge at 120, so
        // its right edge touches the entry.
        container.setY(y + DeviceUtils.dpToPx(activity, 20.0f));
    }
}
