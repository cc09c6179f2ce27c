/*
 * Forwards a long press on a manager card to the provider's listener, if one is set, passing the
 * message and the pressed view.
 */
package chat.manager;

import android.view.View;

import model.ManagerMessage;

public final class ManagerLongClickListener implements View.OnLongClickListener {
    public final ManagerMessageProvider holder;
    public final ManagerMessage message;

    public ManagerLongClickListener(ManagerMessageProvider holder, ManagerMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (holder.listener != null) {
            holder.listener.onItemBound(message, view);
        }
        // Returning false leaves the long press unconsumed for Android's normal handling.
        return false;
    }
}
