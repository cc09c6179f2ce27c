/*
 * Factory that builds a SessionClient on demand from a Context and a SessionConfig, each taken
 * from a Provider held in an untyped field. The kind field only changes how toString renders the
 * two fields.
 */
package app.model;

import android.content.Context;

import java.util.ArrayList;

import factory.InstanceFactory;
import javax.inject.Provider;
import session.SessionClient;
import session.SessionConfig;

public final class AnchorStatusSync implements InstanceFactory {
    public final int kind;
    public Object contextProvider;
    public Object sessionProvider;

    public AnchorStatusSync(int kind, Object contextProvider, Object sessionProvider) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each call yields a new client. kind is not
        // consulted here, and both fields must hold Provider instances or the casts throw
        // ClassCastException.
        return new SessionClient((Context) ((Provider) contextProvider).get(), (SessionConfig) ((Provider) sessionProvider).get());
    }

    @Override
    public final String toString() {
        // Only kind 2 treats both fields as Strings and joins them with a comma, so "a" and "b"
        // give "a, b". Every other kind falls back to Object's default text.
        switch (kind) {
            case 2:
                return (String) contextProvider + ", " + (String) sessionProvider;
            default:
                return super.toString();
        }
    }

    /**
     * Sets kind to 0 and fills both fields with empty lists instead of providers.
     */
    public AnchorStatusSync() {
        kind = 0;
        contextProvider = new ArrayList();
        sessionProvider = new ArrayList();
    }
}
