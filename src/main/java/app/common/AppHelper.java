/*
 * Static helpers shared by chat, call, gift and billing screens. Most read state at call time from
 * the session's cached main info (gift props, material categories, VIP chat flag, extra call gems)
 * and from the account (role, balance, purchased emojis). With that, they answer purchase and
 * balance questions, copy gift details into messages and call events, and build request and
 * purchase parameter maps. Two pieces of state are shared process-wide: the lazily created
 * main-thread handler and the single MediaPlayerHolder instance. Gift lookups all go through
 * getAllProps, so they find nothing until main info with status 1 has been stored.
 */
package app.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import account.AccountHelper;
import account.SessionManager;
import com.trello.rxlifecycle3.LifecycleTransformer;
import app.action.ChatConfig;
import app.chat.message2.MessageModule;
import conversation.ConversationModel;
import presenter.EntryManager;
import presenter.EntryState;
import presenter.EntryStateWithUser;
import app.message.CallEvent;
import app.message.ChatMessage;
import registry.AppRegistry;
import app.model.AnchorStatus;
import ui.gift.ApiExecutor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.protocol.nano.VCProto.AccountServiceResponse;
import com.galtavik.happy.module.api.protocol.nano.VCProto.MainInfoResponse;
import com.galtavik.happy.module.api.protocol.nano.VCProto.Material;
import com.galtavik.happy.module.api.protocol.nano.VCProto.PropCategory;
import com.galtavik.happy.module.api.protocol.nano.VCProto.VPBProp;
import com.galtavik.happy.module.billing.ui.coin.PurchaseCallback;
import com.galtavik.happy.utility.MediaPlayerHolder;
import com.galtavik.happy.utility.ViewAnimations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class AppHelper {
    /**
     * Cache for getMainHandler. It is bound to the main looper, so anything posted through it runs
     * on the UI thread.
     */
    public static Handler mainHandler;

    /**
     * A null or empty set does nothing. The set itself is not cleared, so disposed entries stay in
     * it.
     */
    public static void disposeAll(HashSet<Disposable> disposables) {
        if (disposables != null && disposables.size() > 0) {
            Iterator<Disposable> iterator = disposables.iterator();
            while (iterator.hasNext()) {
                Disposable disposable = iterator.next();
                // Each dispose sits in its own try, so one failing subscription does not stop the
                // rest from being disposed.
                try {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Anchors never need to buy, and a missing category is treated as free. Otherwise, a category
     * is locked only when it has a positive price and its id is not among the account's purchased
     * emojis.
     */
    public static boolean needsPurchase(@Nullable VCProto.MaterialCategory category) {
        boolean isAnchor = isAnchorRole();
        if (isAnchor) {
            return false;
        }

        if (category == null) {
            return false;
        }

        VCProto.UserAccount account = AccountHelper.getInstance().getUserAccount();
        // Example: with price 10 and purchasedEmojis {3, 7}, category 7 returns false and category
        // 5 returns true. With no purchase list at all, the price alone decides.
        if (account != null && account.purchasedEmojis != null && account.purchasedEmojis.length > 0) {
            for (Integer purchased : account.purchasedEmojis) {
                if (category.categoryId == purchased) {
                    return false;
                }
            }
            return category.price > 0;
        }
        return category.price > 0;
    }

    public static void stopPlayback() {
        if (MediaPlayerHolder.instance == null) {
            // Double-checked creation, so concurrent first calls still share one holder.
            synchronized (MediaPlayerHolder.class) {
                if (MediaPlayerHolder.instance == null) {
                    MediaPlayerHolder.instance = new MediaPlayerHolder();
                }
            }
        }
        MediaPlayerHolder.instance.release();
    }

    /**
     * The status and the client IP are sent without waiting. Both the completion and the error
     * handler ignore their result, so the caller never learns the outcome.
     */
    public static void updateAnchorStatus(AnchorStatus status) {
        ApiExecutor.executeCompletable(androidx.activity.n_2.N().setAnchorStatus(status, SessionManager.getClientIp()), new Action() {
            @Override
            public final void run() throws Exception {
                // Nothing to do on completion.
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                // Failures are ignored.
                Throwable throwable = (Throwable) obj;
            }
        });

    }

    public static void showBitmapWithFade(ImageView imageView, Bitmap placeholderBitmap, Bitmap bitmap) {
        // Alpha is reset to 0 first so every new image fades in from transparent.
        imageView.setAlpha(0.0f);
        imageView.setImageBitmap(bitmap != null ? bitmap : placeholderBitmap);
        // A real bitmap fades to full opacity over 300 ms. The placeholder stops at half opacity,
        // and so does a null image when the placeholder is also null.
        float targetAlpha = bitmap == null ? 0.5f : 1.0f;
        ViewAnimations.alphaAnimator(imageView, 300, new LinearInterpolator(), 0, targetAlpha)
                .start();
    }

    /**
     * Mutates and returns the same message. The first prop whose id equals giftId wins. With no
     * match the message is returned unchanged, and inactive props are matched too.
     */
    public static ChatMessage fillPropDetails(ChatMessage msg) {
        ArrayList<VPBProp> vpbProps = getAllProps();
        for (VPBProp vpbProp : vpbProps) {
            if (TextUtils.equals(msg.giftId, vpbProp.id)) {
                msg.giftPrice = vpbProp.gemsPrice;
                msg.giftTitle = vpbProp.title;
                msg.iconUrl = vpbProp.iconUrl;
                break;
            }
        }

        return msg;
    }

    @Nullable
    public static CallEvent fillPropDetailsChecked(@Nullable CallEvent event) {
        // A null event is passed straight back as null.
        if (event == null) {
            return event;
        }
        ArrayList<VPBProp> allProps = getAllProps();
        for (VPBProp vpbProp : allProps) {
            if (TextUtils.equals(event.giftId, vpbProp.id)) {
                event.giftTitle = vpbProp.title;
                event.iconUrl = vpbProp.iconUrl;
                event.giftPrice = vpbProp.gemsPrice;
                break;
            }
        }

        return event;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Null entries and dialogs that are not showing are skipped. Errors raised when a dialog's
     * window is already gone are swallowed, so this is usable while an activity is being torn
     * down.
     */
    public static void dismissDialogs(androidx.appcompat.app.AlertDialog... dialogs) {
        if (dialogs.length > 0) {
            for (androidx.appcompat.app.AlertDialog dialog : dialogs) {
                if (dialog != null) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (IllegalArgumentException | android.view.WindowManager.BadTokenException ignore) {
                    }
                }
            }
        }
    }

    public static ArrayList<PropCategory> getActivePropCategories(@Nullable VCProto.MainInfoResponse infoResponse) {
        ArrayList<PropCategory> categories = new ArrayList<>();
        // Only a response with status 1 contributes. Any other status, or a null response, yields
        // an empty list.
        if (infoResponse != null && infoResponse.status == 1) {
            PropCategory[] tmpCategories = infoResponse.propCategories;
            if (tmpCategories != null && tmpCategories.length > 0) {
                for (PropCategory tmpCategory : tmpCategories) {
                    if (tmpCategory != null)
                        categories.add(tmpCategory);
                }
            }
        }

        // Second pass: drops categories with no props, then keeps only non-null active props in
        // each category that remains.
        Iterator<PropCategory> categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            PropCategory category = categoryIterator.next();
            if (category == null || category.vpbProps == null || category.vpbProps.length <= 0) {
                categoryIterator.remove();
                continue;
            }

            ArrayList<VPBProp> vpbProps = new ArrayList<>();
            for (VPBProp vpbProp : category.vpbProps) {
                if (vpbProp != null && vpbProp.isActive)
                    vpbProps.add(vpbProp);
            }

            // The filtered array is written back into the category object itself, so anyone
            // holding the same response afterwards sees only active props. A category left with
            // none is removed from the result.
            if (vpbProps.size() > 0)
                category.vpbProps = vpbProps.toArray(new VPBProp[vpbProps.size()]);
            else
                categoryIterator.remove();
        }

        return categories;
    }

    /**
     * Wraps the caller's callback so success is reported only when the response carries at least
     * one accountInfo entry. An empty list becomes a failure with a fixed message, and transport
     * failures pass through unchanged.
     */
    public static void requestAnchorInfo(String jid, LifecycleTransformer anchor, final ApiCallback<AccountServiceResponse> callback) {
        RequestParams params = RequestParams.create().put("targetJid", new String[]{jid})
                .put("action", ChatConfig.typeVoiceIndex);

        ApiProvider.requestAccountService(anchor, params, new ApiCallback<AccountServiceResponse>() {
            @Override
            public void onSuccess(AccountServiceResponse o) {
                if (o.accountInfo != null && o.accountInfo.length > 0) {
                    callback.onSuccess(o);
                } else {
                    callback.onFail("anchor info is empty");
                }
            }

            @Override
            public void onFail(String error) {
                callback.onFail(error);
            }
        });
    }

    /**
     * Uses the signal message content of the current call entry, falling back to a role-specific
     * string resource when needed.
     */
    public static String getGiftDemandText(@Nullable VCProto.VPBProp currentProp) {
        EntryManager entryManager = AppRegistry.entryManager;
        EntryStateWithUser entryStateWithUser = entryManager == null ? null : entryManager.currentEntry;
        String text;
        boolean notEmpty = entryStateWithUser != null && entryStateWithUser.getWebRtcSignalMessage() != null;
        if (notEmpty) {
            text = entryStateWithUser.getWebRtcSignalMessage().content;
        } else {
            text = "";
        }

        // The fallback applies when the content is null or currentProp is not the entry's gift.
        // With no entry, isCurrentProp is false, so the fallback is used. With a matching prop but
        // no signal message, the empty string is returned.
        if (text == null || !isCurrentProp(currentProp)) {
            String resIdText = SessionManager.isAnchorUser() ? MiApp.instance.getString(R.string.ask_gift_anchor)
                    : MiApp.instance.getString(R.string.gift_demand_desc);
            text = resIdText;
        }

        return text;
    }

    /**
     * Falls back to "app_receiver" when there is no call or its source is empty.
     */
    public static String getCallSource(Call call) {
        if (call != null && !TextUtils.isEmpty(call.getSource())) {
            return call.getSource();
        }
        return "app_receiver";
    }

    public static String getCallSourceById(String sid) {
        Call call = null;
        // Any lookup exception is printed and treated as no call, so the default source is
        // returned.
        try {
            call = XMPPCallManager.shared().getCallById(sid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getCallSource(call);
    }

    public static String getCurrentUserAvatar() {
        User user = androidx.activity.n_2.w().currentUserModel();
        // An empty string, not null, when no user is available.
        return user == null ? "" : user.getAvatarURL();
    }

    /**
     * start must be an elapsedRealtime timestamp; zero or negative means not started and gives 0.
     * Clock differences below zero are clamped. Rounding is upward: 1500 ms gives 2 s, 1000 ms
     * gives 1 s.
     */
    public static long elapsedSecondsSince(long start) {
        long elapsedMillis = start > 0 ? Math.max(0, SystemClock.elapsedRealtime() - start) : 0;
        return (long) Math.ceil((float) elapsedMillis / 1000);
    }

    /**
     * The extra charge applies only when prime features are enabled, the user is not a prime
     * member and the target charges a positive per-minute rate. The amount comes from main info,
     * or 0 if it is missing.
     */
    public static int getStarCallExtraGems(int gemsPerMinuteOfTargetUser) {
        boolean primeFeaturesEnabled = SessionManager.getInstance().isPrimeFeaturesEnabled();
        if (primeFeaturesEnabled) {
            AccountHelper accountHelper = AccountHelper.getInstance();
            boolean isPrimeMember = accountHelper.isPrimeMember();
            if (!isPrimeMember && gemsPerMinuteOfTargetUser > 0) {
                SessionManager sessionManager = SessionManager.getInstance();
                VCProto.MainInfoResponse mainInfoResponse = sessionManager.getMainInfo();
                return mainInfoResponse != null ? mainInfoResponse.starCallExtraGems : 0;
            }
        }

        return 0;
    }

    /**
     * A missing bundle, missing key or empty value all become "no_source".
     */
    public static String getSourceFromBundle(@Nullable Bundle arguments) {
        String source = arguments == null ? null : arguments.getString("source");
        if (TextUtils.isEmpty(source)) {
            source = "";
        }

        if (TextUtils.isEmpty(source)) {
            source = "no_source";
        }

        return source;
    }

    /**
     * Created on first use without locking. Every caller gets the same main-looper handler
     * afterwards.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    /**
     * Keeps non-null categories whose type matches materialType's value. It needs main info with
     * status 1, otherwise the list is empty.
     */
    public static ArrayList<VCProto.MaterialCategory> getMaterialCategories(MaterialType materialType,
                                                                            @Nullable VCProto.MainInfoResponse infoResponse) {
        ArrayList<VCProto.MaterialCategory> categories = new ArrayList<>();
        if (infoResponse != null && infoResponse.status == 1) {
            VCProto.MaterialCategory[] tmpCategories = infoResponse.materialCategories;
            if (tmpCategories != null && tmpCategories.length > 0) {
                for (VCProto.MaterialCategory tmpCategory : tmpCategories) {
                    if (tmpCategory != null && tmpCategory.categoryType == materialType.getValue())
                        categories.add(tmpCategory);
                }
            }
        }

        return categories;
    }

    /**
     * The returned list always starts with a "none" entry, followed by every material of the
     * matching categories in category order.
     */
    public static ArrayList<Material> getMaterialList(MaterialType type) {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();

        ArrayList<Material> allMaterials = new ArrayList<>();

        // Entry that stands for "no material".
        Material newAdd = new Material();
        newAdd.id = "none material";
        // Priority -1 marks the "none" entry. Its downloadUrl holds the drawable resource id as a
        // string rather than a URL.
        newAdd.priority = -1;
        newAdd.downloadUrl = String.valueOf(R.drawable.ic_none);
        allMaterials.add(newAdd);
        ArrayList<VCProto.MaterialCategory> categories = getMaterialCategories(type, mainInfo);
        for (VCProto.MaterialCategory category : categories) {
            allMaterials.addAll(new ArrayList<Material>(Arrays.asList(category.materials)));
        }

        return allMaterials;
    }

    /**
     * Example: 2500000 micros gives 2.5 seconds.
     */
    public static double microsToSeconds(long micros) {
        return micros / 1000000.0d;
    }

    /**
     * Returns the first prop with an equal id, active or not, or null when none matches or main
     * info is unavailable.
     */
    @Nullable
    public static VPBProp findPropById(final String giftId) {
        ArrayList<VPBProp> props = getAllProps();
        for (int i = 0; i < props.size(); i++) {
            if (TextUtils.equals(giftId, props.get(i).id)) {
                return props.get(i);
            }
        }
        return null;
    }

    /**
     * Flattens every non-null prop of every category, in order and without an active filter. It
     * returns an empty list when main info is missing or its status is not 1.
     */
    public static ArrayList<VPBProp> getAllProps() {
        ArrayList<VPBProp> props = new ArrayList<>();
        SessionManager sessionManager = SessionManager.getInstance();
        MainInfoResponse mainInfo = sessionManager.getMainInfo();
        if (mainInfo != null) {
            if (mainInfo.status == 1) {
                PropCategory[] propCategories = mainInfo.propCategories;
                if (propCategories != null) {
                    for (PropCategory category : propCategories) {
                        VPBProp[] vpbProps = category.vpbProps;
                        if (vpbProps != null) {
                            for (VPBProp vpbProp : vpbProps) {
                                if (vpbProp != null)
                                    props.add(vpbProp);
                            }
                        }
                    }
                }
            }
        }
        return props;
    }

    /**
     * Null when there is no current conversation or it has no profile.
     */
    public static String getProfileAvatarUrl() {
        ConversationModel currentThread = MessageModule.getInstance().currentThread;
        UserProfile profile = currentThread == null ? null : currentThread.profile;
        String url = profile != null ? profile.getAvatarUrl() : null;
        return url;
    }

    public static boolean hasEnoughCoins(int price) {
        // A negative balance always fails, even for a zero or negative price. Otherwise the
        // balance must cover the full price.
        return AccountHelper.getInstance().getGemsBalance() >= 0
                && AccountHelper.getInstance().getGemsBalance() >= price;
    }

    /**
     * Example: balance 100, base 60 and extra 50 need 110, so this returns false. A prime member
     * pays no extra, so the same call returns true.
     */
    public static boolean hasEnoughCoinsWithExtra(int basePrice, int gemsPerMinOfTargetUser) {
        return AccountHelper.getInstance().getGemsBalance() >= 0
                && AccountHelper.getInstance().getGemsBalance() >= basePrice + getStarCallExtraGems(gemsPerMinOfTargetUser);
    }

    /**
     * False if any of the entry manager, the current entry or the prop is missing. Otherwise the
     * prop id must equal the entry's giftId.
     */
    public static boolean isCurrentProp(@Nullable VCProto.VPBProp prop) {
        EntryManager entryManager = AppRegistry.entryManager;
        if (entryManager != null) {
            EntryState entryState = entryManager.currentEntry;
            return entryState != null && prop != null && TextUtils.equals(prop.id, entryState.giftId);
        }
        return false;
    }

    public static boolean isAnchorRole() {
        SessionManager sessionManager = SessionManager.getInstance();
        VCProto.UserInfo userInfo = sessionManager.getUserInfo();
        if (userInfo != null) {
            // Role 1 is treated as anchor. No user info means not an anchor.
            return userInfo.role == 1;
        }

        return false;
    }

    public static boolean isVipChatEnabled() {
        final SessionManager sessionManager = SessionManager.getInstance();
        MainInfoResponse mainInfo = sessionManager.getMainInfo();
        // Defaults to disabled until main info is loaded.
        return mainInfo != null && mainInfo.enableVipChat;
    }

    public static void startPlayback() {
        if (MediaPlayerHolder.instance == null) {
            synchronized (MediaPlayerHolder.class) {
                if (MediaPlayerHolder.instance == null) {
                    MediaPlayerHolder.instance = new MediaPlayerHolder();
                }
            }
        }
        // Plays a fixed raw resource on loop through the shared holder, reusing the holder's
        // existing listener for the new player.
        MediaPlayerHolder playerHolder = MediaPlayerHolder.instance;
        Uri uri = Uri.parse("android.resource://com.galtavik.happy/2131820548");
        // The listener is read before release so it can be attached to the replacement player.
        MediaPlayerHolder.PlayerListener listener = playerHolder.listener;
        playerHolder.release();
        try {
            MediaPlayer player = playerHolder.player = new MediaPlayer();
            playerHolder.uri = uri;
            player.setDataSource(MiApp.instance, uri);
            playerHolder.player.setLooping(true);
            playerHolder.player.setOnCompletionListener(listener);
            playerHolder.player.setOnErrorListener(listener);
            playerHolder.player.setOnBufferingUpdateListener(listener);
            playerHolder.player.setOnPreparedListener(listener);
            // Preparation is asynchronous, so the prepared callback reaches the listener later on
            // the player's own schedule.
            playerHolder.player.prepareAsync();
        } catch (Exception e) {
            // On any setup failure the holder is left without a player or uri, so later calls see
            // no half-built player.
            playerHolder.player = null;
            playerHolder.uri = null;
            e.printStackTrace();
        }
    }

    public static void invokeCallback(@Nullable PurchaseCallback logger, final boolean isLoading) {
        // A null callback is ignored.
        if (logger != null) logger.setLoading(isLoading);
    }

    public static void postToMainThread(Runnable runnable) {
        // Removing a pending copy first means repeated calls before it runs collapse into a single
        // run on the main thread.
        getMainHandler().removeCallbacks(runnable);
        getMainHandler().postDelayed(runnable, 0);
    }

    /**
     * A null purchase yields an empty map. Otherwise order id, token, purchase time, auto-renew
     * flag and package name are stored as strings.
     */
    public static HashMap<String, String> buildPurchaseParams(Purchase purchase) {
        HashMap<String, String> params = new HashMap<>();

        if (purchase != null) {
            // Only the first SKU is used, stored under two keys. A purchase with no SKUs simply
            // omits both keys.
            if (!purchase.getSkus().isEmpty()) {
                params.put("fb_iap_product_id", purchase.getSkus().get(0));
                params.put("sku", purchase.getSkus().get(0));
            }

            params.put("orderId", purchase.getOrderId());
            params.put("fb_iap_purchase_token", purchase.getPurchaseToken());
            params.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
            params.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            params.put("fb_iap_package_name", purchase.getPackageName());
        }

        return params;
    }
}
