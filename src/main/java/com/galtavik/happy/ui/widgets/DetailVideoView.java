/*
 * Shows a grid of video thumbnails in a flexbox under a fixed heading. setData clears the grid and
 * adds one square tile per entry through addBitmap. Each tile's click is forwarded, with the
 * tile's list position, to the listener set by setOnItemClickListener.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.AbstractImagePairBinding;
import app.databinding.FlexTagsBinding;
import image.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.android.flexbox.FlexboxLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.List;

public class DetailVideoView extends FrameLayout {
    private static final int COLUMNS = 3;
    private static final int MARGIN = 8;

    private FlexTagsBinding mBinding;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private int mSize;
    private int mMargin;

    public DetailVideoView(Context context) {
        this(context, null);
    }

    public DetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int W = UIHelper.getScreenWidth(context);
        mMargin = DensityUtils.dp(MARGIN);
        // Tile side is the screen width less eight margins, split across three columns. With W of
        // 1080 and mMargin of 24 it is (1080 - 192) / 3 = 296; integer division drops any
        // remainder.
        mSize = (W - mMargin * 2 * 4) / COLUMNS;

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_album, this, true);
        mBinding.thirdText.setText(R.string.private_videos);
        mBinding.firstText.setVisibility(GONE);
    }

    public void addBitmap(String thumbUrl, boolean isPrivate, final int position) {
        FlexboxLayout.LayoutParams lp;
        // Inflated without a parent; its layout params come from lp when it is added to tagLayout.
        AbstractImagePairBinding imagePairBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_detail_video, null, false);
        // Private tiles load the thumbnail with radius 60 and keep mSecondImage's background;
        // public tiles load it plainly and clear that background.
        if (isPrivate) {
            ImageLoader.loadImageWithRadius(imagePairBinding.mFirstImage, thumbUrl, 60);
        } else {
            ImageLoader.loadImage(imagePairBinding.mFirstImage, thumbUrl);
            imagePairBinding.mSecondImage.setBackground(null);
        }
        lp = new FlexboxLayout.LayoutParams(mSize, mSize);
        lp.setMargins(mMargin, mMargin, mMargin, mMargin);
        final View itemView = imagePairBinding.getRoot();
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after setData.
                // The parent argument is null and the id is always 0; only the view and position
                // carry meaning.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, itemView, position, 0);
                }
            }
        });
        mBinding.tagLayout.addView(itemView, lp);

    }

    public void setData(List<AnchorVideoInfo> videoUrls) {
        // Cleared first so each call replaces the grid; videoUrls must not be null, since size()
        // is called on it.
        mBinding.tagLayout.removeAllViews();
        for (int i = 0; i < videoUrls.size(); i++) {
            AnchorVideoInfo anchorVideoInfo = videoUrls.get(i);
            // An entry counts as private when its b field is null or empty; its a field supplies
            // the thumbnail URL.
            addBitmap(anchorVideoInfo.a, TextUtils.isEmpty(anchorVideoInfo.b), i);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
