/*
 * Declares user blocking by entity ID: a synchronous isBlocked check, the block list as an
 * Observable, and Completable block and unblock.
 */
package app.chat.api;

import co.weldania.core.dao.User;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Observable;

public interface BlockService {


    boolean isBlocked(String entityID);

    Observable<List<User>> getBlockList();

    Completable blockUser(String entityID);

    Completable unblockUser(String entityID);
}
