/*
 * Consumer that makes the SessionManager refetch account info, with no result callback, for every
 * event it receives; SessionManager subscribes it to recharge events.
 */
package account;

import events.Event;

import io.reactivex.functions.Consumer;
public final class AccountRefreshHandler implements Consumer<Event> {
    public final SessionManager manager;

    public AccountRefreshHandler(SessionManager sessionManager) {
        this.manager = sessionManager;
    }

    @Override
    public final void accept(Event event) throws Exception {
        this.manager.fetchAccountInfo(null);
    }
}
