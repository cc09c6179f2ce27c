/*
 * Click listener for the avatar on a received-picture row; it opens the peer's profile through the
 * holder, using the clicked view's context.
 */
package chat.item;

import android.content.Context;
import android.view.View;

public final class ReceiverPictureAvatarClickListener implements View.OnClickListener {
    public final ReceiverPictureHolder holder;

    public ReceiverPictureAvatarClickListener(ReceiverPictureHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        holder.openPeerProfile(context);
    }
}
