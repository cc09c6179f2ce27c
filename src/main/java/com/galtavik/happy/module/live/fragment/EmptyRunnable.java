/*
 * An RxJava Action whose run does nothing, for callers that need an Action but no completion work.
 */
package com.galtavik.happy.module.live.fragment;

import io.reactivex.functions.Action;
public final class EmptyRunnable implements Action {
    @Override
    public final void run() throws Exception {
        // ignore
    }
}
