/*
 * Shows a user's profile page: avatar header, country, age, user id, sent gifts, badge, and a
 * follow/chat bar, plus a toolbar action that edits one's own profile or reports another user.
 * initViews sets up the views and calls loadProfile, which issues a user request (skipped when a
 * profile arrives in the arguments) and an account request. Each request is tracked in
 * pendingCalls, and onPendingCallDone dismisses the loading indicator once both entries are 0.
 * refreshViews redraws from userProfile and fetches main info for the age when the session has no
 * usable server time. A RESULT_OK activity result reloads everything.
 */
package com.galtavik.happy.module.mine;

import account.SessionManager;
import base.BaseBindingFragment;
import app.action.ChatConfig;
import app.databinding.DetailPageBinding;
import ui.gift.ApiExecutor;
import image.ImageLoader;
import com.trello.rxlifecycle3.LifecycleTransformer;
import app.common.CloudAnchorPreloader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.utility.BackgroundTarget;

import java.util.LinkedList;

public class UserDetailFragment extends BaseBindingFragment<DetailPageBinding> {

    public static final int DEFAULT_CODE = 0;

    public String jid;
    public UserProfile userProfile;
    public String source;

    /**
     * consists of two int, representing the load pending status of user profile / account info
     * they (each) have two valid status: 1 = request made, 0 = response received
     */
    public final int[] pendingCalls = new int[]{1, 1};

    @Override
    public void initViews() {
        // The divider starts fully transparent, and the ScrollListener attached next is given this
        // fragment.
        binding.divider.setAlpha(0f);
        binding.scrollView.setOnScrollChangedListener(new ScrollListener(this));
        // Setting the header height to the screen width makes the avatar frame square, for example
        // 1080 by 1080 pixels on a 1080-pixel-wide screen.
        ViewGroup.LayoutParams lp = binding.frameTop.getLayoutParams();
        lp.height = UIHelper.getScreenWidth(getContext());
        binding.frameTop.setLayoutParams(lp);
        binding.giftsView.setTitleRes(R.string.sent_gifts);
        // The countdown view is registered with RewardManager here. onDestroy calls removeRegister
        // on it when the binding still exists.
        RewardManager.getInstance().addListener(binding.countDown);
        binding.countDown.setPageSource("details");
        binding.countDown.onStartTime();

        // The first load passes false, so the page-show event is logged only here and not on the
        // reloads from onActivityResult.
        loadProfile(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.countDown.checkNeedShow();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    /**
     * The indicator is dismissed only after both the user and account requests have set their
     * entries to 0. The first one to finish sees the other entry still at 1 and does nothing.
     */
    public static void onPendingCallDone(UserDetailFragment f) {
        if (f.pendingCalls[0] == 0 && f.pendingCalls[1] == 0) {
            f.dismissLoading();
        }
    }

    /**
     * Returns null when the account has no userAccount; the result goes straight to
     * giftsView.setGifts.
     */
    public Object[] getSentGifts(VCProto.AccountInfo accountInfo) {
        return (accountInfo.userAccount != null) ? accountInfo.userAccount.sentGifts : null;
    }

    public final void loadProfile(boolean reload) {
        Bundle bundle = getArguments();
        // With no arguments or an empty jid, the method returns before showLoading and before any
        // request, so the page stays unfilled.
        if (bundle == null) {
            return;
        }
        source = bundle.getString("source");
        jid = bundle.getString("jid");
        if (TextUtils.isEmpty(jid)) {
            return;
        }

        if (!reload) {
            // log the page-show event
            androidx.activity.result.c_2.k("source", source, "event_details_page_show");
        }

        // A "user" parcelable in the arguments lets the first load skip the user request. A reload
        // ignores it and always fetches from the server.
        userProfile = bundle.getParcelable("user");
        showLoading();

        int code1 = pendingCalls[0], code2 = pendingCalls[1];

        if (userProfile == null || reload) {
            LifecycleTransformer anchor = getAnchor();
            ApiCallback<User> callback = new ApiCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    // The user entry is cleared before the profile is converted and bound, so the
                    // loading indicator can be dismissed before these views are filled.
                    pendingCalls[0] = 0;
                    onPendingCallDone(UserDetailFragment.this);
                    userProfile = UserProfile.convert(user);
                    binding.setUser(userProfile);
                    refreshViews();
                    int code1 = pendingCalls[0], code2 = pendingCalls[1];
                }

                @Override
                public void onFail(String message) {
                    int code1 = pendingCalls[0], code2 = pendingCalls[1];
                    // A failed user request still clears its entry, so the loading indicator
                    // cannot be left waiting on it.
                    pendingCalls[0] = 0;
                    onPendingCallDone(UserDetailFragment.this);
                }
            };
            addCallback(callback);
            ApiHelper.requestUser(anchor, jid, callback);
        } else {
            binding.setUser(userProfile);
            refreshViews();
            // The cached profile needs no request, so its entry is cleared at once. Dismissal then
            // waits only for the account request.
            pendingCalls[0] = 0;
        }

        // The account request is sent on every load, whichever branch above ran, with jid wrapped
        // in a one-element array.
        RequestParams params = RequestParams.create()
                .put("targetJid", new String[]{jid})
                .put("action", ChatConfig.typeVoiceIndex);

        ApiCallback<VCProto.AccountServiceResponse> callback =
                new ApiCallback<VCProto.AccountServiceResponse>() {
                    @Override
                    public void onSuccess(VCProto.AccountServiceResponse response) {
                        int code1 = pendingCalls[0], code2 = pendingCalls[1];
                        pendingCalls[1] = 0;
                        onPendingCallDone(UserDetailFragment.this);

                        // Only the first accountInfo entry is used. A null or empty array, or a
                        // null first entry, falls back to the id taken from jid.
                        if (response.accountInfo == null || response.accountInfo.length == 0 ||
                                response.accountInfo[0] == null) {
                            showUserId();
                        } else {
                            VCProto.AccountInfo accountInfo = response.accountInfo[0];
                            binding.blurText.setText(getString(R.string.user_id, accountInfo.id));
                            binding.giftsView.setGifts(getSentGifts(accountInfo));
                            bindTycoonInfo(accountInfo);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        int code1 = pendingCalls[0], code2 = pendingCalls[1];
                        pendingCalls[1] = 0;
                        onPendingCallDone(UserDetailFragment.this);
                        showUserId();
                    }
                };
        LifecycleTransformer anchor = getAnchor();
        addCallback(callback);
        ApiProvider.requestAccountService(anchor, params, callback);
    }

    /** The root of the screen that shows this page (where the user came from), for the events it sends. */
    public final String getRoot() {
        // Returns null whenever the hosting activity is not a MiVideoChatActivity.
        return getActivity() instanceof com.galtavik.happy.base.MiVideoChatActivity
                ? ((com.galtavik.happy.base.MiVideoChatActivity) getActivity()).getRoot() : null;
    }

    public final boolean isOwnAccount() {
        // True when the session's isAnchorUser result equals isAnchorJid for this jid.
        // refreshViews uses it to decide about the toolbar action and the chat bar.
        return SessionManager.isAnchorUser() == SessionManager.isAnchorJid(jid);
    }

    public final boolean isLoggedInUser() {

        // With no session user info, no page counts as the logged-in user's own.
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return false;
        }
        return TextUtils.equals(jid, userInfo.jid);
    }

    public void showUserId() {
        // The id is the text between the first "_" and the first "@". For "ab_12345@host", start
        // is 3 and end is 8, giving "12345". With no "_", start becomes 0 and the text up to "@"
        // is used. With no "@", end is -1 and the text is left as it was.
        int start = jid.indexOf("_") + 1;
        int end = jid.indexOf("@");
        if (start < 0 || end <= start) {
            return;
        }
        String id = jid.substring(start, end);
        binding.blurText.setText(getString(R.string.user_id, id));
    }

    public void bindTycoonInfo(VCProto.AccountInfo response) {
        // VIP state and the tycoon badge are set only when userAccount is present. Otherwise the
        // toolbar and badge keep their previous state.
        if (response.userAccount != null) {
            binding.toolbar.setVip(response.userAccount.isVip);
            setBadge(R.drawable.bg_corner9_gradient_yellow, R.drawable.star_white,
                    String.valueOf(response.userAccount.tycoonValue));
        }
    }

    public final void toggleFollow() {
        // The follow control is disabled before the request is sent. The callback hands the result
        // back to the chat bar through setFollowResult.
        binding.chatBar.setFollowEnabled(false);
        // The chat bar's current follow state is passed to requestFollow and decides which request
        // is made.
        boolean follow = binding.chatBar.getFollow();

        ApiCallback<Void> callback = new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                binding.chatBar.setFollowResult(true);
            }

            @Override
            public void onFail(String message) {
                binding.chatBar.setFollowResult(false);
            }

        };
        LifecycleTransformer anchor = getAnchor();
        addCallback(callback);
        ApiHelper.requestFollow(follow, anchor, jid, callback);
    }

    public void refreshViews() {
        // The action icon is shown when isOwnAccount is false or the page is the logged-in user's
        // own. The icon is the edit drawable for one's own page and the report drawable otherwise.
        if (!isOwnAccount() || isLoggedInUser()) {
            binding.toolbar.setConfirmResource(isLoggedInUser() ? R.drawable.mine_edit : R.drawable.report);
            binding.toolbar.setOnConfirmClickListener(new EditOrReportClickListener(this));
        } else {
            // Resource 0 and a null listener clear both the icon and the click handling set by an
            // earlier refresh.
            binding.toolbar.setConfirmResource(0);
            binding.toolbar.setOnConfirmClickListener(null);
        }

        loadAvatar();

        // The chat bar and the follow-state query are set up only when isOwnAccount is false.
        // FollowViewConsumer receives the isFollowing result for jid.
        if (!isOwnAccount()) {
            binding.chatBar.init(jid, source, new LikeButtonListener(this),
                           getChildFragmentManager());

            FollowViewConsumer consumer = new FollowViewConsumer(this);
            LifecycleTransformer anchor = getAnchor();
            ApiExecutor.execute(androidx.activity.n_2.N()
                    .isFollowing(jid), anchor, consumer);
        }

        String countryCode = userProfile.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            // An empty profile country code is replaced by the fallback code before it is turned
            // into the text shown in descText.
            countryCode = DisplayUtils.getFallbackCountryCode();
        }
        String country = androidx.appcompat.app.g0_2.j(countryCode);
        binding.descText.setText(country);

        VCProto.MainInfoResponse mainInfoResponse =
                SessionManager.getInstance().mainInfo;
        // A missing main info, or a server time of 0, counts as unknown. MainInfoCallback then
        // passes the fetched response to updateAge.
        if (mainInfoResponse == null || mainInfoResponse.serverTime == 0) {
            LifecycleTransformer anchor = getAnchor();
            ApiCallback<VCProto.MainInfoResponse> callback = new MainInfoCallback(this);
            addCallback(callback);
            ApiProvider.requestMainInfo(anchor, callback);
        } else {
            updateAge(mainInfoResponse);
        }
    }

    public final void updateAge(VCProto.MainInfoResponse response) {
        // Guards against a null binding or a null userProfile, since the main-info response can
        // arrive after either is gone.
        if (binding == null || userProfile == null) {
            return;
        }
        try {
            int age = TimeUtils.calculateAge(response.serverTime, userProfile.getBirthday());
            TextView textView = binding.nameText;
            // An age of 0 hides the age text. An exception from calculateAge is swallowed, which
            // leaves the view as it was.
            if (age == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(age));
            }
        } catch (Exception ignored) {
        }
    }

    public void loadAvatar() {
        // The banner is always hidden. The header shows the avatar only when a URL exists;
        // otherwise neither the image nor the click handler is set.
        binding.banner.setVisibility(View.GONE);

        final String avatarUrl = userProfile.getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            FrameLayout frameLayout = binding.frameTop;
            if (frameLayout != null && !TextUtils.isEmpty(avatarUrl)) {
                try {
                    RequestBuilder<Drawable> request = Glide.with(frameLayout.getContext())
                            .load(avatarUrl)
                            .apply(ImageLoader.requestOptions());
                    // Glide draws the image through BackgroundTarget onto the frame itself. An
                    // IllegalArgumentException from the load is ignored, and the background is
                    // left unchanged.
                    request.into(new BackgroundTarget(frameLayout));
                } catch (IllegalArgumentException ignored) {
                }

            }
            // Tapping the header opens the full picture for the same URL and passes the frame view
            // to MiDisplayPictureActivity.start.
            binding.frameTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MiDisplayPictureActivity.start(
                        getActivity(), binding.frameTop, avatarUrl);
                }
            });
        }
    }

    public final void setBadge(int backgroundResId, int drawableResId,
                          String text) {
        binding.talentText.setText(text);
        binding.talentText.setBackgroundResource(backgroundResId);
        Drawable drawable = getResources().getDrawable(drawableResId);
        // The icon is scaled to 10 dp square. setCompoundDrawables uses the drawable's bounds, so
        // they are set first.
        int wh = DensityUtils.dpToPx(10);
        drawable.setBounds(0, 0, wh, wh);
        binding.talentText.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload, and the request code is not checked. A reload fetches
        // the profile and account info again.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        loadProfile(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding may be null here, so the countdown's removeRegister is called only when it
        // exists.
        if (binding != null) {
            binding.countDown.removeRegister();
        }
        CloudAnchorPreloader managerPreloader = CloudAnchorPreloader.getInstance();
        FragmentManager childFragmentManager = getChildFragmentManager();
        LinkedList<FragmentManager> fragmentManagers = managerPreloader.activities;
        // This fragment's child FragmentManager is removed from the preloader's list, so the list
        // does not keep it after destruction.
        if (childFragmentManager != null) {
            fragmentManagers.remove(childFragmentManager);
        }
        fragmentManagers.size();
    }


}
