/*
 * Declares synchronous session and user lookups plus a Completable pushUser, and nests a small
 * system message type enum.
 */
package app.chat.api;

import co.weldania.core.dao.User;
import io.reactivex.Completable;

public interface UserService {

    void reconnect();
    void setCurrentUserNeedUpdate(boolean needUpdate);
    Completable pushUser();
    User loadUserFromJid(String jid);
    User currentUserModel();
    boolean isAuthenticated();

    /**
     * Each constant carries a fixed code: 1 for info, 2 for error.
     */
    enum SystemMessageType {
        bSystemMessageTypeInfo(1),
        bSystemMessageTypeError(2);

        private int numVal;

        SystemMessageType(int numVal) {
            this.numVal = numVal;
        }
    }
}
