/*
 * A card view that shows one entry from a ChatUserState. bindData stores the state, then fills the
 * inflated card binding with the user's picture, status dot, age and country, or hides those parts
 * when no user is attached. Age is measured against the server time read once from the session's
 * main info at construction, not against the device clock. A click hands the last bound state to
 * the listener given to registerClickListener, and the view's height comes from UserSizeProvider's
 * two-column photo height.
 */
package com.galtavik.happy.module.discovery.adapter;

import app.databinding.UserCardBinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.n_2;
import androidx.appcompat.app.g0_2;
import androidx.databinding.DataBindingUtil;

import co.weldania.core.dao.User;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.TimeUtils;

import chat.user.ChatUserState;

import account.SessionManager;

import image.ImageLoader;

import app.model.AnchorStatus;

import ui.callback.ItemClickListener;

public class AnchorItemView extends FrameLayout implements View.OnClickListener {

    private Context mContext;

    private UserCardBinding mBinding;

    private ItemClickListener mOnUserClickListener;

    private ChatUserState mAnchorInfo;

    /**
     * Server time taken from the session's main info in the constructor. It stays 0 when that info
     * is null, and it is the reference date that setAge measures the birthday against.
     */
    private long serverTime;

    public AnchorItemView(Context context) {
        super(context);
        this.mContext = context;
        init();
        VCProto.MainInfoResponse info = SessionManager.getInstance().getMainInfo();
        if (info != null) {
            this.serverTime = info.serverTime;
        }
    }

    /**
     * Prefers the first album entry and falls back to the avatar URL. When neither exists, the
     * loader is passed null for this view.
     */
    private void loadIcon(User user) {
        String url = null;
        if (user.getAlbums() != null && !user.getAlbums().isEmpty()) {
            url = (String) user.getAlbums().get(0);
        } else if (user.getAvatarURL() != null) {
            url = user.getAvatarURL();
        }
        ImageLoader.loadImage(mBinding.avatarView, url);
    }

    /**
     * Shows the age in levelText only when it is positive. An empty birthday, a parse or
     * calculation failure (caught, leaving age at 0), or an age of 0 or less hides the field. For
     * example, a birthday 25 years before serverTime shows "25".
     */
    private void setAge(User user) {
        String birthday = user.getDateOfBirth();
        if (!TextUtils.isEmpty(birthday)) {
            int age = 0;
            try {
                age = TimeUtils.calculateAge(serverTime, UserProfile.Birthday.parseFormatedString(birthday));
            } catch (Exception e) {

            }
            if (age > 0) {
                mBinding.levelText.setText(String.valueOf(age));
                mBinding.levelText.setVisibility(View.VISIBLE);
            } else {
                mBinding.levelText.setVisibility(View.GONE);
            }
        } else {
            mBinding.levelText.setVisibility(View.GONE);
        }
    }

    /**
     * The badge follows the entity ID prefix. IDs starting with "user" hide countryLayout but keep
     * its space (INVISIBLE). IDs starting with "anchor" show the dot and text for idle, offline or
     * busy. Any other ID, an anchor with a null status, or any other status value leaves the views
     * as bindData set them. Reads mAnchorInfo, so bindData must have stored a non-null state
     * first.
     */
    private void setAnchorStatus(User user) {
        AnchorStatus status = mAnchorInfo.source;
        if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("user")) {
            mBinding.countryLayout.setVisibility(View.INVISIBLE);
        } else if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("anchor")) {
            if (status == null) {
                return;
            }
            mBinding.countryLayout.setVisibility(View.VISIBLE);
            switch (status) {
                case idle:
                    mBinding.avatarImage.setImageResource(R.drawable.dot_green);
                    mBinding.ageText.setText(R.string.status_online);
                    break;
                case offline:
                    mBinding.avatarImage.setImageResource(R.drawable.dot_gray);
                    mBinding.ageText.setText(R.string.status_offline);
                    break;
                case busy:
                    mBinding.avatarImage.setImageResource(R.drawable.dot_red);
                    mBinding.ageText.setText(R.string.status_busy);
                    break;
            }
        }
    }

    /**
     * Sets the country text and the image resource from the same country code, each through its
     * own helper.
     */
    private void setCountry(User user) {
        String country = user.getCountryCode();
        mBinding.countryText.setText(g0_2.j(country));
        mBinding.maskImage.setImageResource(n_2.E(user.getCountryCode()));
    }

    /**
     * Stores the state before the null check, so after binding null a click reports null, while
     * the views keep whatever the previous binding showed. A missing user hides the detail views
     * and clears the avatar. A present user first makes them all visible again, because a recycled
     * view may still carry the hidden state; the helpers then narrow visibility per field.
     */
    public void bindData(ChatUserState chatUserState) {
        this.mAnchorInfo = chatUserState;
        if (chatUserState == null) {
            return;
        }
        User user = chatUserState.user;
        if (user == null) {
            mBinding.badgeText.setVisibility(View.GONE);
            mBinding.levelText.setVisibility(View.GONE);
            mBinding.statusText.setVisibility(View.GONE);
            mBinding.ageLayout.setVisibility(View.GONE);
            mBinding.countryLayout.setVisibility(View.INVISIBLE);
            mBinding.starImage.setVisibility(View.GONE);
            ImageLoader.loadImage(mBinding.avatarView, null);
        } else {
            mBinding.badgeText.setVisibility(View.VISIBLE);
            mBinding.levelText.setVisibility(View.VISIBLE);
            mBinding.statusText.setVisibility(View.VISIBLE);
            mBinding.ageLayout.setVisibility(View.VISIBLE);
            mBinding.countryLayout.setVisibility(View.VISIBLE);
            // starImage shows only when the state's failCount is above zero.
            mBinding.starImage.setVisibility(mAnchorInfo.failCount > 0 ? View.VISIBLE : View.GONE);
            mBinding.setUser(user);
            loadIcon(user);
            setAnchorStatus(user);
            setAge(user);
            setCountry(user);
        }
    }

    /**
     * Gives the card the shared two-column photo height and caps badgeText's width at half of that
     * height. The layout is inflated and attached here, so mBinding exists before any bindData
     * call.
     */
    public void init() {
        setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, UserSizeProvider.getInstance().computerUserItemPhotoHeight()));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_info, this, true);
        mBinding.badgeText.setMaxWidth(UserSizeProvider.getInstance().computerUserItemPhotoHeight() / 2);

        if (TextUtils.equals("B1", "B0")) {
            this.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mBinding.nameText.setVisibility(View.VISIBLE);
                    return false;
                }
            });
        }
    }

    /**
     * Alternate styling with a grey rounded background, 8 dp avatar corners and a visible divider.
     * Nothing in bindData resets it, so it persists across rebinding.
     */
    public void showGoldenBg() {
        mBinding.genderLayout.setBackgroundResource(R.drawable.bg_user_info_grey_corner8);
        mBinding.avatarView.setCornerRadius(DensityUtils.dpToPx(8.0F));
        mBinding.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        mOnUserClickListener.onItemClick(mAnchorInfo);
    }

    /**
     * Makes this view its own click handler and keeps the listener that onClick forwards the bound
     * state to. onClick calls the listener directly, so this must be called before clicks are
     * handled.
     */
    public void registerClickListener(ItemClickListener listener) {
        setOnClickListener(this);
        this.mOnUserClickListener = listener;
    }
}
