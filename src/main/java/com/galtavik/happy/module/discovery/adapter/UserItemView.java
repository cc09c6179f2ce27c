/*
 * A card view for a plain User that reuses the card layout and two-column item height used by
 * AnchorItemView. bindData stores the user, hands it to the binding and loads the first album
 * image with Glide. A click forwards the stored user to the listener given to
 * registerClickListener.
 */
package com.galtavik.happy.module.discovery.adapter;

import app.databinding.UserCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.dao.User;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

import ui.callback.ItemClickListener;

public class UserItemView extends FrameLayout implements View.OnClickListener {

    private UserCardBinding mBinding;

    private ItemClickListener mOnUserClickListener;

    private User mUserInfo;

    public UserItemView(Context context) {
        super(context);
        init();
    }

    /**
     * A null user, or one with an empty album list, gets the avatar bitmap cleared so a recycled
     * view does not keep the previous picture.
     */
    public void bindData(User userProfile) {
        this.mUserInfo = userProfile;
        mBinding.setUser(userProfile);
        if (userProfile != null && userProfile.getAlbums().size() > 0) {
            // Loads with the application instance as Glide's context, so the request follows the
            // application's lifecycle rather than that of the screen hosting this view.
            com.bumptech.glide.Glide.with(MiApp.instance).asBitmap()
                    .load((String) userProfile.getAlbums().get(0))
                    .into(mBinding.avatarView);
        } else {
            mBinding.avatarView.setImageBitmap(null);
        }
    }

    public void init() {
        setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, UserSizeProvider.getInstance().computerUserItemPhotoHeight()));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_info, this, true);
    }

    @Override
    public void onClick(View v) {
        mOnUserClickListener.onItemClick(mUserInfo);
    }

    /**
     * Makes this view its own click handler; onClick calls the stored listener directly, so this
     * must run first.
     */
    public void registerClickListener(ItemClickListener listener) {
        setOnClickListener(this);
        this.mOnUserClickListener = listener;
    }
}
