/*
 * Completes the asynchronous user lookup by calling recordVideoCall with the loaded user first and
 * the earlier user second, plus the stored jid, numbers, text and emitter.
 */
package homeevents;

import co.weldania.core.dao.User;

import com.galtavik.happy.module.home.CallRecordManager;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;

public final class UserLoadedConsumer implements Consumer<User> {
    public final int type;
    public final User user;
    public final String jid;
    public final int count;
    public final String text;
    public final CompletableEmitter subscriber;

    /**
     * type and count receive UserLoadSubscriber's requestCode and source, and are passed back in
     * the same positions.
     */
    public UserLoadedConsumer(User currentUser, String jid, int type, int count, String text,
                              CompletableEmitter emitter) {
        user = currentUser;
        this.jid = jid;
        this.type = type;
        this.count = count;
        this.text = text;
        subscriber = emitter;
    }

    @Override
    public final void accept(User loadedUser) throws Exception {
        CallRecordManager.recordVideoCall(loadedUser, user, jid, type, count, text, subscriber);
    }
}
