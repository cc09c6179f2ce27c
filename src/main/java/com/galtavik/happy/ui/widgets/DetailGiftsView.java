/*
 * Shows a row of gift icons, each with its count, in a layout that also holds a title. setGifts
 * rebuilds the row from an array of sent or received gift records. For each item, loadGift runs a
 * reactive chain: GiftUrlMapper turns the gift id into an icon URL, and GiftImageConsumer loads
 * that URL into the item's image.
 */
package com.galtavik.happy.ui.widgets;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import app.databinding.BaseItemBinding;
import app.databinding.ImageTextBinding3;
import ui.gift.ApiExecutor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public class DetailGiftsView extends FrameLayout {
    private BaseItemBinding mBinding;

    public DetailGiftsView(Context context) {
        this(context, null);
    }

    public DetailGiftsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this frame at construction, so textView and layout exist before any setter
        // runs.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_received_gifts, this, true);
    }

    public void setTitleRes(int res) {
        mBinding.textView.setText(res);
    }


    /**
     * Loads only when the context is a MiVideoChatActivity, because the request is tied to that
     * activity's lifetime through bindUntilDestroy; in any other context the icon stays as
     * inflated. The same id is both the emitted value and the mapper's field.
     */
    private void loadGift(ImageView view, String id) {
        if (getContext() instanceof MiVideoChatActivity) {
            ApiExecutor.execute(new ObservableMap<>(Observable.just(id), new GiftUrlMapper(id)), ((MiVideoChatActivity) getContext()).bindUntilDestroy(), new GiftImageConsumer(view));
        }
    }

    public void setGifts(Object[] object) {
        // A null or empty array hides the whole view instead of showing an empty row.
        if (object == null || object.length == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Clears earlier items so repeated calls replace the row rather than append to it.
        mBinding.layout.removeAllViews();
        int length = object.length;
        for (int index = 0; index < length; index++) {
            // Any element that is not a SentGift is cast to ReceivedGift, so the array must hold
            // only these two types.
            boolean isSentGift = object[index] instanceof VCProto.SentGift;
            String giftId = isSentGift ? ((VCProto.SentGift) object[index]).id : ((VCProto.ReceivedGift) object[index]).id;
            int giftCount = isSentGift ? ((VCProto.SentGift) object[index]).count : ((VCProto.ReceivedGift) object[index]).count;
            // Inflated with attachToParent false and added explicitly below, so each item is added
            // once.
            ImageTextBinding3 itemBinding = (ImageTextBinding3) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_received_gift, mBinding.layout, false);
            loadGift(itemBinding.icon, giftId);
            // A count of 3 shows as "x 3".
            itemBinding.label.setText("x " + giftCount);
            mBinding.layout.addView(itemBinding.getRoot());
        }
    }
}
