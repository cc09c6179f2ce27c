package app.chat.api;

import model.AuthRequest;

public interface AuthService {

    /**
     * Completes once authentication finishes or fails.
     */
    sg.b_2 authenticate(AuthRequest authRequest);

    sg.b_2 logout();

    /**
     * Entity ID of the signed-in user.
     */
    String getCurrentUserEntityID();
}
