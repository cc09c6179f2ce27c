package com.galtavik.happy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AppInfoBinding;
import app.databinding.AutoRenewalTipBinding;
import app.databinding.AvatarBinding5;
import app.databinding.BackupBinding;
import app.databinding.BeautyScreenBinding;
import app.databinding.BeautyStickerBinding;
import app.databinding.BeautyStickerBinding2;
import app.databinding.BecomePrimeBinding;
import app.databinding.BecomePrimeBinding2;
import app.databinding.BenefitItemBinding;
import app.databinding.BillingWebBinding;
import app.databinding.CategoryIconBinding;
import app.databinding.ChatInputBinding3;
import app.databinding.ChatUserBinding;
import app.databinding.CitySelectBinding;
import app.databinding.CoinShopBinding;
import app.databinding.CoinVipBinding;
import app.databinding.EmojiAvatarBinding;
import app.databinding.EmojiBinding;
import app.databinding.EmojiTabBinding;
import app.databinding.GenderItemBinding;
import app.databinding.GiftItemBinding;
import app.databinding.GiftOriginBinding;
import app.databinding.GiftPanelBinding2;
import app.databinding.ImageProgressBinding;
import app.databinding.MatchItemBinding;
import app.databinding.MatchLayoutBinding;
import app.databinding.MatchLoadingBinding;
import app.databinding.MigrateDialogBinding;
import app.databinding.PayBinding;
import app.databinding.PayItemBinding;
import app.databinding.PrimeDialogBinding2;
import app.databinding.PrimeUserBinding;
import app.databinding.ProfileCardBinding4;
import app.databinding.ProgressItemBinding;
import app.databinding.PurchaseItemBinding;
import app.databinding.RatingDialogBinding;
import app.databinding.RecyclerBinding8;
import app.databinding.RecyclerListBinding;
import app.databinding.SaveMoneyBinding2;
import app.databinding.SaveStatsBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.SingleTextBinding6;
import app.databinding.StickerItemBindingImpl;
import app.databinding.TabPagerBinding3;
import app.databinding.TextItemBinding;
import app.databinding.ThumbItemBinding;
import app.databinding.TitleBarBinding;
import app.databinding.TitleBarBinding2;
import app.databinding.VideoRechargeBinding;

/**
 * Maps a numeric layout id to the generated binding class for that layout, checking that the root
 * view's tag names the expected layout before building it. Each case pairs exactly one id with one
 * tag string and one binding type, so adding a layout means adding all three together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Only ids 251 through 300 are handled here. Any other id, including zero or a negative value,
     * falls through the switch and yields null rather than an exception. A caller that gets null
     * must treat the layout as unbound by this method.
     */
    public static ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // The tag check comes before construction on purpose. A view inflated from a different
        // layout, or one with no tag, is rejected here instead of being handed to a binding whose
        // field lookups would not match its children.
        switch (layoutId) {
            case 251:
                // The comparison is written with the literal first so that a null tag fails the
                // check and raises the exception below, rather than throwing a
                // NullPointerException. The trailing "_0" is part of the expected tag, so a tag
                // with any other suffix is rejected too.
                if (!"layout/migrate_dialog_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for migrate_dialog is invalid. Received: ", tag));
                return new MigrateDialogBinding(view, bindingComponent);
            case 252:
                if (!"layout/multi_payment_detail_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for multi_payment_detail_item is invalid. Received: ", tag));
                // The binding class names do not follow the layout names. This id expects the
                // multi_payment_detail_item tag but builds a MatchItemBinding, and the other cases
                // pair layouts and classes in the same unrelated way. The tag string, not the
                // class name, identifies the layout.
                return new MatchItemBinding(view, bindingComponent);
            case 253:
                if (!"layout/pick_gallery_dialog_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pick_gallery_dialog_item is invalid. Received: ", tag));
                return new SingleTextBinding6(view, bindingComponent);
            case 254:
                if (!"layout/pick_gallery_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pick_gallery_layout is invalid. Received: ", tag));
                return new RecyclerBinding8(view, bindingComponent);
            case 255:
                if (!"layout/pment_invoke_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pment_invoke_layout is invalid. Received: ", tag));
                return new CoinVipBinding(view, bindingComponent);
            case 256:
                if (!"layout/pop_auto_renewal_tips_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pop_auto_renewal_tips is invalid. Received: ", tag));
                return new AutoRenewalTipBinding(view, bindingComponent);
            case 257:
                if (!"layout/popwindow_delete_conversation_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for popwindow_delete_conversation is invalid. Received: ", tag));
                return new SingleFrameBinding(view, bindingComponent);
            case 258:
                if (!"layout/popwindow_message_long_click_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for popwindow_message_long_click is invalid. Received: ", tag));
                return new RecyclerListBinding(view, bindingComponent);
            case 259:
                if (!"layout/pre_payment_dialog_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pre_payment_dialog_layout is invalid. Received: ", tag));
                return new CoinShopBinding(view, bindingComponent);
            case 260:
                if (!"layout/pre_payment_item_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pre_payment_item_layout is invalid. Received: ", tag));
                return new PayItemBinding(view, bindingComponent);
            case 261:
                if (!"layout/prime_activity_bottom_default_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_activity_bottom_default is invalid. Received: ", tag));
                return new BecomePrimeBinding(view, bindingComponent);
            case 262:
                if (!"layout/prime_activity_bottom_paying_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_activity_bottom_paying is invalid. Received: ", tag));
                return new BecomePrimeBinding2(view, bindingComponent);
            case 263:
                if (!"layout/prime_dialog_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_dialog_layout is invalid. Received: ", tag));
                return new PrimeDialogBinding2(view, bindingComponent);
            case 264:
                if (!"layout/prime_list_item_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_list_item_layout is invalid. Received: ", tag));
                return new BenefitItemBinding(view, bindingComponent);
            case 265:
                if (!"layout/prime_user_card_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_user_card_layout is invalid. Received: ", tag));
                return new PrimeUserBinding(view, bindingComponent);
            case 266:
                if (!"layout/qm_match_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for qm_match is invalid. Received: ", tag));
                // Ids 266 to 268 are three separate qm_match layouts, each tied to a different
                // binding class. Swapping their ids would build a binding against the wrong view
                // hierarchy even though the names look alike.
                return new MatchLayoutBinding(view, bindingComponent);
            case 267:
                if (!"layout/qm_match_connecting_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for qm_match_connecting is invalid. Received: ", tag));
                return new ProfileCardBinding4(view, bindingComponent);
            case 268:
                if (!"layout/qm_match_loading_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for qm_match_loading is invalid. Received: ", tag));
                return new MatchLoadingBinding(view, bindingComponent);
            case 269:
                if (!"layout/radio_group_profile_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for radio_group_profile is invalid. Received: ", tag));
                return new CitySelectBinding(view, bindingComponent);
            case 270:
                if (!"layout/rating_dialog_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for rating_dialog is invalid. Received: ", tag));
                return new RatingDialogBinding(view, bindingComponent);
            case 271:
                if (!"layout/recommend_item_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for recommend_item_layout is invalid. Received: ", tag));
                return new GenderItemBinding(view, bindingComponent);
            case 272:
                if (!"layout/select_p_fragment_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for select_p_fragment is invalid. Received: ", tag));
                return new PayBinding(view, bindingComponent);
            case 273:
                if (!"layout/skuitem_flag_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for skuitem_flag_view is invalid. Received: ", tag));
                return new SaveStatsBinding(view, bindingComponent);
            case 274:
                if (!"layout/sticker_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for sticker_item is invalid. Received: ", tag));
                // This is the only case that builds a class ending in Impl. Its tag check and
                // return work exactly like the other cases.
                return new StickerItemBindingImpl(view, bindingComponent);
            case 275:
                if (!"layout/sticker_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for sticker_layout is invalid. Received: ", tag));
                // Ids 275 and 299 both build sticker bindings, BeautyStickerBinding2 for
                // sticker_layout and BeautyStickerBinding for video_stickers. Keep each class with
                // its own tag when editing either case.
                return new BeautyStickerBinding2(view, bindingComponent);
            case 276:
                if (!"layout/tab_sticker_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for tab_sticker is invalid. Received: ", tag));
                return new CategoryIconBinding(view, bindingComponent);
            case 277:
                if (!"layout/tab_video_emoji_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for tab_video_emoji is invalid. Received: ", tag));
                return new EmojiTabBinding(view, bindingComponent);
            case 278:
                // The tag for id 278 is only "layout/toast_0", which is short and easy to confuse
                // with other layouts. Keep this exact string, since any change makes every toast
                // view fail the check.
                if (!"layout/toast_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for toast is invalid. Received: ", tag));
                return new TextItemBinding(view, bindingComponent);
            case 279:
                if (!"layout/toolbar_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for toolbar is invalid. Received: ", tag));
                return new TitleBarBinding(view, bindingComponent);
            case 280:
                if (!"layout/toolbar_detail_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for toolbar_detail is invalid. Received: ", tag));
                return new TitleBarBinding2(view, bindingComponent);
            case 281:
                if (!"layout/upi_item_select_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for upi_item_select_layout is invalid. Received: ", tag));
                return new AppInfoBinding(view, bindingComponent);
            case 282:
                if (!"layout/upi_pay_fragment_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for upi_pay_fragment is invalid. Received: ", tag));
                return new BackupBinding(view, bindingComponent);
            case 283:
                if (!"layout/user_info_webview_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for user_info_webview_layout is invalid. Received: ", tag));
                return new BillingWebBinding(view, bindingComponent);
            case 284:
                if (!"layout/video_beauty_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_beauty is invalid. Received: ", tag));
                return new BeautyScreenBinding(view, bindingComponent);
            case 285:
                if (!"layout/video_emoji_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_emoji_item is invalid. Received: ", tag));
                return new ThumbItemBinding(view, bindingComponent);
            case 286:
                if (!"layout/video_emojis_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_emojis is invalid. Received: ", tag));
                return new TabPagerBinding3(view, bindingComponent);
            case 287:
                if (!"layout/video_gifts_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_gifts is invalid. Received: ", tag));
                return new GiftPanelBinding2(view, bindingComponent);
            case 288:
                if (!"layout/video_message_input_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_message_input is invalid. Received: ", tag));
                // This case and the chat and gift cases that follow are pairs of sent and received
                // item views: ids 290 to 292 for received and 294 to 296 for sent. Each one is
                // bound to a distinct class, so a sent layout must never be routed to a received
                // binding or the other way round.
                return new ChatInputBinding3(view, bindingComponent);
            case 289:
                if (!"layout/video_prop_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_prop_item is invalid. Received: ", tag));
                return new ProgressItemBinding(view, bindingComponent);
            case 290:
                if (!"layout/video_received_emoji_item_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_received_emoji_item_view is invalid. Received: ", tag));
                return new EmojiBinding(view, bindingComponent);
            case 291:
                if (!"layout/video_received_gift_item_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_received_gift_item_view is invalid. Received: ", tag));
                return new GiftOriginBinding(view, bindingComponent);
            case 292:
                if (!"layout/video_received_text_item_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_received_text_item_view is invalid. Received: ", tag));
                return new ChatUserBinding(view, bindingComponent);
            case 293:
                if (!"layout/video_recharge_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_recharge is invalid. Received: ", tag));
                return new VideoRechargeBinding(view, bindingComponent);
            case 294:
                if (!"layout/video_sent_emoji_item_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_sent_emoji_item_view is invalid. Received: ", tag));
                return new EmojiAvatarBinding(view, bindingComponent);
            case 295:
                if (!"layout/video_sent_gift_item_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_sent_gift_item_view is invalid. Received: ", tag));
                return new GiftItemBinding(view, bindingComponent);
            case 296:
                if (!"layout/video_sent_text_item_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_sent_text_item_view is invalid. Received: ", tag));
                return new AvatarBinding5(view, bindingComponent);
            case 297:
                if (!"layout/video_sku_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_sku_item is invalid. Received: ", tag));
                return new PurchaseItemBinding(view, bindingComponent);
            case 298:
                if (!"layout/video_sticker_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_sticker_item is invalid. Received: ", tag));
                return new ImageProgressBinding(view, bindingComponent);
            case 299:
                if (!"layout/video_stickers_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_stickers is invalid. Received: ", tag));
                return new BeautyStickerBinding(view, bindingComponent);
            // Id 300 is the highest id this method handles. A new layout given id 301 or above
            // would return null here until a case is added for it.
            case 300:
                if (!"layout/video_vip_subscribe_item_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_vip_subscribe_item_view is invalid. Received: ", tag));
                return new SaveMoneyBinding2(view, bindingComponent);
        }
        // This null is also returned for an id that matches no case, even when the tag is valid.
        // That differs from a known id with a bad tag, which throws instead.
        return null;
    }

}
