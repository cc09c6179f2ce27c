/*
 * Fills the presenter's beauty preset list and applies the saved preset once the list arrives; a
 * null or empty list leaves the current presets as they are.
 */
package com.galtavik.happy.module.live.present;

import io.reactivex.functions.Consumer;
import com.galtavik.happy.model.BeautyInfo;

import java.util.List;

public final class BeautyListCallback implements Consumer {
    public final BaseLivePresenter presenter;

    public BeautyListCallback(BaseLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        List<BeautyInfo> beautyInfos = (List<BeautyInfo>) o;

        if (beautyInfos != null && beautyInfos.size() > 0) {
            final BaseLivePresenter thisPresenter = this.presenter;
            // Cleared before adding so that indices match the new list for applyBeautyFilter.
            thisPresenter.beautyInfos.clear();
            thisPresenter.beautyInfos.addAll(beautyInfos);
            thisPresenter.applySavedBeauty();
        }
    }
}
