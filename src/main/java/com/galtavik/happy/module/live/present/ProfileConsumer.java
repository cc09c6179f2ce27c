/*
 * Receives a UserProfile from an RxJava stream and writes it, with its JId, into the presenter's
 * shared sessionHolder, where the rest of the presenter reads the peer from.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.model.UserProfile;

import io.reactivex.functions.Consumer;

/**
 * Hands the peer's fetched profile to the call's presenter, whose conversation (gifts and
 * stickers sent during the call) is with that user.
 */
public final class ProfileConsumer implements Consumer<UserProfile> {
    public final BaseLivePresenter presenter;

    public ProfileConsumer(BaseLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(UserProfile profile) {
        // Both fields are overwritten on every emission, so the last profile received wins.
        presenter.sessionHolder.profile = profile;
        presenter.sessionHolder.jid = profile.getJId();
    }
}
