/*
 * Builds the full-screen private video chat invite dialog and the styled text it shows.
 * showInviteDialog picks button labels, analytics event names, and price and body strings by
 * invite type. It styles the price line through buildHighlightedPrice and the title through
 * buildQuotedText, then binds them to the inflated layout. Finally it wires accept and reject
 * listeners that receive the dialog. applyFullScreen stretches the dialog window over the whole
 * screen.
 */
package app.common;

import app.databinding.TipDialogBinding;
import app.databinding.DualButtonBinding2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.MainInfoListener;

public final class ChatDialogs {

    /**
     * Copies the current window attributes so that only width and height change. It then clears
     * the decor padding and sets an empty ColorDrawable background, so the layout reaches the
     * screen edges.
     */
    public static void applyFullScreen(AlertDialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public static CharSequence buildHighlightedPrice(FragmentActivity activity, String fullText, String price) {
        // The "@" marks where the coin icon goes. Text without it comes back unstyled.
        int startIndex = fullText.indexOf("@");
        if (startIndex >= 0) {
            // Expects price to occur in fullText; the spans end just after its first occurrence.
            // For fullText "Cost @50" and price "50": startIndex is 5, the price starts at 6, and
            // endIndex is 8.
            int endIndex = fullText.indexOf(String.valueOf(price)) + String.valueOf(price).length();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
            stringBuilder.setSpan(foregroundColorSpan, fullText.indexOf(String.valueOf(price)), endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Bold covers the marker and the price together (5 to 8 in that example), while the
            // color covers only the price (6 to 8).
            stringBuilder.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ImageSpan imageSpan = new ImageSpan(activity, R.drawable.ic_vip_chat_coins, ImageSpan.ALIGN_BOTTOM);
            // The image span draws the coin drawable in place of the single "@" character (5 to
            // 6), aligned to the text bottom.
            stringBuilder.setSpan(imageSpan,startIndex, startIndex+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        }
        return new SpannableString(fullText);
    }

    /**
     * Loads a string resource and colors the text between its first and last double quote, leaving
     * the quote marks themselves uncolored.
     */
    public static SpannableStringBuilder buildQuotedText(int stringRes) {
        String fullText =  MiApp.instance.getString(stringRes);
        int endIndex = fullText.lastIndexOf("\"");
        int startIndex = fullText.indexOf("\"");
        if (endIndex >= 0 && startIndex >= 0) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
            // For 'Say "hi" now' the quotes sit at 4 and 7, so the color spans 5 to 7, which is
            // just hi.
            stringBuilder.setSpan(foregroundColorSpan, startIndex + 1, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        }
        return new SpannableStringBuilder(fullText);
    }

    /**
     * Who sent the invite and from whose side it is shown. showInviteDialog has no branch for
     * REJECTED and returns null for it.
     */
    public enum InviteType {
        ANCHOR_SEND,
        ANCHOR_RECEIVE,
        USER_SEND,
        USER_RECEIVE,
        REJECTED;
    }

    /**
     * Returns the dialog created but not yet shown, so the caller must call show(). Returns null
     * when the activity is null or no longer alive, or when the type is REJECTED.
     */
    public static AlertDialog showInviteDialog(FragmentActivity activity, InviteType inviteType,
                                         String sessionCode,
                                         String peer,
                                         MainInfoListener mainInfoListener,
                                         int price
    ) {
        if (activity == null) {
            return null;
        }
        if (!AppHelper.isActivityAlive(activity)) {
            return null;
        }
        TipDialogBinding inflateDialog = DataBindingUtil
                .inflate(LayoutInflater.from(activity), R.layout.dialog_private_chat, null, false);

        int rechargeCoins = price;
        // The price is formatted into video_chat_price. That same formatted text is later searched
        // for inside the subtitle to place the highlight.
        String chatPriceStringVal = activity.getString(R.string.video_chat_price, rechargeCoins);

        String left, right;
        String rejectChoiceEventName, acceptChoiceEventName;
        CharSequence subTitle;
        String subContent;

        CharSequence content = buildQuotedText(R.string.vip_chat_title);

        // RECEIVE types get reject/accept labels and the ask-dialog event names. SEND types get
        // cancel/invite and the invite-dialog event names. USER and ANCHOR differ only in the
        // price and body strings.
        switch (inviteType) {
            case USER_RECEIVE:
                left = activity.getString(R.string.reject);
                right = activity.getString(R.string.accept);
                rejectChoiceEventName = "event_vip_chat_ask_dialog_click_reject";
                acceptChoiceEventName = "event_vip_chat_ask_dialog_click_accept";
                subTitle = buildHighlightedPrice(activity, activity.getString(R.string.tv_hot_chat_user_price, chatPriceStringVal), chatPriceStringVal);
                subContent = activity.getString(R.string.tv_hot_chat_user_receive);
                break;
            case USER_SEND:
                left = activity.getString(R.string.cancel);
                right = activity.getString(R.string.invite);
                rejectChoiceEventName = "event_vip_chat_invite_dialog_click_cancel";
                acceptChoiceEventName = "event_vip_chat_invite_dialog_click_ok";
                subTitle = buildHighlightedPrice(activity, activity.getString(R.string.tv_hot_chat_user_price, chatPriceStringVal), chatPriceStringVal);
                subContent = activity.getString(R.string.tv_hot_chat_user_send);
                break;
            case ANCHOR_RECEIVE:
                left = activity.getString(R.string.reject);
                right = activity.getString(R.string.accept);
                rejectChoiceEventName = "event_vip_chat_ask_dialog_click_reject";
                acceptChoiceEventName = "event_vip_chat_ask_dialog_click_accept";
                subTitle = buildHighlightedPrice(activity, activity.getString(R.string.tv_hot_chat_anchor_price, chatPriceStringVal), chatPriceStringVal);
                subContent = activity.getString(R.string.tv_hot_chat_anchor_receive);
                break;
            case ANCHOR_SEND:
                left = activity.getString(R.string.cancel);
                right = activity.getString(R.string.invite);
                rejectChoiceEventName = "event_vip_chat_invite_dialog_click_cancel";
                acceptChoiceEventName = "event_vip_chat_invite_dialog_click_ok";
                subTitle = buildHighlightedPrice(activity, activity.getString(R.string.tv_hot_chat_anchor_price, chatPriceStringVal), chatPriceStringVal);
                subContent = activity.getString(R.string.tv_hot_chat_anchor_send);
                break;
            default:
                return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
        // setCancelable(false) stops back presses and outside taps from closing the dialog.
        builder.setView(inflateDialog.getRoot()).setCancelable(false);
        AlertDialog dialog = builder.create();
        applyFullScreen(dialog);

        inflateDialog.setContent(content);
        inflateDialog.setTitle(subTitle);
        inflateDialog.setSubtitle(subContent);
        DualButtonBinding2 dualButtonBinding2 = inflateDialog.mHeader;

        dualButtonBinding2.setLeftText(left);
        dualButtonBinding2.setRightText(right);
        // Both listeners get the event name chosen above for their side, plus the peer, session
        // code, callback and dialog. The right button is the accept side and the left button the
        // reject side.
        dualButtonBinding2.rightButton.setOnClickListener(new AcceptClickListener(acceptChoiceEventName, peer, sessionCode, mainInfoListener, dialog));
        dualButtonBinding2.leftButton.setOnClickListener(new RejectClickListener(rejectChoiceEventName, peer, sessionCode, mainInfoListener, dialog));
        return dialog;
    }
}
