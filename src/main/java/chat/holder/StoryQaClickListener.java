/*
 * Handles taps on a story Q&A row's avatar by opening the peer profile with the tapped view's
 * context.
 */
package chat.holder;

import android.content.Context;
import android.view.View;

import app.chat.message3.BaseChatViewHolder;

public final class StoryQaClickListener implements View.OnClickListener {
   public final ReceiverStoryQaHolder owner;

   @Override
   public void onClick(View v) {
      Context context = v.getContext();
      BaseChatViewHolder.openPeerProfile(context);
   }

   public StoryQaClickListener(ReceiverStoryQaHolder owner) {
      this.owner = owner;
   }

}
