/*
 * One selectable row in a list of payment methods. The constructor inflates and attaches the
 * layout, and updateView refills the checkbox, icon, reward badge and click handler each time a
 * PaymentOption2 is bound. Clicking an unchecked row notifies itemClickListener and then checks
 * its box; clicks on a checked row are ignored.
 */
package com.galtavik.happy.module.billing.ui.intent;

import app.databinding.InvokeItemBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.Locale;

public class InvokeItemView extends FrameLayout {

    private boolean isVip;
    private ItemClickListener2<PaymentOption2> itemClickListener;
    private InvokeItemBinding dataBinding;

    public InvokeItemView(Context context, ItemClickListener2<PaymentOption2> itemClickListener, boolean isVip) {
        super(context);
        this.isVip = isVip;
        this.itemClickListener = itemClickListener;
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.invoke_item_layout, this, true);
    }

    public void updateView(final PaymentOption2 item) {

        dataBinding.checkBox.setChecked(item.selected);
        RequestManager requestManager2 = Glide.with(dataBinding.iconView);
        // Clears any Glide load still pending on this view, so an image requested for an earlier
        // item cannot land on the new one.
        requestManager2.clear(dataBinding.iconView);

        if (!TextUtils.isEmpty(item.title)) {
            // The priority drawable resource is shown at once and is replaced when the image
            // loaded from title is ready.
            dataBinding.iconView.setImageResource(item.priority);
            RequestBuilder<Drawable> requestBuilder = Glide.with(dataBinding.iconView).load(item.title);
            requestBuilder.into(new CustomTarget<Drawable>() {

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    dataBinding.iconView.setImageDrawable(resource);
                }

                // Left empty, so clearing the load keeps whatever image is currently shown.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else {
            dataBinding.iconView.setImageResource(item.priority);
        }

        // Text is set only for a positive reward, and both reward views are hidden otherwise.
        if (item.rewardCoins > 0) {
            dataBinding.rewardView.setText(String.format(Locale.US, "+%d",item.rewardCoins));
        }
        dataBinding.rewardIconView.setVisibility((item.rewardCoins > 0)?VISIBLE:GONE);
        dataBinding.rewardView.setVisibility((item.rewardCoins > 0)?VISIBLE:GONE);

        // The handler is replaced on every bind, so it always refers to the current item.
        dataBinding.getRoot().setOnClickListener(view -> {
            if (!dataBinding.checkBox.isChecked()) {
                itemClickListener.onItemClick(item);
                // The box is checked only after the listener has run.
                dataBinding.checkBox.setChecked(!dataBinding.checkBox.isChecked());
            }
        });

        // Both views are hidden on every bind, whatever the item holds.
        dataBinding.skuInfoView.setVisibility(GONE);
        dataBinding.discountView.setVisibility(GONE);
    }
}
