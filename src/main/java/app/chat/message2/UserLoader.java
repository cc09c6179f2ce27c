package app.chat.message2;

import appdata.UserCache;
import co.weldania.core.dao.User;

/**
 * Emits the user for the given id, read from the cache first and loaded from the user service on a
 * miss.
 */
public final class UserLoader implements sg.z_2 {
   public final int mode;
   public final String jid;

   public UserLoader(String jid, int mode) {
      this.mode = mode;
      this.jid = jid;
   }

   @Override
   public final void subscribe(sg.x_2 emitter) {
      // Both modes load the user the same way: from the cache, else from the user service.
      switch (this.mode) {
         case 0: {
            User user = UserCache.getCachedUser(this.jid);
            if(user == null) {
               user = androidx.activity.n_2.w().loadUserFromJid(this.jid);
            }

            ((hh.a_2.a_3)emitter).c(user);
            return;
         }
         default: {
            User user = UserCache.getCachedUser(this.jid);
            if(user == null) {
               user = androidx.activity.n_2.w().loadUserFromJid(this.jid);
            }

            ((hh.a_2.a_3)emitter).c(user);
            return;
         }
      }
   }
}
