/*
 * Runs as the body of a Completable that records a video call for jid. It needs a user from
 * n_2.x() and fails the emitter without one. It then takes the peer User from UserCache or, on a
 * cache miss, loads it over XMPP and passes it to UserLoadedConsumer. Both paths end in
 * CallRecordManager.recordVideoCall with the same emitter.
 */
package homeevents;

import androidx.activity.n_2;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import org.jxmpp.jid.impl.JidCreate;

import app.scheduling.ReleaseTask;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import core.UserCache;

import com.galtavik.happy.module.home.CallRecordManager;

public final class UserLoadSubscriber implements CompletableOnSubscribe {
    public final String jid;
    public final int requestCode;
    public final int source;
    public final String text;

    public UserLoadSubscriber(int requestCode, int source, String jid, String text) {
        this.jid = jid;
        this.requestCode = requestCode;
        this.source = source;
        this.text = text;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) throws Exception {
        String jid = this.jid;
        int requestCode = this.requestCode;
        int source = this.source;
        String text = this.text;
        User user = n_2.x();
        // Without this user nothing is recorded, and the Completable ends with an
        // IllegalArgumentException.
        if (user == null) {
            ((CompletableEmitter) emitter).onError(new IllegalArgumentException("current user null"));
            return;
        }
        // A cache hit records at once on the subscribing thread and skips the network load.
        User cachedUser = UserCache.getUser(jid);
        if (cachedUser != null) {
            CallRecordManager.recordVideoCall(cachedUser, user, jid, requestCode, source, text, emitter);
            return;
        }
        Single userListTask = XMPPManager.shared().userManager.loadUserFromJid(JidCreate.from(jid));
        // Success passes the loaded user to UserLoadedConsumer, and errors go to ReleaseTask with
        // the emitter and 13. requestCode and source land in that class's type and count fields.
        userListTask.subscribe(new ConsumerSingleObserver(
                new UserLoadedConsumer(user, jid, requestCode, source, text, (CompletableEmitter) emitter),
                new ReleaseTask(emitter, 13)));
    }
}
