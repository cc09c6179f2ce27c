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
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.Locale;

/**
 * One selectable payment row; the checkbox shows selection.
 */
public class InvokeItemView extends FrameLayout {

    private boolean isVip;
    private ItemClickListener2<InvokeItemData> itemClickListener;
    private InvokeItemBinding dataBinding;

    public InvokeItemView(Context context, ItemClickListener2<InvokeItemData> itemClickListener, boolean isVip) {
        super(context);
        this.isVip = isVip;
        this.itemClickListener = itemClickListener;
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.invoke_item_layout, this, true);
    }

    public void updateView(final InvokeItemData item) {

        dataBinding.checkBox.setChecked(item.checked);
        // Clearing any earlier load stops a recycled row from showing an old image.
        RequestManager requestManager2 = Glide.with(dataBinding.iconView);
        requestManager2.clear(dataBinding.iconView);

        if (!TextUtils.isEmpty(item.iconUrl)) {
            // The resource icon shows until the remote image arrives.
            dataBinding.iconView.setImageResource(item.iconRes);
            RequestBuilder<Drawable> requestBuilder = Glide.with(dataBinding.iconView).load(item.iconUrl);
            requestBuilder.into(new n3.c_2<Drawable>() {

                @Override
                public void c(Object obj) {
                    Drawable resource = (Drawable) obj;
                    dataBinding.iconView.setImageDrawable(resource);
                }

                @Override
                public void j(Drawable placeholder) {
                }
            });
        } else {
            dataBinding.iconView.setImageResource(item.iconRes);
        }

        // Text is only set for a positive reward; otherwise both reward views are hidden, so stale
        // text never shows.
        if (item.rewardCoins > 0) {
            dataBinding.rewardView.setText(String.format(Locale.US, "+%d",item.rewardCoins));
        }
        dataBinding.rewardIconView.setVisibility((item.rewardCoins > 0)?VISIBLE:GONE);
        dataBinding.rewardView.setVisibility((item.rewardCoins > 0)?VISIBLE:GONE);

        // Tapping a checked row does nothing; an unchecked row reports the click, then checks
        // itself.
        dataBinding.getRoot().setOnClickListener(view -> {
            if (!dataBinding.checkBox.isChecked()) {
                itemClickListener.onItemClick(item);
                dataBinding.checkBox.setChecked(!dataBinding.checkBox.isChecked());
            }
        });

        dataBinding.skuInfoView.setVisibility(GONE);
        dataBinding.discountView.setVisibility(GONE);
    }
}
