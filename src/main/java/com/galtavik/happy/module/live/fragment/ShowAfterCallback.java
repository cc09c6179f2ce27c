package com.galtavik.happy.module.live.fragment;

import image.ImageLoader;

import com.galtavik.happy.utility.Callback;

/**
 * Callback that, when it fires, loads the image for sid into the avatar view of a
 * VideoChatFragment2 and runs its animateAvatarX. Both steps are skipped when the fragment has no
 * activity or the activity is finishing, so a late result does not touch a closing screen.
 */
public final class ShowAfterCallback implements Callback {
    public final Callback callback;
    public final VideoChatFragment2 fragment;
    public final String sid;

    public ShowAfterCallback(VideoChatFragment2 fragment, String sid) {
        this.fragment = fragment;
        this.sid = sid;
        // The constructor always sets this to null, so animateAvatarX is always called with a null
        // callback.
        this.callback = null;
    }

    @Override
    public final void onResult(Object data) {
        Void param = (Void) data;
        VideoChatFragment2 f = fragment;
        if (f.getActivity() != null
                && !f.getActivity().isFinishing()) {
            ImageLoader.loadImage(f.binding.avatarImage, sid);
            f.animateAvatarX(callback, false);
        }
    }
}
