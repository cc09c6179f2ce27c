package com.galtavik.happy;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Fills the lookup table from layout path names to layout resource ids.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The 339 is an initial capacity for the sparse array, not a fixed size. SparseIntArray grows
     * past it if more keys are put, so the number only saves reallocations.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(339);

    /**
     * Nested holder class, so the static block below runs only the first time LayoutPathLookup is
     * touched. This follows from Java's lazy class initialisation, and it keeps building the map
     * out of DataBinderMapperImpl's own load. It also means the map is filled once per class
     * loader, before any thread can read it through this class.
     */
    public static final class LayoutPathLookup {
        /**
         * 340 is only an initial sizing hint, not a limit. HashMap rounds it up to a table of 512
         * buckets, which at the default 0.75 load factor gives a resize threshold of 384 entries.
         * Every entry added below therefore fits without rehashing during startup. If more than
         * 384 keys are ever added, the map still works but resizes once. The count is one above
         * the 339 used for layoutIds because view_trumpet_queue is stored under two keys.
         */
        public static final HashMap<String, Integer> layoutPathIds = new HashMap<>(340);

        static {
            // Every key has the form "layout/<layout name>_0", and it maps to the R.layout id of
            // that layout. Keys must stay unique across all the calls below, since a later put
            // with the same key silently replaces the earlier id. When a layout is added or
            // renamed, its key string and its R.layout constant have to change together. Otherwise
            // a lookup by path either misses or returns another layout's id.
            androidx.databinding.f_2.f(R.layout.activity_about_us, layoutPathIds, "layout/activity_about_us_0",
                    R.layout.activity_activity_page, "layout/activity_activity_page_0", R.layout.activity_base_fragment,
                    "layout/activity_base_fragment_0", R.layout.activity_billing, "layout/activity_billing_0");
            androidx.databinding.f_2.f(R.layout.activity_bind_phone, layoutPathIds, "layout/activity_bind_phone_0",
                    R.layout.activity_bind_phone_transparent, "layout/activity_bind_phone_transparent_0",
                    R.layout.activity_buy_coins, "layout/activity_buy_coins_0", R.layout.activity_chat_time,
                    "layout/activity_chat_time_0");
            androidx.databinding.f_2.f(R.layout.activity_contact_us, layoutPathIds, "layout/activity_contact_us_0",
                    R.layout.activity_container, "layout/activity_container_0", R.layout.activity_delete_account,
                    "layout/activity_delete_account_0", R.layout.activity_display_picture,
                    "layout/activity_display_picture_0");
            androidx.databinding.f_2.f(R.layout.activity_fortumo_countries, layoutPathIds, "layout/activity_fortumo_countries_0",
                    R.layout.activity_fortumo_products, "layout/activity_fortumo_products_0", R.layout.activity_game,
                    "layout/activity_game_0", R.layout.activity_greet, "layout/activity_greet_0");
            androidx.databinding.f_2.f(R.layout.activity_income, layoutPathIds, "layout/activity_income_0",
                    R.layout.activity_language_edit, "layout/activity_language_edit_0", R.layout.activity_list,
                    "layout/activity_list_0", R.layout.activity_live, "layout/activity_live_0");
            androidx.databinding.f_2.f(R.layout.activity_login, layoutPathIds, "layout/activity_login_0",
                    R.layout.activity_luck_draw, "layout/activity_luck_draw_0", R.layout.activity_message_chat,
                    "layout/activity_message_chat_0", R.layout.activity_new_home, "layout/activity_new_home_0");
            androidx.databinding.f_2.f(R.layout.activity_pay_products, layoutPathIds, "layout/activity_pay_products_0",
                    R.layout.activity_payment_history, "layout/activity_payment_history_0",
                    R.layout.activity_paytm_products, "layout/activity_paytm_products_0", R.layout.activity_prime,
                    "layout/activity_prime_0");
            androidx.databinding.f_2.f(R.layout.activity_prize, layoutPathIds, "layout/activity_prize_0",
                    R.layout.activity_pt_products, "layout/activity_pt_products_0", R.layout.activity_qc_home,
                    "layout/activity_qc_home_0", R.layout.activity_quick_match, "layout/activity_quick_match_0");
            androidx.databinding.f_2.f(R.layout.activity_recent_pay_user, layoutPathIds, "layout/activity_recent_pay_user_0",
                    R.layout.activity_result_page, "layout/activity_result_page_0", R.layout.activity_select_cities,
                    "layout/activity_select_cities_0", R.layout.activity_select_country,
                    "layout/activity_select_country_0");
            androidx.databinding.f_2.f(R.layout.activity_setting, layoutPathIds, "layout/activity_setting_0",
                    R.layout.activity_splash, "layout/activity_splash_0", R.layout.activity_text_edit,
                    "layout/activity_text_edit_0", R.layout.activity_upi_layout, "layout/activity_upi_layout_0");
            androidx.databinding.f_2.f(R.layout.activity_video_photo, layoutPathIds, "layout/activity_video_photo_0",
                    R.layout.activity_work_report, "layout/activity_work_report_0", R.layout.anim_quick_match,
                    "layout/anim_quick_match_0", R.layout.beauty_layout, "layout/beauty_layout_0");
            androidx.databinding.f_2.f(R.layout.become_prime_card_layout, layoutPathIds, "layout/become_prime_card_layout_0",
                    R.layout.camera_layout, "layout/camera_layout_0", R.layout.camera_preview_layout,
                    "layout/camera_preview_layout_0", R.layout.chat_item_receiver_askfor_gift_pic,
                    "layout/chat_item_receiver_askfor_gift_pic_0");
            androidx.databinding.f_2.f(R.layout.chat_item_receiver_chat_invite, layoutPathIds,
                    "layout/chat_item_receiver_chat_invite_0", R.layout.chat_item_receiver_demand_gift,
                    "layout/chat_item_receiver_demand_gift_0", R.layout.chat_item_receiver_gift,
                    "layout/chat_item_receiver_gift_0", R.layout.chat_item_receiver_manager,
                    "layout/chat_item_receiver_manager_0");
            androidx.databinding.f_2.f(R.layout.chat_item_receiver_picture, layoutPathIds, "layout/chat_item_receiver_picture_0",
                    R.layout.chat_item_receiver_sticker, "layout/chat_item_receiver_sticker_0",
                    R.layout.chat_item_receiver_story_qa, "layout/chat_item_receiver_story_qa_0",
                    R.layout.chat_item_receiver_text, "layout/chat_item_receiver_text_0");
            androidx.databinding.f_2.f(R.layout.chat_item_receiver_video, layoutPathIds, "layout/chat_item_receiver_video_0",
                    R.layout.chat_item_receiver_video_call, "layout/chat_item_receiver_video_call_0",
                    R.layout.chat_item_receiver_voice, "layout/chat_item_receiver_voice_0",
                    R.layout.chat_item_send_chat_invite, "layout/chat_item_send_chat_invite_0");
            androidx.databinding.f_2.f(R.layout.chat_item_send_demand_gift, layoutPathIds, "layout/chat_item_send_demand_gift_0",
                    R.layout.chat_item_send_gift, "layout/chat_item_send_gift_0", R.layout.chat_item_send_picture,
                    "layout/chat_item_send_picture_0", R.layout.chat_item_send_sticker,
                    "layout/chat_item_send_sticker_0");
            androidx.databinding.f_2.f(R.layout.chat_item_send_text, layoutPathIds, "layout/chat_item_send_text_0",
                    R.layout.chat_item_send_video, "layout/chat_item_send_video_0", R.layout.chat_item_send_video_call,
                    "layout/chat_item_send_video_call_0", R.layout.chat_item_send_voice,
                    "layout/chat_item_send_voice_0");
            androidx.databinding.f_2.f(R.layout.consume_free_message_remain_item, layoutPathIds,
                    "layout/consume_free_message_remain_item_0", R.layout.custom_toolbar_view,
                    "layout/custom_toolbar_view_0", R.layout.dialog_account_info, "layout/dialog_account_info_0",
                    R.layout.dialog_account_login, "layout/dialog_account_login_0");
            androidx.databinding.f_2.f(R.layout.dialog_activity_message, layoutPathIds, "layout/dialog_activity_message_0",
                    R.layout.dialog_balance_not_enough, "layout/dialog_balance_not_enough_0", R.layout.dialog_base,
                    "layout/dialog_base_0", R.layout.dialog_billing_progress, "layout/dialog_billing_progress_0");
            androidx.databinding.f_2.f(R.layout.dialog_block, layoutPathIds, "layout/dialog_block_0", R.layout.dialog_bottom,
                    "layout/dialog_bottom_0", R.layout.dialog_btn_layout, "layout/dialog_btn_layout_0",
                    R.layout.dialog_cancel_deletion, "layout/dialog_cancel_deletion_0");
            androidx.databinding.f_2.f(R.layout.dialog_choose_payment_result, layoutPathIds,
                    "layout/dialog_choose_payment_result_0", R.layout.dialog_cloud_anchors,
                    "layout/dialog_cloud_anchors_0", R.layout.dialog_complain, "layout/dialog_complain_0",
                    R.layout.dialog_complain_message, "layout/dialog_complain_message_0");
            androidx.databinding.f_2.f(R.layout.dialog_conis_not_enough, layoutPathIds, "layout/dialog_conis_not_enough_0",
                    R.layout.dialog_connection_conflict, "layout/dialog_connection_conflict_0",
                    R.layout.dialog_count_down, "layout/dialog_count_down_0", R.layout.dialog_delete_confirm,
                    "layout/dialog_delete_confirm_0");
            androidx.databinding.f_2.f(R.layout.dialog_edit_exit, layoutPathIds, "layout/dialog_edit_exit_0",
                    R.layout.dialog_facebook_migrate, "layout/dialog_facebook_migrate_0", R.layout.dialog_green,
                    "layout/dialog_green_0", R.layout.dialog_greet_language_chose_list,
                    "layout/dialog_greet_language_chose_list_0");
            androidx.databinding.f_2.f(R.layout.dialog_learn_more, layoutPathIds, "layout/dialog_learn_more_0",
                    R.layout.dialog_live_recharge, "layout/dialog_live_recharge_0", R.layout.dialog_login_reminder,
                    "layout/dialog_login_reminder_0", R.layout.dialog_logout_reminder,
                    "layout/dialog_logout_reminder_0");
            androidx.databinding.f_2.f(R.layout.dialog_manager_message_fail, layoutPathIds, "layout/dialog_manager_message_fail_0",
                    R.layout.dialog_manager_message_success, "layout/dialog_manager_message_success_0",
                    R.layout.dialog_match_filter, "layout/dialog_match_filter_0", R.layout.dialog_migrate_success,
                    "layout/dialog_migrate_success_0");
            androidx.databinding.f_2.f(R.layout.dialog_multi_payment, layoutPathIds, "layout/dialog_multi_payment_0",
                    R.layout.dialog_pay_error, "layout/dialog_pay_error_0", R.layout.dialog_payment_pending,
                    "layout/dialog_payment_pending_0", R.layout.dialog_payment_success,
                    "layout/dialog_payment_success_0");
            androidx.databinding.f_2.f(R.layout.dialog_payment_success2, layoutPathIds, "layout/dialog_payment_success2_0",
                    R.layout.dialog_permission_request, "layout/dialog_permission_request_0",
                    R.layout.dialog_permission_settings, "layout/dialog_permission_settings_0",
                    R.layout.dialog_private_chat, "layout/dialog_private_chat_0");
            androidx.databinding.f_2.f(R.layout.dialog_private_chat_reject, layoutPathIds, "layout/dialog_private_chat_reject_0",
                    R.layout.dialog_progress, "layout/dialog_progress_0", R.layout.dialog_rate_enjoy,
                    "layout/dialog_rate_enjoy_0", R.layout.dialog_rate_five_star, "layout/dialog_rate_five_star_0");
            androidx.databinding.f_2.f(R.layout.dialog_rate_suggestion, layoutPathIds, "layout/dialog_rate_suggestion_0",
                    R.layout.dialog_recharge, "layout/dialog_recharge_0", R.layout.dialog_recharge_coins,
                    "layout/dialog_recharge_coins_0", R.layout.dialog_reminder, "layout/dialog_reminder_0");
            androidx.databinding.f_2.f(R.layout.dialog_reminder_white, layoutPathIds, "layout/dialog_reminder_white_0",
                    R.layout.dialog_report, "layout/dialog_report_0", R.layout.dialog_retry, "layout/dialog_retry_0",
                    R.layout.dialog_reward_sms_rule, "layout/dialog_reward_sms_rule_0");
            androidx.databinding.f_2.f(R.layout.dialog_send_gift_for_unlock, layoutPathIds, "layout/dialog_send_gift_for_unlock_0",
                    R.layout.dialog_share, "layout/dialog_share_0", R.layout.dialog_skip, "layout/dialog_skip_0",
                    R.layout.dialog_star, "layout/dialog_star_0");
            androidx.databinding.f_2.f(R.layout.dialog_star_info, layoutPathIds, "layout/dialog_star_info_0",
                    R.layout.dialog_story_line_question, "layout/dialog_story_line_question_0",
                    R.layout.dialog_tip_create_account, "layout/dialog_tip_create_account_0", R.layout.dialog_unblock,
                    "layout/dialog_unblock_0");
            androidx.databinding.f_2.f(R.layout.dialog_verify, layoutPathIds, "layout/dialog_verify_0",
                    R.layout.dialog_video_chat_close, "layout/dialog_video_chat_close_0",
                    R.layout.dialog_video_insufficient, "layout/dialog_video_insufficient_0",
                    R.layout.dialog_video_vip_subscribe, "layout/dialog_video_vip_subscribe_0");
            androidx.databinding.f_2.f(R.layout.dialog_video_vip_subscribe_success, layoutPathIds,
                    "layout/dialog_video_vip_subscribe_success_0", R.layout.dialog_vip, "layout/dialog_vip_0",
                    R.layout.dialog_vip_gift, "layout/dialog_vip_gift_0", R.layout.dialog_yes_no,
                    "layout/dialog_yes_no_0");
            androidx.databinding.f_2.f(R.layout.exit_fill_user_dialog, layoutPathIds, "layout/exit_fill_user_dialog_0",
                    R.layout.feedback_tips, "layout/feedback_tips_0", R.layout.fix_image_item,
                    "layout/fix_image_item_0", R.layout.fragment_anchor_list, "layout/fragment_anchor_list_0");
            androidx.databinding.f_2.f(R.layout.fragment_anchor_list_star, layoutPathIds, "layout/fragment_anchor_list_star_0",
                    R.layout.fragment_anchor_video, "layout/fragment_anchor_video_0", R.layout.fragment_connecting,
                    "layout/fragment_connecting_0", R.layout.fragment_conversation_list,
                    "layout/fragment_conversation_list_0");
            androidx.databinding.f_2.f(R.layout.fragment_daily_report, layoutPathIds, "layout/fragment_daily_report_0",
                    R.layout.fragment_delete_account, "layout/fragment_delete_account_0",
                    R.layout.fragment_fake_connecting, "layout/fragment_fake_connecting_0",
                    R.layout.fragment_friend_recommend_dialog, "layout/fragment_friend_recommend_dialog_0");
            androidx.databinding.f_2.f(R.layout.fragment_game_center, layoutPathIds, "layout/fragment_game_center_0",
                    R.layout.fragment_gift, "layout/fragment_gift_0", R.layout.fragment_history,
                    "layout/fragment_history_0", R.layout.fragment_illegal_name, "layout/fragment_illegal_name_0");
            androidx.databinding.f_2.f(R.layout.fragment_image, layoutPathIds, "layout/fragment_image_0", R.layout.fragment_live,
                    "layout/fragment_live_0", R.layout.fragment_maintanance_dialog,
                    "layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_prepare_dialog,
                    "layout/fragment_maintanance_prepare_dialog_0");
            androidx.databinding.f_2.f(R.layout.fragment_message_anchor, layoutPathIds, "layout/fragment_message_anchor_0",
                    R.layout.fragment_message_content, "layout/fragment_message_content_0", R.layout.fragment_messages,
                    "layout/fragment_messages_0", R.layout.fragment_mine, "layout/fragment_mine_0");
            androidx.databinding.f_2.f(R.layout.fragment_new_anchor_list, layoutPathIds, "layout/fragment_new_anchor_list_0",
                    R.layout.fragment_pager, "layout/fragment_pager_0", R.layout.fragment_phone_bind_dialog,
                    "layout/fragment_phone_bind_dialog_0", R.layout.fragment_rank, "layout/fragment_rank_0");
            androidx.databinding.f_2.f(R.layout.fragment_rank_detail, layoutPathIds, "layout/fragment_rank_detail_0",
                    R.layout.fragment_rank_switch, "layout/fragment_rank_switch_0", R.layout.fragment_sticker,
                    "layout/fragment_sticker_0", R.layout.fragment_term_of_service_dialog,
                    "layout/fragment_term_of_service_dialog_0");
            androidx.databinding.f_2.f(R.layout.fragment_unlock_message, layoutPathIds, "layout/fragment_unlock_message_0",
                    R.layout.fragment_user_detail, "layout/fragment_user_detail_0", R.layout.fragment_user_edit,
                    "layout/fragment_user_edit_0", R.layout.fragment_video_history, "layout/fragment_video_history_0");
            androidx.databinding.f_2.f(R.layout.fragment_viewpager, layoutPathIds, "layout/fragment_viewpager_0",
                    R.layout.fragment_waiting, "layout/fragment_waiting_0", R.layout.free_invite_message_item,
                    "layout/free_invite_message_item_0", R.layout.free_message_empty_layout,
                    "layout/free_message_empty_layout_0");
            androidx.databinding.f_2.f(R.layout.header_anchor_list_star, layoutPathIds, "layout/header_anchor_list_star_0",
                    R.layout.image_crop_layout, "layout/image_crop_layout_0", R.layout.inapp_include,
                    "layout/inapp_include_0", R.layout.invoke_item_layout, "layout/invoke_item_layout_0");
            androidx.databinding.f_2.f(R.layout.item_about_us_view, layoutPathIds, "layout/item_about_us_view_0",
                    R.layout.item_blocked_user, "layout/item_blocked_user_0", R.layout.item_cancel_subscribe,
                    "layout/item_cancel_subscribe_0", R.layout.item_charm_rank, "layout/item_charm_rank_0");
            androidx.databinding.f_2.f(R.layout.item_charming_rank_top, layoutPathIds, "layout/item_charming_rank_top_0",
                    R.layout.item_chat_anchor_footer, "layout/item_chat_anchor_footer_0", R.layout.item_chat_footer,
                    "layout/item_chat_footer_0", R.layout.item_chat_header, "layout/item_chat_header_0");
            androidx.databinding.f_2.f(R.layout.item_chat_office_footer, layoutPathIds, "layout/item_chat_office_footer_0",
                    R.layout.item_conversation, "layout/item_conversation_0", R.layout.item_custom_tab,
                    "layout/item_custom_tab_0", R.layout.item_daily_report, "layout/item_daily_report_0");
            androidx.databinding.f_2.f(R.layout.item_follow, layoutPathIds, "layout/item_follow_0", R.layout.item_gift,
                    "layout/item_gift_0", R.layout.item_greet_anchor_info, "layout/item_greet_anchor_info_0",
                    R.layout.item_head, "layout/item_head_0");
            androidx.databinding.f_2.f(R.layout.item_language_header, layoutPathIds, "layout/item_language_header_0",
                    R.layout.item_language_more, "layout/item_language_more_0", R.layout.item_message_divice,
                    "layout/item_message_divice_0", R.layout.item_message_load, "layout/item_message_load_0");
            androidx.databinding.f_2.f(R.layout.item_mine, layoutPathIds, "layout/item_mine_0", R.layout.item_permission,
                    "layout/item_permission_0", R.layout.item_phone_binding, "layout/item_phone_binding_0",
                    R.layout.item_radio, "layout/item_radio_0");
            androidx.databinding.f_2.f(R.layout.item_received_gift, layoutPathIds, "layout/item_received_gift_0",
                    R.layout.item_recent_pay, "layout/item_recent_pay_0", R.layout.item_recent_pay_user,
                    "layout/item_recent_pay_user_0", R.layout.item_rich_rank, "layout/item_rich_rank_0");
            androidx.databinding.f_2.f(R.layout.item_rich_rank_top, layoutPathIds, "layout/item_rich_rank_top_0",
                    R.layout.item_select_country, "layout/item_select_country_0", R.layout.item_setting_view,
                    "layout/item_setting_view_0", R.layout.item_sticker_image, "layout/item_sticker_image_0");
            androidx.databinding.f_2.f(R.layout.item_text, layoutPathIds, "layout/item_text_0", R.layout.item_time_line,
                    "layout/item_time_line_0", R.layout.item_user_banner, "layout/item_user_banner_0",
                    R.layout.item_user_info, "layout/item_user_info_0");
            androidx.databinding.f_2.f(R.layout.item_video_history, layoutPathIds, "layout/item_video_history_0",
                    R.layout.item_web_jump, "layout/item_web_jump_0", R.layout.layout_anchor_sms_status,
                    "layout/layout_anchor_sms_status_0", R.layout.layout_anchor_video_locked,
                    "layout/layout_anchor_video_locked_0");
            androidx.databinding.f_2.f(R.layout.layout_billing_progress, layoutPathIds, "layout/layout_billing_progress_0",
                    R.layout.layout_create_order_failed, "layout/layout_create_order_failed_0",
                    R.layout.layout_emoji_unlock, "layout/layout_emoji_unlock_0", R.layout.layout_empty_data,
                    "layout/layout_empty_data_0");
            androidx.databinding.f_2.f(R.layout.layout_home_tab, layoutPathIds, "layout/layout_home_tab_0",
                    R.layout.layout_main_entry_first_show, "layout/layout_main_entry_first_show_0",
                    R.layout.layout_main_entry_icon, "layout/layout_main_entry_icon_0",
                    R.layout.layout_message_chat_entry_icon, "layout/layout_message_chat_entry_icon_0");
            androidx.databinding.f_2.f(R.layout.layout_message_gift, layoutPathIds, "layout/layout_message_gift_0",
                    R.layout.layout_multi_payment_item, "layout/layout_multi_payment_item_0",
                    R.layout.layout_phone_bind_failed, "layout/layout_phone_bind_failed_0",
                    R.layout.layout_phone_bind_success, "layout/layout_phone_bind_success_0");
            androidx.databinding.f_2.f(R.layout.layout_phone_bind_warning, layoutPathIds, "layout/layout_phone_bind_warning_0",
                    R.layout.layout_qc_home, "layout/layout_qc_home_0", R.layout.layout_rank_type,
                    "layout/layout_rank_type_0", R.layout.layout_show_support, "layout/layout_show_support_0");
            androidx.databinding.f_2.f(R.layout.layout_user, layoutPathIds, "layout/layout_user_0",
                    R.layout.layout_video_chat_entry_icon, "layout/layout_video_chat_entry_icon_0",
                    R.layout.learn_more_content, "layout/learn_more_content_0", R.layout.learn_more_content_no_title,
                    "layout/learn_more_content_no_title_0");
            androidx.databinding.f_2.f(R.layout.load_item, layoutPathIds, "layout/load_item_0", R.layout.loading_layout,
                    "layout/loading_layout_0", R.layout.luck_item_view, "layout/luck_item_view_0",
                    R.layout.match_anchor_layout, "layout/match_anchor_layout_0");
            androidx.databinding.f_2.f(R.layout.match_des_layout, layoutPathIds, "layout/match_des_layout_0", R.layout.match_layout,
                    "layout/match_layout_0", R.layout.message_header, "layout/message_header_0",
                    R.layout.message_pricing_layout, "layout/message_pricing_layout_0");
            androidx.databinding.f_2.f(R.layout.message_sku_item, layoutPathIds, "layout/message_sku_item_0",
                    R.layout.messages_coin_recharge, "layout/messages_coin_recharge_0", R.layout.migrate_dialog,
                    "layout/migrate_dialog_0", R.layout.multi_payment_detail_item, "layout/multi_payment_detail_item_0");
            androidx.databinding.f_2.f(R.layout.pick_gallery_dialog_item, layoutPathIds, "layout/pick_gallery_dialog_item_0",
                    R.layout.pick_gallery_layout, "layout/pick_gallery_layout_0", R.layout.pment_invoke_layout,
                    "layout/pment_invoke_layout_0", R.layout.pop_auto_renewal_tips, "layout/pop_auto_renewal_tips_0");
            androidx.databinding.f_2.f(R.layout.popwindow_delete_conversation, layoutPathIds,
                    "layout/popwindow_delete_conversation_0", R.layout.popwindow_message_long_click,
                    "layout/popwindow_message_long_click_0", R.layout.pre_payment_dialog_layout,
                    "layout/pre_payment_dialog_layout_0", R.layout.pre_payment_item_layout,
                    "layout/pre_payment_item_layout_0");
            androidx.databinding.f_2.f(R.layout.prime_activity_bottom_default, layoutPathIds,
                    "layout/prime_activity_bottom_default_0", R.layout.prime_activity_bottom_paying,
                    "layout/prime_activity_bottom_paying_0", R.layout.prime_dialog_layout,
                    "layout/prime_dialog_layout_0", R.layout.prime_list_item_layout, "layout/prime_list_item_layout_0");
            androidx.databinding.f_2.f(R.layout.prime_user_card_layout, layoutPathIds, "layout/prime_user_card_layout_0",
                    R.layout.qm_match, "layout/qm_match_0", R.layout.qm_match_connecting,
                    "layout/qm_match_connecting_0", R.layout.qm_match_loading, "layout/qm_match_loading_0");
            androidx.databinding.f_2.f(R.layout.radio_group_profile, layoutPathIds, "layout/radio_group_profile_0",
                    R.layout.rating_dialog, "layout/rating_dialog_0", R.layout.recommend_item_layout,
                    "layout/recommend_item_layout_0", R.layout.select_p_fragment, "layout/select_p_fragment_0");
            androidx.databinding.f_2.f(R.layout.skuitem_flag_view, layoutPathIds, "layout/skuitem_flag_view_0",
                    R.layout.sticker_item, "layout/sticker_item_0", R.layout.sticker_layout, "layout/sticker_layout_0",
                    R.layout.tab_sticker, "layout/tab_sticker_0");
            androidx.databinding.f_2.f(R.layout.tab_video_emoji, layoutPathIds, "layout/tab_video_emoji_0", R.layout.toast,
                    "layout/toast_0", R.layout.toolbar, "layout/toolbar_0", R.layout.toolbar_detail,
                    "layout/toolbar_detail_0");
            androidx.databinding.f_2.f(R.layout.upi_item_select_layout, layoutPathIds, "layout/upi_item_select_layout_0",
                    R.layout.upi_pay_fragment, "layout/upi_pay_fragment_0", R.layout.user_info_webview_layout,
                    "layout/user_info_webview_layout_0", R.layout.video_beauty, "layout/video_beauty_0");
            androidx.databinding.f_2.f(R.layout.video_emoji_item, layoutPathIds, "layout/video_emoji_item_0", R.layout.video_emojis,
                    "layout/video_emojis_0", R.layout.video_gifts, "layout/video_gifts_0", R.layout.video_message_input,
                    "layout/video_message_input_0");
            androidx.databinding.f_2.f(R.layout.video_prop_item, layoutPathIds, "layout/video_prop_item_0",
                    R.layout.video_received_emoji_item_view, "layout/video_received_emoji_item_view_0",
                    R.layout.video_received_gift_item_view, "layout/video_received_gift_item_view_0",
                    R.layout.video_received_text_item_view, "layout/video_received_text_item_view_0");
            androidx.databinding.f_2.f(R.layout.video_recharge, layoutPathIds, "layout/video_recharge_0",
                    R.layout.video_sent_emoji_item_view, "layout/video_sent_emoji_item_view_0",
                    R.layout.video_sent_gift_item_view, "layout/video_sent_gift_item_view_0",
                    R.layout.video_sent_text_item_view, "layout/video_sent_text_item_view_0");
            androidx.databinding.f_2.f(R.layout.video_sku_item, layoutPathIds, "layout/video_sku_item_0",
                    R.layout.video_sticker_item, "layout/video_sticker_item_0", R.layout.video_stickers,
                    "layout/video_stickers_0", R.layout.video_vip_subscribe_item_view,
                    "layout/video_vip_subscribe_item_view_0");
            androidx.databinding.f_2.f(R.layout.video_widgets_fragment, layoutPathIds, "layout/video_widgets_fragment_0",
                    R.layout.view_activity_page, "layout/view_activity_page_0", R.layout.view_alarm,
                    "layout/view_alarm_0", R.layout.view_album, "layout/view_album_0");
            androidx.databinding.f_2.f(R.layout.view_album_image, layoutPathIds, "layout/view_album_image_0",
                    R.layout.view_album_video, "layout/view_album_video_0", R.layout.view_buy_coins,
                    "layout/view_buy_coins_0", R.layout.view_chat_bar, "layout/view_chat_bar_0");
            androidx.databinding.f_2.f(R.layout.view_city_group, layoutPathIds, "layout/view_city_group_0",
                    R.layout.view_coins_number, "layout/view_coins_number_0", R.layout.view_count_down,
                    "layout/view_count_down_0", R.layout.view_detail_video, "layout/view_detail_video_0");
            androidx.databinding.f_2.f(R.layout.view_empty, layoutPathIds, "layout/view_empty_0", R.layout.view_image_view,
                    "layout/view_image_view_0", R.layout.view_item_cloud_anchor, "layout/view_item_cloud_anchor_0",
                    R.layout.view_item_dialog_recharge, "layout/view_item_dialog_recharge_0");
            androidx.databinding.f_2.f(R.layout.view_item_live_dialog_recharge, layoutPathIds,
                    "layout/view_item_live_dialog_recharge_0", R.layout.view_item_live_suggest_recharge,
                    "layout/view_item_live_suggest_recharge_0", R.layout.view_item_vip, "layout/view_item_vip_0",
                    R.layout.view_message_sticker, "layout/view_message_sticker_0");
            androidx.databinding.f_2.f(R.layout.view_mgrmessage_item, layoutPathIds, "layout/view_mgrmessage_item_0",
                    R.layout.view_not_vip, "layout/view_not_vip_0", R.layout.view_pay_help, "layout/view_pay_help_0",
                    R.layout.view_received_gifts, "layout/view_received_gifts_0");
            androidx.databinding.f_2.f(R.layout.view_recycler, layoutPathIds, "layout/view_recycler_0", R.layout.view_send_state,
                    "layout/view_send_state_0", R.layout.view_sms_count_down, "layout/view_sms_count_down_0",
                    R.layout.view_status_item, "layout/view_status_item_0");
            // From here a few entries are put one by one instead of in groups of four. The
            // resulting map contents are the same either way; each put adds exactly one key.
            layoutPathIds.put("layout/view_top_fans_0", R.layout.view_top_fans);
            layoutPathIds.put("layout/view_translation_state_0", R.layout.view_translation_state);
            // view_trumpet_queue is the one layout here with two path keys: a "layout-tr/" variant
            // and the plain "layout/" one. Both must resolve to the same id, so the value is read
            // once into a local and reused for the two puts.
            Integer trumpetQueueLayout = R.layout.view_trumpet_queue;
            // Lookup is by exact string, so a path that includes the "layout-tr" directory needs
            // its own key. Without this line it would find nothing, even though the plain
            // "layout/" key exists.
            layoutPathIds.put("layout-tr/view_trumpet_queue_0", trumpetQueueLayout);
            // The plain key is still required for lookups that use the default "layout/"
            // directory. Removing either of these two puts breaks lookups for that form of the
            // path only.
            layoutPathIds.put("layout/view_trumpet_queue_0", trumpetQueueLayout);
            // Back to groups of four, in the same "layout/<name>_0" key format as above. The
            // uniqueness rule still holds: a repeated key overwrites the id stored earlier.
            androidx.databinding.f_2.f(R.layout.view_user_item, layoutPathIds, "layout/view_user_item_0",
                    R.layout.view_user_item_hint, "layout/view_user_item_hint_0", R.layout.view_vip,
                    "layout/view_vip_0", R.layout.view_vip_price, "layout/view_vip_price_0");
            androidx.databinding.f_2.f(R.layout.vip_view_pager_item, layoutPathIds, "layout/vip_view_pager_item_0",
                    R.layout.web_payment_layout, "layout/web_payment_layout_0", R.layout.webview_layout,
                    "layout/webview_layout_0", R.layout.work_report_index_item, "layout/work_report_index_item_0");
        }
    }
}
