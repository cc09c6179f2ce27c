package app.chat.api;

import co.weldania.core.dao.User;
import model.ContactCallback;

import java.util.List;

public interface ContactService {

    /**
     * Returns the contact list synchronously, without any async wrapper.
     */
    List<User> contacts();

    /**
     * Callback receives the outcome as well as the returned completion.
     */
    sg.b_2 addContact(User user, ContactCallback contactCallback);

    sg.b_2 deleteContact(User user, ContactCallback contactCallback);

}
