/*
 * Orders message items ascending by the a field of their messages' dates, smallest first.
 */
package app.chat.message2;

import app.chat.message.MessageItem;

import java.util.Comparator;

public final class MessageDateComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      short result;
      // The long difference is reduced to its sign for the int result; first 100, second 200 gives
      // 100, result -1, so first sorts earlier.
      long difference = ((MessageItem)second).getMessage().getDate().a - ((MessageItem)first).getMessage().getDate().a;
      if(difference > 0L) {
         result = -1;
      } else if(difference < 0L) {
         result = 1;
      } else {
         result = 0;
      }

      return result;
   }
}
