/*
 * Action with an empty run body, so running it changes nothing.
 */
package com.galtavik.happy.module.api;

import io.reactivex.functions.Action;
class NoOpAction implements Action {
    @Override
    public void run() throws Exception {
    }

    public NoOpAction() {
    }
}
