/*
 * Forwards a long press on a video-call row to the holder's item listener through onItemBound,
 * with the captured message. It returns false, so the long press is not reported as consumed.
 */
package chat.holder;

import android.view.View;

import app.message.StoryCallMessage;

import ui.ItemActionListener;

public final class VideoCallLongClickListener implements View.OnLongClickListener {
   public final ReceiverVideoCallHolder holder;
   public final StoryCallMessage message;

   @Override
   public final boolean onLongClick(View v) {
      // The listener is read when the press happens. If none is set, only false is returned.
      ItemActionListener listener = holder.listener;
      if (listener != null) {
         listener.onItemBound(message, v);
      }

      return false;
   }

   public VideoCallLongClickListener(ReceiverVideoCallHolder holder, StoryCallMessage message) {
      this.holder = holder;
      this.message = message;
   }

}
