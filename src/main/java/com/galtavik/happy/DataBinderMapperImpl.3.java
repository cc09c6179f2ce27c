package com.galtavik.happy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

/*
 * Maps layout identifiers to the matching generated binding for each layout,
 * checking the layout tag and throwing when it does not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one inflated layout. layoutId picks the layout and visitor must be
     * that layout's root tag, as "layout/<name>_0". A known id with any other tag throws
     * IllegalArgumentException. An id outside 151 to 200 returns null, so callers must handle a
     * null result. The component is passed unchanged to the binding's constructor.
     */
    public static ViewDataBinding createBinderForLayout(DataBindingComponent component, View view, int layoutId, Object visitor) {
        // Each case id stands for exactly one layout name. Ids run in order from 151 to 200 with
        // no gaps or repeats, and the layout names follow alphabetical order. Adding a layout in
        // the middle moves every later id. The ids and this table have to change together, or a
        // view would be bound by the wrong binding class.
        switch (layoutId) {
            case 151: {
                // The string literal is the receiver of equals, so a null or non-String visitor
                // gives false and leads to the throw below instead of a NullPointerException. The
                // tag must match exactly, including the "layout/" prefix and the "_0" suffix. A
                // tag with another suffix, such as "_1", is rejected here.
                if ("layout/fragment_history_0".equals(visitor)) {
                    // The binding class name does not follow the layout name here.
                    // fragment_history is bound by HistoryTabsBinding. Renaming either one means
                    // updating this line by hand.
                    return new app.databinding.HistoryTabsBinding(view, component);
                }
                // The message names the expected layout and appends whatever tag was received, so
                // a failure shows both sides of the mismatch.
                throw new IllegalArgumentException(f_2.c("The tag for fragment_history is invalid. Received: ",visitor));
            }
            case 152: {
                if ("layout/fragment_illegal_name_0".equals(visitor)) {
                    // fragment_illegal_name is bound by ConfirmCancelBinding, another case where
                    // the class name differs from the layout name.
                    return new app.databinding.ConfirmCancelBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_illegal_name is invalid. Received: ",visitor));
            }
            case 153: {
                if ("layout/fragment_image_0".equals(visitor)) {
                    // fragment_image is bound by ImageBinding, without the "Fragment" prefix used
                    // by most other fragment layouts.
                    return new app.databinding.ImageBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_image is invalid. Received: ",visitor));
            }
            case 154: {
                if ("layout/fragment_live_0".equals(visitor)) {
                    // This binding comes from the databinding package, while several neighbouring
                    // cases use app.databinding. The package has to match where each class is
                    // declared. The layout name alone does not tell which package it lives in.
                    return new databinding.FragmentLiveBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_live is invalid. Received: ",visitor));
            }
            case 155: {
                // The layout name and its tag are spelled "maintanance". The tag string must match
                // the layout file exactly, whatever the spelling.
                if ("layout/fragment_maintanance_dialog_0".equals(visitor)) {
                    return new app.databinding.FragmentMaintananceDialogBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_maintanance_dialog is invalid. Received: ",visitor));
            }
            case 156: {
                if ("layout/fragment_maintanance_prepare_dialog_0".equals(visitor)) {
                    // fragment_maintanance_prepare_dialog is bound by MaintenanceBinding, which
                    // has a different spelling and name from the layout.
                    return new app.databinding.MaintenanceBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_maintanance_prepare_dialog is invalid. Received: ",visitor));
            }
            case 157: {
                if ("layout/fragment_message_anchor_0".equals(visitor)) {
                    return new databinding.FragmentMessageAnchorBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_message_anchor is invalid. Received: ",visitor));
            }
            case 158: {
                if ("layout/fragment_message_content_0".equals(visitor)) {
                    return new databinding.FragmentMessageContentBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_message_content is invalid. Received: ",visitor));
            }
            case 159: {
                if ("layout/fragment_messages_0".equals(visitor)) {
                    return new databinding.FragmentMessagesBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_messages is invalid. Received: ",visitor));
            }
            case 160: {
                if ("layout/fragment_mine_0".equals(visitor)) {
                    return new databinding.FragmentMineBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_mine is invalid. Received: ",visitor));
            }
            case 161: {
                if ("layout/fragment_new_anchor_list_0".equals(visitor)) {
                    return new app.databinding.FragmentNewAnchorListBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_new_anchor_list is invalid. Received: ",visitor));
            }
            case 162: {
                if ("layout/fragment_pager_0".equals(visitor)) {
                    return new databinding.FragmentPagerBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_pager is invalid. Received: ",visitor));
            }
            case 163: {
                if ("layout/fragment_phone_bind_dialog_0".equals(visitor)) {
                    return new databinding.FragmentPhoneBindDialogBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_phone_bind_dialog is invalid. Received: ",visitor));
            }
            case 164: {
                if ("layout/fragment_rank_0".equals(visitor)) {
                    return new databinding.FragmentRankBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_rank is invalid. Received: ",visitor));
            }
            case 165: {
                if ("layout/fragment_rank_detail_0".equals(visitor)) {
                    return new databinding.FragmentRankDetailBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_rank_detail is invalid. Received: ",visitor));
            }
            case 166: {
                if ("layout/fragment_rank_switch_0".equals(visitor)) {
                    return new databinding.FragmentRankSwitchBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_rank_switch is invalid. Received: ",visitor));
            }
            case 167: {
                if ("layout/fragment_sticker_0".equals(visitor)) {
                    return new databinding.FragmentStickerBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_sticker is invalid. Received: ",visitor));
            }
            case 168: {
                if ("layout/fragment_term_of_service_dialog_0".equals(visitor)) {
                    return new databinding.FragmentTermOfServiceDialogBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_term_of_service_dialog is invalid. Received: ",visitor));
            }
            case 169: {
                if ("layout/fragment_unlock_message_0".equals(visitor)) {
                    // This binding is in app.databinding, while the cases around it use
                    // databinding.
                    return new app.databinding.FragmentUnlockMessageBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_unlock_message is invalid. Received: ",visitor));
            }
            case 170: {
                if ("layout/fragment_user_detail_0".equals(visitor)) {
                    return new databinding.FragmentUserDetailBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_user_detail is invalid. Received: ",visitor));
            }
            case 171: {
                if ("layout/fragment_user_edit_0".equals(visitor)) {
                    return new databinding.FragmentUserEditBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_user_edit is invalid. Received: ",visitor));
            }
            case 172: {
                if ("layout/fragment_video_history_0".equals(visitor)) {
                    return new databinding.FragmentVideoHistoryBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_video_history is invalid. Received: ",visitor));
            }
            case 173: {
                if ("layout/fragment_viewpager_0".equals(visitor)) {
                    return new databinding.FragmentViewpagerBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_viewpager is invalid. Received: ",visitor));
            }
            case 174: {
                if ("layout/fragment_waiting_0".equals(visitor)) {
                    return new databinding.FragmentWaitingBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_waiting is invalid. Received: ",visitor));
            }
            case 175: {
                if ("layout/free_invite_message_item_0".equals(visitor)) {
                    return new databinding.FreeInviteMessageItemBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for free_invite_message_item is invalid. Received: ",visitor));
            }
            case 176: {
                if ("layout/free_message_empty_layout_0".equals(visitor)) {
                    return new databinding.FreeMessageEmptyLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for free_message_empty_layout is invalid. Received: ",visitor));
            }
            case 177: {
                if ("layout/header_anchor_list_star_0".equals(visitor)) {
                    return new databinding.HeaderAnchorListStarBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for header_anchor_list_star is invalid. Received: ",visitor));
            }
            case 178: {
                if ("layout/image_crop_layout_0".equals(visitor)) {
                    return new databinding.ImageCropLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for image_crop_layout is invalid. Received: ",visitor));
            }
            case 179: {
                if ("layout/inapp_include_0".equals(visitor)) {
                    return new databinding.InappIncludeBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for inapp_include is invalid. Received: ",visitor));
            }
            case 180: {
                if ("layout/invoke_item_layout_0".equals(visitor)) {
                    return new databinding.InvokeItemLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for invoke_item_layout is invalid. Received: ",visitor));
            }
            case 181: {
                if ("layout/item_about_us_view_0".equals(visitor)) {
                    return new databinding.ItemAboutUsViewBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_about_us_view is invalid. Received: ",visitor));
            }
            case 182: {
                if ("layout/item_blocked_user_0".equals(visitor)) {
                    // item_blocked_user uses app.databinding.
                    return new app.databinding.ItemBlockedUserBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_blocked_user is invalid. Received: ",visitor));
            }
            case 183: {
                if ("layout/item_cancel_subscribe_0".equals(visitor)) {
                    // item_cancel_subscribe also uses app.databinding.
                    return new app.databinding.ItemCancelSubscribeBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_cancel_subscribe is invalid. Received: ",visitor));
            }
            case 184: {
                if ("layout/item_charm_rank_0".equals(visitor)) {
                    return new databinding.ItemCharmRankBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_charm_rank is invalid. Received: ",visitor));
            }
            case 185: {
                if ("layout/item_charming_rank_top_0".equals(visitor)) {
                    return new databinding.ItemCharmingRankTopBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_charming_rank_top is invalid. Received: ",visitor));
            }
            case 186: {
                if ("layout/item_chat_anchor_footer_0".equals(visitor)) {
                    return new databinding.ItemChatAnchorFooterBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_chat_anchor_footer is invalid. Received: ",visitor));
            }
            case 187: {
                if ("layout/item_chat_footer_0".equals(visitor)) {
                    return new databinding.ItemChatFooterBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_chat_footer is invalid. Received: ",visitor));
            }
            case 188: {
                if ("layout/item_chat_header_0".equals(visitor)) {
                    return new databinding.ItemChatHeaderBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_chat_header is invalid. Received: ",visitor));
            }
            case 189: {
                if ("layout/item_chat_office_footer_0".equals(visitor)) {
                    return new databinding.ItemChatOfficeFooterBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_chat_office_footer is invalid. Received: ",visitor));
            }
            case 190: {
                if ("layout/item_conversation_0".equals(visitor)) {
                    return new databinding.ItemConversationBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_conversation is invalid. Received: ",visitor));
            }
            case 191: {
                if ("layout/item_custom_tab_0".equals(visitor)) {
                    return new databinding.ItemCustomTabBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_custom_tab is invalid. Received: ",visitor));
            }
            case 192: {
                if ("layout/item_daily_report_0".equals(visitor)) {
                    return new databinding.ItemDailyReportBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_daily_report is invalid. Received: ",visitor));
            }
            case 193: {
                if ("layout/item_follow_0".equals(visitor)) {
                    return new databinding.ItemFollowBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_follow is invalid. Received: ",visitor));
            }
            case 194: {
                if ("layout/item_gift_0".equals(visitor)) {
                    return new databinding.ItemGiftBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_gift is invalid. Received: ",visitor));
            }
            case 195: {
                if ("layout/item_greet_anchor_info_0".equals(visitor)) {
                    return new databinding.ItemGreetAnchorInfoBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_greet_anchor_info is invalid. Received: ",visitor));
            }
            case 196: {
                if ("layout/item_head_0".equals(visitor)) {
                    // item_head is bound from app.databinding, while the other item layouts here
                    // use databinding.
                    return new app.databinding.ItemHeadBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_head is invalid. Received: ",visitor));
            }
            case 197: {
                if ("layout/item_language_header_0".equals(visitor)) {
                    return new databinding.ItemLanguageHeaderBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_language_header is invalid. Received: ",visitor));
            }
            case 198: {
                if ("layout/item_language_more_0".equals(visitor)) {
                    return new databinding.ItemLanguageMoreBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_language_more is invalid. Received: ",visitor));
            }
            case 199: {
                // The tag spelling "divice" must match the layout file as it stands, since the
                // compare is an exact string match.
                if ("layout/item_message_divice_0".equals(visitor)) {
                    return new databinding.ItemMessageDiviceBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_message_divice is invalid. Received: ",visitor));
            }
            case 200: {
                if ("layout/item_message_load_0".equals(visitor)) {
                    return new databinding.ItemMessageLoadBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_message_load is invalid. Received: ",visitor));
            }
        }
        // This line is reached only for ids without a case. Null here means "no binding known for
        // this id", which is different from the throw for a known id with a bad tag.
        return null;
    }
}
