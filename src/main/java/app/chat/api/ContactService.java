/*
 * Declares contact management: a synchronous contacts list, plus add and delete calls that return
 * Completable and each take a ContactCallback.
 */
package app.chat.api;

import co.weldania.core.dao.User;
import app.model.ContactCallback;

import java.util.List;
import io.reactivex.Completable;

public interface ContactService {

    List<User> contacts();

    Completable addContact(User user, ContactCallback contactCallback);

    Completable deleteContact(User user, ContactCallback contactCallback);

}
