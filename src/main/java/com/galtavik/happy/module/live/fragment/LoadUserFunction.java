/*
 * Rx map step that turns a jid string into the user loaded for it; a non-String input throws
 * ClassCastException.
 */
package com.galtavik.happy.module.live.fragment;

import io.reactivex.functions.Function;

public final class LoadUserFunction implements Function {
    @Override
    public final Object apply(Object input) throws Exception {
        String jid = (String) input;
        return androidx.activity.n_2.w().loadUserFromJid(jid);
    }
}
