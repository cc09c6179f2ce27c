/*
 * Anchor version of the user detail page. initViews reads an optional price, requests work info
 * for authorised viewers, and registers a purchase receiver and an account listener; onDestroyView
 * undoes both registrations. refreshViews loads online status and videos, loadAvatar builds a
 * banner from the profile video and album, and bindTycoonInfo fills in the anchor badge, price and
 * star state. videoChatPrice, isStarAnchor and isVipUser are shared: updateStarCallView and
 * resetChatBar read them, and onChange re-checks them when the account changes.
 */
package com.galtavik.happy.module.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import app.analytics.AnalyticsEvents;
import app.model.AnchorInfo;
import app.model.AnchorStatus;
import ui.gift.ApiExecutor;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.weldania.core.types.AnchorVideoInfo;
import app.databinding.TwoImageBinding;
import guide.GuideItem;
import image.ImageLoader;
import app.chat.entry.ActionClickListener;
import app.params.EventParams;
import io.reactivex.functions.Consumer;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.RatingPromptManager;
import com.galtavik.happy.module.live.MiVideoPhotoActivity;
import com.galtavik.happy.ui.widgets.BannerLayout;
import com.galtavik.happy.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiUserDetailAnchorFragment extends UserDetailFragment
        implements AccountInfoListener {

    public static final int INITIAL_INDEX = 0;
    public VCProto.WorkInfo workInfo;
    /**
     * -1 means no price is known yet; set from the "price" argument, otherwise filled once by
     * bindTycoonInfo from the anchor account.
     */
    public int videoChatPrice = -1;
    /**
     * Read by the purchase receiver to swap in a bought video; the receiver does nothing while
     * this is null.
     */
    public List<AnchorVideoInfo> anchorVideos;
    /**
     * Created at most once per fragment instance, registered in initViews and unregistered in
     * onDestroyView.
     */
    public BroadcastReceiver purchaseReceiver;
    /**
     * Last banner URL list; loadAvatar compares against it to skip rebuilding unchanged pages.
     */
    public ArrayList<String> albumUrls;
    /**
     * The viewer's VIP state when initViews ran; onChange compares against it to detect a switch
     * to VIP.
     */
    public boolean isVipUser;
    /**
     * True only when prime features are enabled and the anchor's superstar value is above 0;
     * selects the star layout in updateStarCallView.
     */
    public boolean isStarAnchor;

    @Override
    public final void initViews() {
        super.initViews();

        // An argument price other than -1 is shown immediately and keeps bindTycoonInfo from
        // replacing it.
        if (getArguments() != null) {
            videoChatPrice = getArguments().getInt("price", -1);
            if (videoChatPrice != -1) {
                binding.chatBar.setVideoChatPrice(videoChatPrice);
            }
        }

        binding.giftsView.setTitleRes(R.string.received_gifts);
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        boolean isAuthVip = false;
        // Only a viewer whose main info has authorizationType 1 gets the work item and work-info
        // request; with no main info both are skipped.
        if (mainInfo != null) {
            isAuthVip = mainInfo.authorizationType == 1;
        }
        // 获取工作收益
        if (isAuthVip) {
            binding.userItem.setVisibility(View.VISIBLE);
            binding.userItem.setBackgroundResource(R.drawable.btn_primary_dark);
            // The item starts disabled with its click listener already set; the work-info request
            // is bound to the fragment's destroy.
            binding.userItem.setEnabled(false);
            binding.userItem.setOnClickListener(new WorkInfoClickListener(this));
            ApiProvider.requestWorkInfo(bindUntilDestroy(), jid, new WorkInfoConsumer(this));
        }

        IntentFilter intentFilter = new IntentFilter("action_purchase_video_success");
        // The null check keeps one receiver per fragment, so the object registered here is the
        // same one onDestroyView unregisters.
        if (purchaseReceiver == null) {
            purchaseReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AnchorVideoInfo videoInfo = intent.getParcelableExtra("video_info");
                    if (videoInfo == null || anchorVideos == null) {
                        return;
                    }
                    // Finds the first listed video whose c field equals the broadcast video's. For
                    // example, with three videos and a match at index 1, entry 1 is replaced and
                    // the list is rebound; with no match the list is left untouched.
                    int index = -1;
                    for (int i = 0, size = anchorVideos.size(); i < size; i++) {
                        if (TextUtils.equals(anchorVideos.get(i).c, videoInfo.c)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        anchorVideos.set(index, videoInfo);
                        binding.videoView.setData(anchorVideos);
                    }
                }
            };
        }
        // Without an activity the receiver is not registered, and onDestroyView likewise skips
        // unregistering.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, intentFilter);
        }

        binding.getRoot().post(new androidx.activity.g_2(this, 8));

        AccountHelper.getInstance().getClass();
        // Snapshot used by onChange; the listener added next is removed in onDestroyView.
        isVipUser = AccountHelper.isVip();
        SessionManager.getInstance().addAccountListener(this);
    }

    @Override
    public final Object[] getSentGifts(VCProto.AccountInfo accountInfo) {
        // For an anchor, the gifts shown are the anchor account's received gifts; null when the
        // account has no anchor part.
        return accountInfo.anchorAccount != null ? accountInfo.anchorAccount.receivedGifts : null;
    }

    @Override
    public final void showUserId() {
        super.showUserId();

        // Re-applies the price-row rule after the base user-ID display.
        resetChatBar();
    }

    @Override
    public final void bindTycoonInfo(VCProto.AccountInfo accountInfo) {
        // May be called after the view is gone, so binding is checked first.
        if (binding == null) {
            return;
        }
        if (accountInfo.anchorAccount != null) {
            int superstar = accountInfo.anchorAccount.superstar;
            int grade = accountInfo.anchorAccount.grade;
            // Page-view analytics event carrying the target, source, grade and superstar level.
            EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("target_jid", jid, "source", source);
            eventParams.put("anchor_grade", String.valueOf(grade));
            eventParams.put("superstar", String.valueOf(superstar));
            AnalyticsEvents.sendEvent("event_superstar_details_page_show", eventParams);
            setBadge(R.drawable.bg_corner9_gradient, R.drawable.heart_white, String.valueOf(accountInfo.anchorAccount.charms));
            // 显示视频通话价格
            int videoChatPrice = accountInfo.anchorAccount.videoChatPrice;
            // A price of zero or less shows no price text. A positive price fills videoChatPrice
            // only if neither the argument nor an earlier bind set it; for example, with argument
            // 50 and account 60, the action text shows 60 while the chat bar keeps 50.
            if (videoChatPrice > 0) {
                binding.actionText.setText(getString(R.string.video_chat_price, videoChatPrice));
                if (this.videoChatPrice == -1) {
                    this.videoChatPrice = accountInfo.anchorAccount.videoChatPrice;
                    binding.chatBar.setVideoChatPrice(this.videoChatPrice);
                }
            }
            SessionManager.getInstance().getClass();
            boolean isPrimeFeatureEnable = SessionManager.isPrimeFeaturesEnabled();
            // For example, prime features enabled and superstar 2 make this a star anchor;
            // superstar 0 never does.
            isStarAnchor = isPrimeFeatureEnable && accountInfo.anchorAccount.superstar > 0;
            binding.chatBar.setAnchorGrade(accountInfo.anchorAccount.grade, accountInfo.anchorAccount.superstar);
            updateStarCallView();
        } else {
            // Accounts without an anchor part fall back to the plain chat bar.
            resetChatBar();
        }
        binding.hollowLayout.post(new androidx.appcompat.app.k_2(this, 12));
    }

    @Override
    public final void refreshViews() {
        // Returns before the base refresh when the view is gone.
        if (binding == null) {
            return;
        }
        super.refreshViews();

        ArrayList<String> jids = new ArrayList<>();
        jids.add(jid);
        // Requests status for this jid alone, and the first result sets the dot and label. An
        // empty list leaves the status row as it was; a status other than the three handled cases
        // shows the row without changing the dot or text.
        ApiHelper.requestAnchorStatusByJids(bindUntilDestroy(), jids, new Consumer<List<AnchorInfo>>() {
            @Override
            public void accept(List<AnchorInfo> anchorInfos) throws Exception {
                if (anchorInfos.size() > 0) {
                    AnchorStatus anchorStatus = anchorInfos.get(0).presence;
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    switch (anchorStatus) {
                        case idle:
                            binding.imageAvatar.setImageResource(R.drawable.dot_green);
                            binding.countryText.setText(R.string.status_online);
                            break;
                        case busy:
                            binding.imageAvatar.setImageResource(R.drawable.dot_red);
                            binding.countryText.setText(R.string.status_busy);
                            break;
                        case offline:
                            binding.imageAvatar.setImageResource(R.drawable.dot_gray);
                            binding.countryText.setText(R.string.status_offline);
                            break;
                    }
                }
            }
        });

        // TextUtils.isEmpty also treats null as empty, so a missing talent hides the row.
        binding.talentLayout.setVisibility(TextUtils.isEmpty(userProfile.getTalent()) ? View.GONE : View.VISIBLE);

        // Videos are requested here only when isLoggedInUser() is true or the session user is not
        // an anchor.
        if (isLoggedInUser() || !SessionManager.isAnchorUser()) {
            // 请求视频信息
            ApiExecutor.execute(androidx.activity.n_2.N().getAnchorVideo(jid), bindUntilDestroy(), new VideoListConsumer(this));
        }
    }

    @Override
    public final void loadAvatar() {
        // Falls back to the base avatar when there is neither a video nor a non-empty album.
        boolean videoOrAlbum = userProfile != null &&
                (userProfile.getVideo() != null ||
                (userProfile.getAlbums() != null && !userProfile.getAlbums().isEmpty()));
        if (!videoOrAlbum) {
            super.loadAvatar();
            return;
        }
        binding.banner.setVisibility(View.VISIBLE);
        binding.banner.setImageLoader(new BannerImageLoader());
        // Page order is the video's a field first, then the album URLs.
        ArrayList<String> newAlbum = new ArrayList<>();
        if (userProfile.getVideo() != null) {
            newAlbum.add(userProfile.getVideo().a);
        }
        if (userProfile.getAlbums() != null) {
            newAlbum.addAll(userProfile.getAlbums());
        }
        boolean same = false;
        // For example, stored [v, p1] and new [v, p1] count as the same, so the method returns
        // without touching the pages. New [v, p2], or a list of a different size, replaces
        // albumUrls and the banner is rebuilt.
        if (albumUrls != null && albumUrls.size() == newAlbum.size()) {
            same = true;
            for (int i = 0; i < newAlbum.size(); i++) {
                if (!TextUtils.equals(newAlbum.get(i), albumUrls.get(i))) {
                    albumUrls = newAlbum;
                    same = false;
                    break;
                }
            }
        } else {
            albumUrls = newAlbum;
        }
        if (same) {
            return;
        }
        ArrayList<View> views = new ArrayList<>();
        TwoImageBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_user_banner, null, false);
        AnchorVideoInfo video = userProfile.getVideo();
        // The video page makes the item's second image visible; album pages leave it as inflated.
        if (video != null) {
            itemBinding.secondImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(itemBinding.firstImage, video.a);
            views.add(itemBinding.getRoot());
        }
        List<String> albums = userProfile.getAlbums();
        if (albums != null) {
            for (String album : albums) {
                TwoImageBinding bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.item_user_banner, null, false);
                ImageLoader.loadImage(bannerBinding.firstImage, album);
                views.add(bannerBinding.getRoot());
            }
        }
        // Reverses the page order for right-to-left locales.
        if (DeviceUtils.isRtl()) {
            Collections.reverse(views);
        }
        binding.banner.setViews(views);
        binding.banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the banner's index, which counts the video page when there is one.
                // The album list sent excludes the video, which is passed separately as
                // anchorVideoInfo.
                ArrayList<String> photos = new ArrayList<>();
                if (userProfile.getAlbums() != null) {
                    photos.addAll(userProfile.getAlbums());
                }
                Context context = getContext();
                AnchorVideoInfo videoInfo = userProfile.getVideo();
                Intent intent = new Intent(context, MiVideoPhotoActivity.class);
                intent.putExtra("index", position);
                intent.putExtra("targetJid", jid);
                intent.putExtra("anchorVideoInfo", videoInfo);
                intent.putStringArrayListExtra("album", photos);
                context.startActivity(intent);
            }
        });
    }

    public final GuideItem[] buildGuides(Activity activity) {
        // Builds a single guide anchored to the chat bar's first guide view with style 2. The cast
        // requires activity to be a FragmentActivity.
        GuideItem[] guides = new GuideItem[1];
        //chat
        GuideItem chatGuide = new GuideItem(R.id.anchor_point_chat, binding.chatBar.getGuideView(0));
        chatGuide.style = 2;
        androidx.activity.n_2.V(chatGuide, (FragmentActivity) activity, binding.frameMain);
        guides[0] = chatGuide;
        return guides;
    }

    public final void updateStarCallView() {
        // Non-star anchors only get resetChatBar.
        if (isStarAnchor) {
            AccountHelper.getInstance().getClass();
            boolean isPrimeMember = AccountHelper.isPrimeMember();
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
            // Without main info the extra is 0, so the full price equals the chat price.
            int extraPrice = mainInfo == null ? 0 : mainInfo.starCallExtraGems;
            binding.frameTop.setBackgroundResource(R.drawable.bg_rect_top_gradient_star);
            binding.imageBg.setBackgroundResource(R.drawable.bg_rect_bottom_gradient_star);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.shimmerBottom.startShimmerAnimation();
            binding.priceLayout.setVisibility(View.GONE);
            binding.chatBar.show();
            // Prime members get the logo and a struck-through full price with the top layout
            // hidden; other viewers get the top layout with the discount figure.
            binding.topLayout.setVisibility(isPrimeMember ? View.GONE : View.VISIBLE);
            binding.imageLogo.setVisibility(isPrimeMember ? View.VISIBLE : View.GONE);
            binding.talentTitleText.setVisibility(isPrimeMember ? View.VISIBLE : View.GONE);
            int price = videoChatPrice;
            // For example, price 60 and extra 20 give originalPrice 80. A prime member sees blur
            // text 60 and struck text 80; any other viewer sees blur text 80, price text 60 and
            // percent 20*100/80 = 25.
            int originalPrice = videoChatPrice + extraPrice;
            binding.connectingBlurText.setText(getString(R.string.video_chat_price, isPrimeMember ? videoChatPrice : originalPrice));
            if (isPrimeMember) {
                binding.talentTitleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.talentTitleText.setText(getString(R.string.video_chat_price, originalPrice));
            } else {
                // The guard avoids division by zero; integer division truncates, so 10*100/30
                // gives 33.
                if (originalPrice > 0) {
                    int percent = extraPrice * 100 / originalPrice;
                    binding.connectingText.setText(String.valueOf(percent));
                }
                binding.priceText.setText(getString(R.string.video_chat_price, price));
                binding.shimmerTop.startShimmerAnimation();
                binding.shimmerTop.setOnClickListener(new ActionClickListener(this, 8));
            }
        } else {
            resetChatBar();
        }
    }

    public final void resetChatBar() {
        binding.chatBar.show();
        // The price row is hidden only for a price of 0; an unknown price of -1 keeps it visible.
        binding.priceLayout.setVisibility(videoChatPrice == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); // her own page reloads after an edit
        // After any returned result, asks the rating prompt manager to try showing with "details"
        // and 2.
        RatingPromptManager.InstanceHolder.instance.tryShowRatePrompt(getActivity(), "details", 2);
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        // Changes without a user account are ignored.
        if (accountInfo != null && accountInfo.userAccount != null) {
            // Refetches videos only when the viewer was not VIP at initViews and now is.
            if (!isVipUser && accountInfo.userAccount.isVip) {
                // 请求视频信息
                ApiExecutor.execute(androidx.activity.n_2.N().getAnchorVideo(jid), bindUntilDestroy(), new VideoListConsumer(this));
            }
            // Re-reads prime membership and the extra price for the star layout.
            updateStarCallView();
        }
    }

    @Override
    public final void onDestroyView() {
        // Reverses both registrations made in initViews before the base teardown.
        SessionManager.getInstance().removeAccountListener(this);
        if (purchaseReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        }
        super.onDestroyView();
    }
}
