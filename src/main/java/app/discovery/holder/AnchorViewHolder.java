/*
 * Recycler view holder that shows one ChatUserState in an AnchorItemView, wires an
 * AnchorClickListener for it, and can show a golden background.
 */
package app.discovery.holder;

import android.view.ViewGroup;

import com.galtavik.happy.module.discovery.adapter.AnchorItemView;
import com.galtavik.happy.module.discovery.AnchorListStarFragment;

import app.recycler.BaseViewHolder;

import chat.user.ChatUserState;

import ui.callback.RootProvider;

public final class AnchorViewHolder extends BaseViewHolder {

    public boolean goldenBg;
    public final RootProvider adapter;

    public AnchorViewHolder(ViewGroup parent, RootProvider adapter) {
        super(new AnchorItemView(parent.getContext()));
        this.adapter = adapter;
    }

    /**
     * Used by the star list fragment, which serves as the RootProvider. Only this constructor
     * turns on the golden background.
     */
    public AnchorViewHolder(ViewGroup parent, AnchorListStarFragment fragment) {
        super(new AnchorItemView(parent.getContext()));
        this.adapter = fragment;
        goldenBg = true;
    }

    @Override
    public final void bindItem(int position, Object o) {
        // Any other item type throws ClassCastException here.
        ChatUserState item = (ChatUserState) o;
        // A new listener is made on each bind, so clicks act on the item shown now and not on one
        // from a recycled row.
        itemView.setOnClickListener(new AnchorClickListener(this, item));
        AnchorItemView view = (AnchorItemView) itemView;

        view.bindData(item);
        if (goldenBg) {
            view.showGoldenBg();
        }

    }
}
