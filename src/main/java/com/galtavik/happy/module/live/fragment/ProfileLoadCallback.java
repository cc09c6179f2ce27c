/*
 * Converts a loaded User into a UserProfile and shows it in a FakeConnectingFragment. The binding
 * receives the profile, the avatar and a random background image. The fragment's
 * connectingFragment, if there is one, is told the profile has loaded. Failures are ignored, so
 * the screen keeps whatever it was already showing.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.CallingBaseBinding;

import co.weldania.core.dao.User;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.utility.UIHelper;
import image.ImageLoader;

public final class ProfileLoadCallback implements ApiCallback {

    public final FakeConnectingFragment fragment;

    public ProfileLoadCallback(FakeConnectingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String errMsg) {
        // noop
    }

    @Override
    public final void onSuccess(final Object object) {
        final UserProfile profile = UserProfile.convert((User) object);
        // If convert yields null, neither the binding nor connectingFragment is updated.
        if (profile == null) {
            return;
        }
        FakeConnectingFragment fragment = this.fragment;

        CallingBaseBinding binding = (CallingBaseBinding) fragment.binding;
        // The binding and connectingFragment are checked separately, so either one can be updated
        // without the other.
        if (binding != null) {
            binding.setProfile(profile);
            ImageLoader.loadImage(binding.avatarImage, profile.getAvatarUrl());
            ImageLoader.loadRandomImage(binding.backgroundImage, UIHelper.getRandomImage(profile));
        }

        VideoChatFragment connectingFragment = fragment.connectingFragment;
        if (connectingFragment != null) {
            connectingFragment.onUserProfileLoaded(profile);
        }
    }
}
