/*
 * Drives the profile tab: it reads cached session data, requests the current user and follow
 * counts, and writes the results into the ProfileBinding header. initViews registers a local
 * follow-change receiver and session account and main-info listeners, which onDestroyView removes,
 * and each of these, with onResume and the visible hint, leads back to loadUserData or its update
 * methods. loadUserData shares the isLoading flag with its user callback so overlapping calls are
 * dropped. The loaded userProfile feeds the age label, the jid copy action and the profile
 * screens, and the open* overrides turn actions into activity launches and dialogs.
 */
package com.galtavik.happy.module.mine;

import account.AccountHelper;
import account.AccountInfoListener;
import account.MainInfoListener;
import account.SessionManager;
import app.analytics.AnalyticsEvents;
import base.BaseBindingFragment;
import app.model.FollowCount;
import app.databinding.ProfileBinding;
import image.ImageLoader;
import com.trello.rxlifecycle3.LifecycleTransformer;
import app.prefs.ConfigPreferences;
import chat.ChatViewModel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.billing.ui.vip.MiBillingActivity;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.prime.PrimeActivity;
import com.galtavik.happy.module.paymenthistory.PaymentHistoryActivity;
import com.galtavik.happy.module.setting.MiSettingActivity;
import com.galtavik.happy.ui.widgets.ShareDialog;
import com.galtavik.happy.utility.ClipboardUtils;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.ResultCallback;
import com.galtavik.happy.utility.TimeUtils;

public class MineFragment2 extends BaseBindingFragment<ProfileBinding>
        implements ChatViewModel, AccountInfoListener, MainInfoListener {

    public static final int DEFAULT_TYPE = 0;
    public UserProfile userProfile;
    /**
     * Held as text so they can go straight to labels and intent extras; they stay empty until
     * FollowCountCallback succeeds, so openFollowing and openFollowers send "" before that.
     */
    public String followingCount = "";
    public String followerCount = "";
    public BroadcastReceiver accountReceiver;
    /**
     * True while a user request started by loadUserData is outstanding; only that request's
     * onSuccess or onFail clears it.
     */
    public boolean isLoading;

    /**
     * Set in initViews from whether the session's main info carries a non-empty payment history
     * URL; false when there is no main info yet.
     */
    public boolean hasPaymentHistory = false;

    /**
     * Copies the jid under the clip label "jid"; it is attached in loadUserData's success path
     * right after userProfile is assigned, so userProfile is set whenever it can fire.
     */
    public final View.OnLongClickListener avatarLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ClipboardUtils.copyToClipboard(v.getContext(), "jid", userProfile.getJId());
            return true;
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        hasPaymentHistory = mainInfo != null && !TextUtils.isEmpty(mainInfo.paymentHistoryUrl);

        binding.contentLayout.post(new androidx.activity.b_2(this, 12));

        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // The badge shows when there is no cached user info or its role is 3; for example role 1
        // hides it, and a null user info shows it.
        binding.header.roleBadge.setVisibility(userInfo != null && userInfo.role != 3 ? View.GONE : View.VISIBLE);

        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach it.
        accountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.galtavik.happy.ACTION_FOLLOW_STATUS_CHANGE".equals(intent.getAction())) {
                    // 关注变化，刷新该页面
                    loadUserData();
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(accountReceiver,
                new IntentFilter("com.galtavik.happy.ACTION_FOLLOW_STATUS_CHANGE"));

        // Account changes then arrive in onChange and main-info changes in onMainInfo until
        // onDestroyView removes both listeners.
        SessionManager.getInstance().addAccountListener(this);
        SessionManager.getInstance().addMainInfoListener(this);

        loadUserData();

        // Must run after hasPaymentHistory is set at the top of this method.
        updatePaymentHistoryVisibility();
    }

    @Override
    public void onSettingsChanged() {
    }

    @Override
    public final void onChange(VCProto.AccountInfo account) {
        updateAccountInfo(account);
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo user) {

    }

    @Override
    public void onMainInfo(VCProto.MainInfoResponse response) {
        // Age and prime rows need both main info and the loaded userProfile; whichever of this
        // callback or the user request finishes last fills them in.
        updateAgeInfo(response);
        updatePaymentHistoryVisibility();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Undoes the registrations from initViews so the receiver and session listeners stop
        // calling into this fragment; the null check covers a view destroyed before initViews
        // assigned the receiver.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        if (accountReceiver != null) {
            broadcastManager.unregisterReceiver(accountReceiver);
        }
        SessionManager.getInstance().removeMainInfoListener(this);
        SessionManager.getInstance().removeAccountListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void updatePaymentHistoryVisibility() {
        // Without history, item, divider and guide are all hidden; with history, the guide's
        // visibility is left to the code below.
        if (hasPaymentHistory) {
            binding.paymentHistoryItem.setVisibility(View.VISIBLE);
            binding.paymentHistoryDivider.setVisibility(View.VISIBLE);
        } else {
            binding.paymentHistoryItem.setVisibility(View.GONE);
            binding.paymentHistoryDivider.setVisibility(View.GONE);
            binding.paymentHistoryGuide.setVisibility(View.GONE);
        }

        if (hasPaymentHistory) {
            // While the "has_show_pay_history_guide" preference is false, each call with history
            // present posts work to contentLayout and sets a new callback on guideLayout; once it
            // is true neither happens.
            boolean has = ConfigPreferences.getInstance()
                    .readBoolean("has_show_pay_history_guide");
            if (!has) {
                binding.contentLayout.post(new androidx.appcompat.widget.e1_2(this, 16));
                binding.guideLayout.setCallback(new ApiRequest(this, 11));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refreshes on every resume; if a request started earlier is still running, the isLoading
        // guard makes this call return at once.
        loadUserData();
    }

    public void loadUserData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        LifecycleTransformer anchor = getAnchor();
        ApiCallback<User> userApiCallback = new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
                isLoading = false;
                // The previous avatar URL is kept so the blurred background reloads only when the
                // URL changes; on the first load oldAvatarUrl is null, so any non-null URL loads
                // it.
                String oldAvatarUrl = null;
                if (userProfile != null) {
                    oldAvatarUrl = userProfile.getAvatarUrl();
                }

                userProfile = UserProfile.convert(user);
                binding.setUser(userProfile);
                binding.setViewModel(MineFragment2.this);

                ImageLoader.loadImage(binding.header.avatar, userProfile.getAvatarUrl());

                binding.header.avatar.setOnLongClickListener(avatarLongClickListener);
                binding.header.userIdText.setOnLongClickListener(avatarLongClickListener);

                if (!TextUtils.equals(oldAvatarUrl, userProfile.getAvatarUrl())) {
                    // setImageAlpha takes 0 to 255, so 100 draws the background at about 39
                    // percent opacity.
                    binding.header.avatarBackground.setImageAlpha(100);
                    ImageLoader.loadBlurImage(binding.header.avatarBackground, userProfile.getAvatarUrl(), 16);
                }

                // Cached main info and account info are applied first so age, badges and balances
                // show at once; fetchAccountInfo then applies fresher account data through the
                // same updateAccountInfo.
                updateAgeInfo(SessionManager.getInstance().getMainInfo());
                updateAccountInfo(SessionManager.getInstance().getAccountInfo());

                SessionManager.getInstance().fetchAccountInfo(new ResultCallback<VCProto.AccountInfo>() {
                    @Override
                    public void onResult(VCProto.AccountInfo account) {
                        updateAccountInfo(account);
                    }
                });
            }
            @Override
            public void onFail(String error) {
                isLoading = false;
            }
        };
        addCallback(userApiCallback);
        ApiHelper.requestCurrentUserFromServer(anchor, userApiCallback);

        // The follow-count request is not covered by isLoading; it is sent on every call that
        // passes the guard, and its result lands in FollowCountCallback.
        ApiCallback<FollowCount> followCountApiCallback = new FollowCountCallback(this);
        addCallback(followCountApiCallback);
        ApiHelper.requestFollowCount(getAnchor(), followCountApiCallback);
    }

    public void updateAccountInfo(VCProto.AccountInfo accountInfo) {
        // Null account info changes nothing; a null userAccount stops after the prime badge, card
        // height and user id, leaving tycoon, VIP badge and gem text as they were.
        if (accountInfo == null) {
            return;
        }

        // Prime counts only when prime features are on and the account is a prime member; the
        // header card is then 250 dp tall instead of 240 dp.
        boolean vip = SessionManager.getInstance().isPrimeFeaturesEnabled() && AccountHelper.getInstance().isPrimeMember();
        binding.header.primeBadge.setVisibility(vip ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = binding.header.cardLayout.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(vip ? 250.0F : 240.0F);
        binding.header.cardLayout.setLayoutParams(layoutParams);

        binding.header.userIdText.setText(getString(R.string.user_id, accountInfo.id));

        VCProto.UserAccount userAccount = accountInfo.userAccount;
        if (userAccount == null) {
            return;
        }

        long tycoon = userAccount.tycoonValue;
        binding.header.tycoonText.setText(String.valueOf(tycoon));

        binding.header.vipBadge.setVisibility(userAccount.isVip ? View.VISIBLE : View.GONE);

        // The gem balance computed by AccountHelper is written into nameText.
        long gems = AccountHelper.gemsBalanceOf(userAccount);
        binding.nameText.setText(String.valueOf(gems));
    }

    public void updateAgeInfo(VCProto.MainInfoResponse info) {
        if (info == null) {
            return;
        }
        // Without a loaded profile nothing changes here, prime rows included; age comes from the
        // server time in main info and the profile birthday, not the device clock, and an age of 0
        // hides the label.
        if (userProfile != null) {
            int age = TimeUtils.calculateAge(info.serverTime, userProfile.getBirthday());
            TextView ageTextView = binding.header.ageText;
            if (age == 0) {
                ageTextView.setVisibility(View.GONE);
            } else {
                ageTextView.setVisibility(View.VISIBLE);
                ageTextView.setText(String.valueOf(age));
            }

            boolean prime = SessionManager.getInstance().isPrimeFeaturesEnabled();
            binding.primeItem.setVisibility(prime ? View.VISIBLE : View.GONE);
            binding.primeDivider.setVisibility(prime ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The home pager hints its first page before making its view; initViews loads it then.
        if (isVisibleToUser && binding != null) {
            loadUserData();
        }
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onRefreshed() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public final boolean isGuest() {
        // A guest here is anyone who is not an anchor user.
        return !SessionManager.isAnchorUser();
    }

    @Override
    public final void onEmptyAction() {

    }

    @Override
    public final void openSettings() {
        Context context = getActivity();
        context.startActivity(new Intent(context, MiSettingActivity.class));
    }

    @Override
    public final void openFollowing() {
        Context context = getActivity();
        String count = followingCount;
        Intent intent = new Intent(context, MiFollowingActivity.class);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    public final void openFollowers() {
        Context context = getActivity();
        String count = followerCount;
        Intent intent = new Intent(context, MiFollowerActivity.class);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    public final void showTipDialog() {
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.show();
    }

    @Override
    public final void openSignIn() {
        MiLoginActivity.start(getActivity(), "me_signin", true);
    }

    @Override
    public final void openPrime() {
        PrimeActivity.start(getActivity(), "me", "me");
    }

    @Override
    public final void openBilling() {
        Context context = getContext();
        Intent intent = new Intent(context, MiBillingActivity.class);
        intent.putExtra("source", "me");
        context.startActivity(intent);
    }

    @Override
    public final void openProfile() {
        AnalyticsEvents.trackSimpleEvent("event_me_click_profile");

        // The profile screen opens only once loadUserData has produced userProfile; before that
        // the tap is tracked and nothing else happens.
        if (userProfile != null) {
            MiUserDetailActivity.startWithProfile(getActivity(), userProfile, "me_profile", null);
        }
    }

    @Override
    public final void openUserInfo() {
        AnalyticsEvents.trackSimpleEvent("event_me_information");

        // Same screen and source tag as openProfile; only the analytics event differs.
        if (userProfile != null) {
            MiUserDetailActivity.startWithProfile(getActivity(), userProfile, "me_profile", null);
        }
    }

    @Override
    public final void openAccountDialog() {
        AnalyticsEvents.trackSimpleEvent("event_me_account_click");

        AccountInfoDialogFragment fragment = new AccountInfoDialogFragment();
        fragment.show(getFragmentManager(), "AccountInfoDialog");
    }

    @Override
    public final void openBuyCoin() {
        MiBuyCoinActivity.start(getContext(), "me", "me");
    }

    @Override
    public final void openPaymentHistory() {
        Activity activity = getActivity();
        // With no main info the extra is null, and PaymentHistoryActivity receives no target URL.
        String historyUrl = null;
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        if (mainInfo != null) {
            historyUrl = mainInfo.paymentHistoryUrl;
        }
        Intent intent = new Intent(activity, PaymentHistoryActivity.class);
        intent.putExtra("target_url", historyUrl);
        activity.startActivity(intent);
    }
}
