/*
 * An RxJava map function whose id chooses the step; only 2 is defined. It takes the signed-in User
 * and returns whatever loadUserFromJid gives for that user's entity id. apply declares throws
 * Exception, so a failure from that call reaches the stream as an error.
 */
package mapping;

import androidx.activity.n_2;

import co.weldania.core.dao.User;

import io.reactivex.functions.Function;

/**
 * A lambda group of the app: the id given by the caller picks what it maps.
 */
public final class ResultMapper implements Function<Object, Object> {
    public final int id;

    public ResultMapper(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object value) throws Exception {
        switch (id) {
            case 2:
                // LoginHelper, once signed in to chat: the signed-in user's profile is loaded from
                // the chat server (its vCard) into the store, and the user is passed on. (Saved here,
                // the store's user, empty on a new device, replaced the profile the server holds.)
                return n_2.w().loadUserFromJid(((User) value).getEntityID());
            default:
                throw new IllegalStateException("ResultMapper apply " + id);
        }
    }
}
