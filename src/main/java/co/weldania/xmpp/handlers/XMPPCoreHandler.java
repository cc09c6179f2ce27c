/*
 * Serves user lookups and the current user's profile over XMPPManager's connection.
 * loadUserFromJid reads a vCard only while signed in and falls back to the stored user on any
 * failure. pushUser publishes the current user's profile, and reconnect retries the kept
 * connection on the io scheduler.
 */
package co.weldania.xmpp.handlers;

import android.util.Log;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jxmpp.jid.impl.JidCreate;

import androidx.activity.n_2;
import app.chat.api.UserService;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;
import core.UserCache;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The users of the chat: the signed-in one (stored under the jid the sign-in kept), others loaded
 * from their vCards, the signed-in user's profile published as its vCard.
 */
public class XMPPCoreHandler implements UserService {

    private boolean needUpdate;

    @Override
    public void reconnect() {
        final AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (connection == null || connection.isAuthenticated()) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            try {
                if (!connection.isConnected()) {
                    connection.connect();
                }
                // login() reuses the credentials the connection was built with in
                // XMPPManager.login.
                connection.login();
            } catch (Exception e) {
                Log.w("XMPPCoreHandler", "reconnect failed", e);
            }
        });
    }

    @Override
    public void setCurrentUserNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    @Override
    public Completable pushUser() {
        return Completable.fromAction(() -> {
            XMPPManager.shared().userManager.saveVCard(currentUserModel());
            // Cleared only when saveVCard returned; a failure leaves the flag as it was and errors
            // the Completable.
            needUpdate = false;
        }).subscribeOn(Schedulers.io());
    }

    /** The user of the jid, its profile loaded from its vCard when signed in, else as stored. */
    @Override
    public User loadUserFromJid(String jid) {
        if (!isAuthenticated()) {
            return UserCache.userFor(jid);
        }
        try {
            // Blocks the calling thread for the vCard request.
            return XMPPManager.shared().userManager.loadVCard(JidCreate.from(jid));
        } catch (Exception e) {
            Log.w("XMPPCoreHandler", "no vCard of " + jid, e);
            return UserCache.userFor(jid);
        }
    }

    @Override
    public User currentUserModel() {
        String jid = n_2.j().getCurrentUserEntityID();
        // A null jid gives a null user instead of a lookup.
        return jid == null ? null : UserCache.userFor(jid);
    }

    @Override
    public boolean isAuthenticated() {
        return XMPPManager.shared().isConnectedAndAuthenticated();
    }
}
