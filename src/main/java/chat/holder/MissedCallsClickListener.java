/*
 * Handles taps on the missed-call row's avatar by opening the peer profile with the tapped view's
 * context.
 */
package chat.holder;

import android.content.Context;
import android.view.View;

import app.chat.message3.BaseChatViewHolder;

public final class MissedCallsClickListener implements View.OnClickListener {
   public final ReceiverVideoCallHolder holder;

   @Override
   public void onClick(View v) {
      Context context = v.getContext();
      BaseChatViewHolder.openPeerProfile(context);
   }

   public MissedCallsClickListener(ReceiverVideoCallHolder holder) {
      this.holder = holder;
   }

}
