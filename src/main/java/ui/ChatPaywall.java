package ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import account.AccountHelper;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.RechargeDialogFragment;

import shop.catalog.HeaderItem;
import shop.catalog.LoadingItem;
import shop.catalog.MaterialItem;
import shop.catalog.PlaceholderItem;
import shop.catalog.PropItem;

/**
 * The chat screen's coin gate. A message (text, picture, voice) costs the anchor's message price;
 * a VIP, a user with free messages left, or a price of 0 sends it free. A sticker or a gift costs
 * its own price. Without the gems the recharge dialog opens (the gift view opens its own) and the
 * item is not sent.
 */
public final class ChatPaywall {

    /** VIP users and users who have paid once may use voice and the paid stickers. */
    public static boolean hasPaidAccess() {
        VCProto.UserAccount account = AccountHelper.getUserAccount();
        return AccountHelper.isVip() || (account != null && account.paid);
    }

    /** A text message. */
    public static boolean checkAudioAccess(PlaceholderItem item, Context context, String root) {
        return checkMessage(item.position, context, "chatroom_send_text", root);
    }

    /** A picture message. */
    public static boolean checkImageAccess(HeaderItem item, Context context, String root) {
        return checkMessage(item.position, context, "chatroom_send_picture", root);
    }

    /** A voice message. */
    public static boolean checkVideoAccess(LoadingItem item, Context context, String root) {
        return checkMessage(item.position, context, "chatroom_send_voice", root);
    }

    /** A paid sticker; its price is in index. */
    public static boolean checkCallAccess(MaterialItem item, Context context, String root) {
        if (AccountHelper.hasEnoughGems(item.index)) {
            return true;
        }
        showRechargeIntercept(context, "chatroom_send_sticker", root);
        return false;
    }

    /** A gift; its price is in count. The gift view opens the recharge itself. */
    public static boolean checkChatAccess(PropItem item, Context context) {
        return AccountHelper.hasEnoughGems(item.count);
    }

    public static boolean checkMessage(int price, Context context, String source, String root) {
        if (price <= 0 || AccountHelper.isVip() || AccountHelper.getFreeMsgsBalance() > 0
                || AccountHelper.hasEnoughGems(price)) {
            return true;
        }
        showRechargeIntercept(context, source, root);
        return false;
    }

    public static void showRechargeIntercept(Context context, String source, String root) {
        if (context instanceof FragmentActivity) {
            RechargeDialogFragment.newInstance(source, root)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "chat_recharge");
        }
    }
}
