package runnables;

import android.view.View;

import app.chat.entry.GiftEntryPresenter;
import com.galtavik.happy.module.activities.view.ChatEntryView;

/**
 * Work posted to a view's queue, picked by its id (a lambda group of the app).
 */
public final class ViewRunnable implements Runnable {

    public final int id;
    public final Object owner;
    public final View anchor;
    public final View view;

    public ViewRunnable(int id, Object owner, View anchor, View view) {
        this.id = id;
        this.owner = owner;
        this.anchor = anchor;
        this.view = view;
    }

    @Override
    public void run() {
        switch (id) {
            case 1:
                // ChatEntryIconCallback: the chat entry's icon is set: the entry shows and its
                // light breathes, and the presenter may show it again.
                anchor.setVisibility(View.VISIBLE);
                ((ChatEntryView) view).startBreathingLight();
                ((GiftEntryPresenter) owner).pending = false;
                break;
            default:
                throw new IllegalStateException("ViewRunnable " + id);
        }
    }
}
