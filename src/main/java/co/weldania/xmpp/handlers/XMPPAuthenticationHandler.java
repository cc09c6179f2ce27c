/*
 * Links the app's sign-in flow to XMPPManager: authenticate and logout run on the io scheduler and
 * keep the signed-in jid in the app preferences, which getCurrentUserEntityID reads back and which
 * is null when signed out.
 */
package co.weldania.xmpp.handlers;

import android.content.SharedPreferences;

import app.chat.api.AuthService;
import app.model.AuthRequest;
import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.XMPPManager;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import prefs.AppPreferences;

/**
 * Signs in to the chat server with the jid and token the API gave (AuthRequest's username, domain
 * and password), keeps the signed-in jid as auth-current-user-id (XMPPModule reads it at the next
 * start) and opens that account's store.
 */
public class XMPPAuthenticationHandler implements AuthService {

    static final String CURRENT_USER = "auth-current-user-id";

    @Override
    public Completable authenticate(final AuthRequest authRequest) {
        return Completable.fromAction(() -> {
            XMPPManager manager = XMPPManager.shared();
            manager.login(authRequest.username, authRequest.domain, authRequest.password);
            // Reached only after login succeeded; getUser() gives the full jid the server bound,
            // reduced here to the bare jid without its resource.
            preferences().edit().putString(CURRENT_USER, manager.getConnection().getUser().asBareJid().toString()).apply();
            // Opened after the sign-in, under the username, so a failed login changes neither the
            // preferences nor the store.
            DaoCore.init(AppPreferences.instance.contextRef.get(), authRequest.username);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable logout() {
        return Completable.fromAction(() -> {
            XMPPManager.shared().logout();
            preferences().edit().remove(CURRENT_USER).apply();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public String getCurrentUserEntityID() {
        return preferences().getString(CURRENT_USER, null);
    }

    private static SharedPreferences preferences() {
        return AppPreferences.instance.getPreferences();
    }
}
