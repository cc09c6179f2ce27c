/*
 * Backs a Single that emits the user for a JID, taken from UserCache when present and otherwise
 * from loadUserFromJid on the subscribing thread.
 */
package app.chat.message2;

import core.UserCache;
import co.weldania.core.dao.User;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class UserLoader implements SingleOnSubscribe {
   public final int mode;
   public final String jid;

   public UserLoader(String jid, int mode) {
      this.mode = mode;
      this.jid = jid;
   }

   @Override
   public final void subscribe(SingleEmitter emitter) {
      // Both modes load the user the same way: from the cache, else from the user service.
      switch (this.mode) {
         case 0: {
            User user = UserCache.getCachedUser(this.jid);
            // The service is queried only on a cache miss.
            if(user == null) {
               // The result goes to onSuccess as is; a null user makes RxJava signal an error
               // instead of success.
               user = androidx.activity.n_2.w().loadUserFromJid(this.jid);
            }

            ((SingleEmitter)emitter).onSuccess(user);
            return;
         }
         default: {
            // Same path as mode 0: cache first, then loadUserFromJid.
            User user = UserCache.getCachedUser(this.jid);
            if(user == null) {
               user = androidx.activity.n_2.w().loadUserFromJid(this.jid);
            }

            ((SingleEmitter)emitter).onSuccess(user);
            return;
         }
      }
   }
}
