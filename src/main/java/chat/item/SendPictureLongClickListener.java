/*
 * Long-click listener for a sent-picture image. It reports the message and the pressed view to the
 * holder's item listener through onItemBound if one is set, and always returns false so the press
 * is not marked consumed.
 */
package chat.item;

import android.view.View;

import app.message.ImageMessage;
import ui.ItemActionListener;

public final class SendPictureLongClickListener implements View.OnLongClickListener {
    public final SendPictureHolder holder;
    public final ImageMessage message;

    public SendPictureLongClickListener(SendPictureHolder holder, ImageMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemActionListener listener = holder.listener;
        if (listener != null) {
            listener.onItemBound(message, view);
        }
        return false;
    }
}
