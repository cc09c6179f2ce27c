/*
 * Listener that reloads the gifts view in the presenter's VideoChatFragment2 binding with the list
 * it receives; the casts throw ClassCastException for any other result or view type.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.utility.MainInfoListener;

import java.util.List;

public final class GiftPanelReloader implements MainInfoListener {
    public final BaseLivePresenter presenter;

    public GiftPanelReloader(BaseLivePresenter baseLivePresenter) {
        this.presenter = baseLivePresenter;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        ((VideoChatFragment2) this.presenter.view).binding.giftsView.reload(list);
    }
}
