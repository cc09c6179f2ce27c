/*
 * Reacts to the main info result by starting three independent loads through ApiExecutor: emoji
 * materials, gift categories and sticker materials. Each load starts from a fixed value mapped by
 * its own mapper. Both the success and the error consumer wrap a reloader bound to the presenter,
 * so its panel is refreshed whether the request succeeds or fails. The loads run in no set order
 * with respect to one another.
 */
package com.galtavik.happy.module.live.present;

import app.common.EmptyListConsumer;
import app.common.EmptyListOnErrorConsumer;
import app.common.MaterialListMapper;
import app.common.MaterialTypeMapper;
import app.common.PresentErrorConsumer;
import app.common.PresentGroupListConsumer;
import app.common.PresentListConsumer;
import app.common.PresenterListConsumer;
import app.common.PropCategoryMapper;
import ui.gift.ApiExecutor;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.utility.MainInfoListener;

public final class MainInfoCallback implements MainInfoListener {
    public final BaseLivePresenter presenter;

    public MainInfoCallback(BaseLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object response) {
        final BaseLivePresenter thisPresenter = this.presenter;

        EffectPanelReloader emojiListReloader = new EffectPanelReloader(thisPresenter);
        Observable emojiSource = Observable.just(MaterialType.EMOJI);
        // Emoji materials go through PresenterListConsumer on success; on error,
        // EmptyListOnErrorConsumer gets the same reloader.
        ApiExecutor.execute(new ObservableMap<>(emojiSource, new MaterialTypeMapper())
                , new PresenterListConsumer(emojiListReloader)
                , new EmptyListOnErrorConsumer(emojiListReloader));

        GiftPanelReloader giftListReloader = new GiftPanelReloader(thisPresenter);
        // The gift load starts from an empty string, and PropCategoryMapper turns it into the gift
        // categories.
        Observable giftSource = Observable.just("");
        ApiExecutor.execute(new ObservableMap<>(giftSource, new PropCategoryMapper())
                , new PresentListConsumer(giftListReloader)
                , new EmptyListConsumer(giftListReloader));

        StickerPanelReloader stickerListReloader = new StickerPanelReloader(thisPresenter);
        Observable stickerSource = Observable.just(MaterialType.STICKER);
        // Sticker materials go through the group-list consumer, which fits the grouped result from
        // MaterialListMapper.
        ApiExecutor.execute(new ObservableMap<>(stickerSource, new MaterialListMapper())
                , new PresentGroupListConsumer(stickerListReloader)
                , new PresentErrorConsumer(stickerListReloader));
    }
}
