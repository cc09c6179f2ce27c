/*
 * Click listener for the avatar on a sent-picture row; it opens the user detail screen through the
 * holder with the clicked view's context.
 */
package chat.item;

import android.content.Context;
import android.view.View;

public final class SendPictureAvatarClickListener implements View.OnClickListener {
    public final SendPictureHolder holder;

    public SendPictureAvatarClickListener(SendPictureHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        holder.openUserDetail(context);
    }
}
