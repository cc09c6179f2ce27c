/*
 * Declares Completable authenticate and logout, plus a synchronous getter for the current user
 * entity ID.
 */
package app.chat.api;

import app.model.AuthRequest;
import io.reactivex.Completable;

public interface AuthService {

    Completable authenticate(AuthRequest authRequest);

    Completable logout();

    String getCurrentUserEntityID();
}
