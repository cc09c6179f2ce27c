/*
 * Listener that reloads the emojis view in the presenter's VideoChatFragment2 binding with the
 * list it receives.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.utility.MainInfoListener;

import java.util.List;

public final class EffectPanelReloader implements MainInfoListener {
    public final BaseLivePresenter presenter;

    public EffectPanelReloader(BaseLivePresenter baseLivePresenter) {
        this.presenter = baseLivePresenter;
    }

    @Override
    public final void onResult(Object obj) {
        // The casts assume a List result and a VideoChatFragment2 view; anything else throws
        // ClassCastException.
        List list = (List) obj;
        ((VideoChatFragment2) this.presenter.view).binding.emojisView.reload(list);
    }
}
