package com.galtavik.happy;

import binding.ItemMineBindingImpl;
import binding.ItemPermissionBindingImpl;
import binding.ItemPhoneBindingBindingImpl;
import binding.ItemRadioBindingImpl;
import binding.ItemReceivedGiftBindingImpl;
import binding.ItemRecentPayBindingImpl;
import binding.ItemRecentPayUserBindingImpl;
import binding.ItemRichRankBindingImpl;
import binding.ItemRichRankTopBindingImpl;
import binding.ItemSelectCountryBindingImpl;
import binding.ItemSettingViewBindingImpl;
import binding.ItemStickerImageBindingImpl;
import binding.ItemTextBindingImpl;
import binding.ItemTimeLineBindingImpl;
import binding.ItemUserBannerBindingImpl;
import binding.ItemUserInfoBindingImpl;
import binding.ItemVideoHistoryBindingImpl;
import binding.ItemWebJumpBindingImpl;
import binding.LayoutAnchorSmsStatusBindingImpl;
import binding.LayoutAnchorVideoLockedBindingImpl;
import binding.LayoutBillingProgressBindingImpl;
import binding.LayoutCreateOrderFailedBindingImpl;
import binding.LayoutEmojiUnlockBindingImpl;
import binding.LayoutEmptyDataBindingImpl;
import binding.LayoutHomeTabBindingImpl;
import binding.LayoutMainEntryFirstShowBindingImpl;
import binding.LayoutMainEntryIconBindingImpl;
import binding.LayoutMessageChatEntryIconBindingImpl;
import binding.LayoutMessageGiftBindingImpl;
import binding.LayoutMultiPaymentItemBindingImpl;
import binding.LayoutPhoneBindFailedBindingImpl;
import binding.LayoutPhoneBindSuccessBindingImpl;
import binding.LayoutPhoneBindWarningBindingImpl;
import binding.LayoutQcHomeBindingImpl;
import binding.LayoutRankTypeBindingImpl;
import binding.LayoutShowSupportBindingImpl;
import binding.LayoutUserBindingImpl;
import binding.LayoutVideoChatEntryIconBindingImpl;
import binding.LearnMoreContentBindingImpl;
import binding.LearnMoreContentNoTitleBindingImpl;
import binding.LoadItemBindingImpl;
import binding.LoadingLayoutBindingImpl;
import binding.LuckItemViewBindingImpl;
import binding.MatchAnchorLayoutBindingImpl;
import binding.MatchDesLayoutBindingImpl;
import binding.MatchLayoutBindingImpl;
import binding.MessageHeaderBindingImpl;
import binding.MessagePricingLayoutBindingImpl;
import binding.MessageSkuItemBindingImpl;
import binding.MessagesCoinRechargeBindingImpl;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout id and its root view to the matching binding class. Each branch accepts only the
 * single tag ending in "_0", so a root view carrying any other suffix for the same layout is
 * rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 201..250 after checking the root view's tag.
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case number is tied to one layout, and the tag string and binding class inside it
        // must name that same layout. If a number is reused or a pair is moved to another case,
        // the view is checked against the wrong tag and the call throws for valid views.
        switch (layoutId) {
            case 201:
                // The literal sits on the left of equals so a null tag gives false instead of a
                // NullPointerException. A view with no tag therefore fails the check and reaches
                // the throw below.
                if("layout/item_mine_0".equals(tag)) {
                    return new ItemMineBindingImpl(view, component);
                }
                // The tag matched neither the expected string nor anything else, so the view was
                // not inflated from item_mine. A clear error is better than building a binding
                // whose field lookups would not match the view tree. The received tag, possibly
                // null, goes into the message.
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_mine is invalid. Received: ", tag));
            case 202:
                // Same pattern as every case below: compare the tag, build on a match, otherwise
                // throw. Adding a layout means adding an import, a new case number, the tag
                // "layout/<name>_0" and a matching message.
                if("layout/item_permission_0".equals(tag)) {
                    return new ItemPermissionBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_permission is invalid. Received: ", tag));
            case 203:
                // The layout name item_phone_binding makes the class name
                // ItemPhoneBindingBindingImpl, with "Binding" appearing twice. That is correct, so
                // do not shorten it.
                if("layout/item_phone_binding_0".equals(tag)) {
                    return new ItemPhoneBindingBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_phone_binding is invalid. Received: ", tag));
            case 204:
                if("layout/item_radio_0".equals(tag)) {
                    return new ItemRadioBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_radio is invalid. Received: ", tag));
            case 205:
                if("layout/item_received_gift_0".equals(tag)) {
                    return new ItemReceivedGiftBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_received_gift is invalid. Received: ", tag));
            case 206:
                if("layout/item_recent_pay_0".equals(tag)) {
                    return new ItemRecentPayBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_recent_pay is invalid. Received: ", tag));
            case 207:
                if("layout/item_recent_pay_user_0".equals(tag)) {
                    return new ItemRecentPayUserBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_recent_pay_user is invalid. Received: ", tag));
            case 208:
                if("layout/item_rich_rank_0".equals(tag)) {
                    return new ItemRichRankBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_rich_rank is invalid. Received: ", tag));
            case 209:
                if("layout/item_rich_rank_top_0".equals(tag)) {
                    return new ItemRichRankTopBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_rich_rank_top is invalid. Received: ", tag));
            case 210:
                if("layout/item_select_country_0".equals(tag)) {
                    return new ItemSelectCountryBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_select_country is invalid. Received: ", tag));
            case 211:
                if("layout/item_setting_view_0".equals(tag)) {
                    return new ItemSettingViewBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_setting_view is invalid. Received: ", tag));
            case 212:
                if("layout/item_sticker_image_0".equals(tag)) {
                    return new ItemStickerImageBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_sticker_image is invalid. Received: ", tag));
            case 213:
                if("layout/item_text_0".equals(tag)) {
                    return new ItemTextBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_text is invalid. Received: ", tag));
            case 214:
                if("layout/item_time_line_0".equals(tag)) {
                    return new ItemTimeLineBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_time_line is invalid. Received: ", tag));
            case 215:
                if("layout/item_user_banner_0".equals(tag)) {
                    return new ItemUserBannerBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_user_banner is invalid. Received: ", tag));
            case 216:
                if("layout/item_user_info_0".equals(tag)) {
                    return new ItemUserInfoBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_user_info is invalid. Received: ", tag));
            case 217:
                if("layout/item_video_history_0".equals(tag)) {
                    return new ItemVideoHistoryBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_video_history is invalid. Received: ", tag));
            case 218:
                if("layout/item_web_jump_0".equals(tag)) {
                    return new ItemWebJumpBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_web_jump is invalid. Received: ", tag));
            case 219:
                // From here on the names start with layout_, learn_, load, luck, match and
                // message. The case order still follows the layout names alphabetically, the same
                // as the imports.
                if("layout/layout_anchor_sms_status_0".equals(tag)) {
                    return new LayoutAnchorSmsStatusBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_anchor_sms_status is invalid. Received: ", tag));
            case 220:
                if("layout/layout_anchor_video_locked_0".equals(tag)) {
                    return new LayoutAnchorVideoLockedBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_anchor_video_locked is invalid. Received: ", tag));
            case 221:
                if("layout/layout_billing_progress_0".equals(tag)) {
                    return new LayoutBillingProgressBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_billing_progress is invalid. Received: ", tag));
            case 222:
                if("layout/layout_create_order_failed_0".equals(tag)) {
                    return new LayoutCreateOrderFailedBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_create_order_failed is invalid. Received: ", tag));
            case 223:
                if("layout/layout_emoji_unlock_0".equals(tag)) {
                    return new LayoutEmojiUnlockBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_emoji_unlock is invalid. Received: ", tag));
            case 224:
                if("layout/layout_empty_data_0".equals(tag)) {
                    return new LayoutEmptyDataBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_empty_data is invalid. Received: ", tag));
            case 225:
                if("layout/layout_home_tab_0".equals(tag)) {
                    return new LayoutHomeTabBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_home_tab is invalid. Received: ", tag));
            case 226:
                if("layout/layout_main_entry_first_show_0".equals(tag)) {
                    return new LayoutMainEntryFirstShowBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_main_entry_first_show is invalid. Received: ", tag));
            case 227:
                if("layout/layout_main_entry_icon_0".equals(tag)) {
                    return new LayoutMainEntryIconBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_main_entry_icon is invalid. Received: ", tag));
            case 228:
                if("layout/layout_message_chat_entry_icon_0".equals(tag)) {
                    return new LayoutMessageChatEntryIconBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_message_chat_entry_icon is invalid. Received: ", tag));
            case 229:
                if("layout/layout_message_gift_0".equals(tag)) {
                    return new LayoutMessageGiftBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_message_gift is invalid. Received: ", tag));
            case 230:
                if("layout/layout_multi_payment_item_0".equals(tag)) {
                    return new LayoutMultiPaymentItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_multi_payment_item is invalid. Received: ", tag));
            case 231:
                if("layout/layout_phone_bind_failed_0".equals(tag)) {
                    return new LayoutPhoneBindFailedBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_phone_bind_failed is invalid. Received: ", tag));
            case 232:
                if("layout/layout_phone_bind_success_0".equals(tag)) {
                    return new LayoutPhoneBindSuccessBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_phone_bind_success is invalid. Received: ", tag));
            case 233:
                if("layout/layout_phone_bind_warning_0".equals(tag)) {
                    return new LayoutPhoneBindWarningBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_phone_bind_warning is invalid. Received: ", tag));
            case 234:
                if("layout/layout_qc_home_0".equals(tag)) {
                    return new LayoutQcHomeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_qc_home is invalid. Received: ", tag));
            case 235:
                if("layout/layout_rank_type_0".equals(tag)) {
                    return new LayoutRankTypeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_rank_type is invalid. Received: ", tag));
            case 236:
                if("layout/layout_show_support_0".equals(tag)) {
                    return new LayoutShowSupportBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_show_support is invalid. Received: ", tag));
            case 237:
                // match_layout sorts after match_anchor_layout and match_des_layout, which is why
                // it has the larger id. Inserting a new layout in alphabetical order would shift
                // every id that follows it.
                if("layout/layout_user_0".equals(tag)) {
                    return new LayoutUserBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_user is invalid. Received: ", tag));
            case 238:
                if("layout/layout_video_chat_entry_icon_0".equals(tag)) {
                    return new LayoutVideoChatEntryIconBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_video_chat_entry_icon is invalid. Received: ", tag));
            case 239:
                if("layout/learn_more_content_0".equals(tag)) {
                    return new LearnMoreContentBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for learn_more_content is invalid. Received: ", tag));
            case 240:
                if("layout/learn_more_content_no_title_0".equals(tag)) {
                    return new LearnMoreContentNoTitleBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for learn_more_content_no_title is invalid. Received: ", tag));
            case 241:
                if("layout/load_item_0".equals(tag)) {
                    return new LoadItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for load_item is invalid. Received: ", tag));
            case 242:
                if("layout/loading_layout_0".equals(tag)) {
                    return new LoadingLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for loading_layout is invalid. Received: ", tag));
            case 243:
                if("layout/luck_item_view_0".equals(tag)) {
                    return new LuckItemViewBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for luck_item_view is invalid. Received: ", tag));
            case 244:
                if("layout/match_anchor_layout_0".equals(tag)) {
                    return new MatchAnchorLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for match_anchor_layout is invalid. Received: ", tag));
            case 245:
                if("layout/match_des_layout_0".equals(tag)) {
                    return new MatchDesLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for match_des_layout is invalid. Received: ", tag));
            case 246:
                if("layout/match_layout_0".equals(tag)) {
                    return new MatchLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for match_layout is invalid. Received: ", tag));
            case 247:
                if("layout/message_header_0".equals(tag)) {
                    return new MessageHeaderBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for message_header is invalid. Received: ", tag));
            case 248:
                if("layout/message_pricing_layout_0".equals(tag)) {
                    return new MessagePricingLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for message_pricing_layout is invalid. Received: ", tag));
            case 249:
                if("layout/message_sku_item_0".equals(tag)) {
                    return new MessageSkuItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for message_sku_item is invalid. Received: ", tag));
            case 250:
                // This is the last id handled here, 250. A layout added past it needs its own
                // case, or it reaches the null return.
                if("layout/messages_coin_recharge_0".equals(tag)) {
                    return new MessagesCoinRechargeBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for messages_coin_recharge is invalid. Received: ", tag));
        }
        // Any layoutId outside 201..250 falls through to here and returns null rather than
        // throwing, so callers must treat null as "not handled by this method" and not as a failed
        // binding.
        return null;
    }

}
