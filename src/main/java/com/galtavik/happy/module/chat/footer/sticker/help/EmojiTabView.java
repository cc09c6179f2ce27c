/*
 * Full-size tab view for the sticker footer: it inflates the tab layout into itself through data
 * binding, and callers then push an image URL and a lock state into that binding. The same overlay
 * view (backImage) is driven both at bind time and later by lock updates.
 */
package com.galtavik.happy.module.chat.footer.sticker.help;

import app.databinding.ImageSwapBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public class EmojiTabView extends FrameLayout {

    private ImageSwapBaseBinding mBinding;

    public EmojiTabView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Both dimensions fill the parent, so each tab takes the whole slot its container gives
        // it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tab_sticker, this, true);
    }

    public void bindData(String url, boolean isNeedBackImage) {
        mBinding.setImageUrl(url);
        // The overlay is shown when the flag is true and removed from layout (GONE) otherwise.
        mBinding.backImage.setVisibility(isNeedBackImage ? VISIBLE : GONE);
    }

    /**
     * Changes only the overlay, leaving the bound URL alone, so the lock state can change without
     * rebinding the image.
     */
    public void updateEmojiLock(boolean needLock) {
        mBinding.backImage.setVisibility(needLock ? VISIBLE : GONE);
    }
}
