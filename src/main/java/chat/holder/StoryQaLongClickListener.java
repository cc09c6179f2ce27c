/*
 * Forwards a long press on a story Q&A row to the owner's item listener through onItemBound, using
 * the message captured at bind time. It returns false, so the long press is not reported as
 * consumed.
 */
package chat.holder;

import android.view.View;

import app.message.ContactInfo;

import ui.ItemActionListener;

public final class StoryQaLongClickListener implements View.OnLongClickListener {
   public final ReceiverStoryQaHolder owner;
   public final ContactInfo message;

   @Override
   public final boolean onLongClick(View v) {
      // The listener is read when the press happens, not at bind time. If none is set, nothing is
      // forwarded.
      ItemActionListener listener = this.owner.listener;
      if (listener != null) {
         listener.onItemBound(this.message, v);
      }
      return false;
   }

   public StoryQaLongClickListener(ReceiverStoryQaHolder owner, ContactInfo message) {
      this.owner = owner;
      this.message = message;
   }

}
