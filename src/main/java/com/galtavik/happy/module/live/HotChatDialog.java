/*
 * Builds a full-screen, non-cancelable confirmation dialog for VIP chat invitations and requests,
 * with its text chosen by HotChatDialogType. show picks button labels, a message containing the
 * anchor's VIP chat price, body text and tracking event names for each type. It binds them into
 * the inflated layout and wires both buttons to log a click, report true or false to the listener
 * and dismiss. Styling helpers colour the quoted part of the title. In the message they bold the
 * span from an "@" marker through the price, colour the price and draw an icon over the "@".
 */
package com.galtavik.happy.module.live;

import android.app.Activity;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.databinding.HotChatDialogBinding;
import com.galtavik.happy.module.account.VipPriceManager;
import com.galtavik.happy.module.track.EventTracker;
import com.galtavik.happy.utility.ResponseListener;

public final class HotChatDialog {

    /**
     * Returns null for a null context or an Activity that IntentHelper reports as not alive;
     * otherwise it returns the configured dialog or null from the switch.
     */
    public static AlertDialog show(Context context, HotChatDialogType type, String roomId,
                                   String anchorId, String targetId,
                                   ResponseListener<Boolean> listener) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!IntentHelper.isActivityAlive(activity)) {
                return null;
            }
        }
        HotChatDialogBinding filterBinding = (HotChatDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e9, null, false);

        SpannableStringBuilder title = getStyledTitle(R.string.xv);
        CharSequence message;
        String content;
        String btn1;
        String btn2;
        String eventBtn1;
        String eventBtn2;
        // The price string is built for every type before the switch, so getUserInfo(anchorId) is
        // called even when the type returns null.
        String priceStr = context.getString(R.string.xm, VipPriceManager.getInstance().getUserInfo(anchorId).vipChatPrice);
        switch (type) {
            // Both send types share one pair of button labels and both receive types share
            // another; USER and ANCHOR variants differ only in their message and content strings.
            case USER_SEND:
                btn1 = context.getString(R.string.ll);
                btn2 = context.getString(R.string.d7);
                message = highlightMention(context, context.getString(R.string.wc, priceStr), priceStr);
                content = context.getString(R.string.we);
                eventBtn2 = "event_vip_chat_invite_dialog_click_ok";
                eventBtn1 = "event_vip_chat_invite_dialog_click_cancel";
                break;
            case ANCHOR_SEND:
                btn1 = context.getString(R.string.ll);
                btn2 = context.getString(R.string.d7);
                message = highlightMention(context, context.getString(R.string.w_, priceStr), priceStr);
                content = context.getString(R.string.wb);
                eventBtn1 = "event_vip_chat_invite_dialog_click_cancel";
                eventBtn2 = "event_vip_chat_invite_dialog_click_ok";
                break;
            case USER_RECEIVE:
                btn1 = context.getString(R.string.aw);
                btn2 = context.getString(R.string.t_);
                message = highlightMention(context, context.getString(R.string.wc, priceStr), priceStr);
                content = context.getString(R.string.wd);
                eventBtn1 = "event_vip_chat_ask_dialog_click_reject";
                eventBtn2 = "event_vip_chat_ask_dialog_click_accept";
                break;
            case ANCHOR_RECEIVE:
                btn1 = context.getString(R.string.aw);
                btn2 = context.getString(R.string.t_);
                message = highlightMention(context, context.getString(R.string.w_, priceStr), priceStr);
                content = context.getString(R.string.wa);
                eventBtn1 = "event_vip_chat_ask_dialog_click_reject";
                eventBtn2 = "event_vip_chat_ask_dialog_click_accept";
                break;
            default:
                return null;
        }
        // Captured by the listeners below: event1 goes with btn1 on the negative button, event2
        // with btn2 on the positive one.
        final String event1 = eventBtn1;
        final String event2 = eventBtn2;

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.em)
                .a(filterBinding.b_3)
                .setCancelable(false)
                .a();
        makeFullScreen(dialog);
        filterBinding.setTitle(title);
        filterBinding.setMessage(message);
        filterBinding.setContent(content);
        filterBinding.dialogButtons.setPositiveText(btn2);
        filterBinding.dialogButtons.setNegativeText(btn1);
        filterBinding.dialogButtons.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the click, reports true to the optional listener, then dismisses; the
                // negative button does the same with false.
                EventTracker.logDialogClick(event2, targetId, roomId);
                if (listener != null) {
                    listener.onResponse(true);
                }
                dialog.dismiss();
            }
        });
        filterBinding.dialogButtons.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logDialogClick(event1, targetId, roomId);
                if (listener != null) {
                    listener.onResponse(false);
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static SpannableStringBuilder getStyledTitle(int text) {
        String content = MiApp.getInstance().getString(text);
        return highlightQuoted(content);
    }

    private static SpannableStringBuilder highlightQuoted(String text) {
        // Uses the first and last double quote, so everything between the outer pair is coloured;
        // e.g. in Say "hi" now, first is 4 and last is 7, giving span 5..7, the word hi. A single
        // quote makes first equal last, so the span is empty.
        int last = text.lastIndexOf("\"");
        int first = text.indexOf("\"");
        if (last < 0 || first < 0) {
            return new SpannableStringBuilder(text);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
        builder.setSpan(span, first + 1, last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private static CharSequence highlightMention(Context context, String content, String priceStr) {
        // Content without an "@" is returned with no styling.
        int first = content.indexOf("@");
        if (first < 0) {
            return new SpannableString(content);
        }
        // e.g. content "@ costs 5 coins" with priceStr "5 coins" gives first 0, start 8 and end
        // 15: bold covers 0..15 and the colour covers 8..15.
        int start = content.indexOf(String.valueOf(priceStr));
        int end = start + String.valueOf(priceStr).length();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(styleSpan, first, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The "@" placeholder is replaced by an icon.
        ImageSpan imageSpan = new ImageSpan(context, R.drawable.u8, ImageSpan.ALIGN_BOTTOM);
        builder.setSpan(imageSpan, first, first + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Stretches the dialog window to its parent in both directions, clears decor padding and sets
     * a transparent ColorDrawable background, so the layout fills the screen without the default
     * frame.
     */
    public static void makeFullScreen(AlertDialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the other window settings while only width
        // and height change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public enum HotChatDialogType {
        ANCHOR_SEND,
        ANCHOR_RECEIVE,
        USER_SEND,
        USER_RECEIVE,
        /**
         * show has no case for REJECTED, so it returns null for this type.
         */
        REJECTED,
        ;
    }

}
