/*
 * Forwards a tap on a video-call row to the holder's item listener as onItemClicked, with the
 * message captured at bind time. Nothing happens when no listener is set.
 */
package chat.holder;

import android.view.View;

import app.message.StoryCallMessage;

import ui.ItemActionListener;

public final class VideoCallClickListener implements View.OnClickListener {
   public final ReceiverVideoCallHolder holder;
   public final StoryCallMessage message;

   @Override
   public void onClick(View v) {
      // The holder's listener is read when the click happens, so a listener set after binding is
      // still used.
      ItemActionListener listener = holder.listener;
      if (listener != null) {
         listener.onItemClicked(message, v);
      }

   }

   public VideoCallClickListener(ReceiverVideoCallHolder holder, StoryCallMessage message) {
      this.holder = holder;
      this.message = message;
   }

}
