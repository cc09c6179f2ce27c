/*
 * Turns a layout resource id and the tag on an inflated root view into the generated binding
 * object for that layout. The instance getDataBinder converts the resource id into a compact index
 * from 1 to 339 through layoutIds and rejects a root without a tag. It then dispatches on (index -
 * 1) / 50, either to its own two inline switches or to one of five static helpers, and each case
 * compares the tag with a fixed path string and either constructs the binding or throws.
 * getLayoutId goes the other way, from a tag path to a resource id, through the map held by
 * LayoutPathLookup. The index table, the path map and the switch cases name the same layouts in
 * the same order, so they must be edited together.
 */
package com.galtavik.happy;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import app.databinding.AboutUsBinding;
import app.databinding.HeaderBinding;
import app.databinding.FrameCloseBinding;
import app.databinding.ActivityFortumoProductsBinding;
import app.databinding.DialogLearnMoreBinding;
import app.databinding.PrimeActivityBinding;
import app.databinding.StateAnimatorPagerBinding;
import app.databinding.UserIconBinding;
import app.databinding.ChatBubbleBinding;
import app.databinding.DividedInfoBinding;
import app.databinding.ChatHeaderBinding;
import app.databinding.CouponDialogBinding;
import app.databinding.PrizeDialogBinding;
import app.databinding.ReportListBinding;
import app.databinding.StoryTipBinding;
import app.databinding.SendBubbleBinding;
import app.databinding.TaskProgressBinding;
import app.databinding.GreetSettingsBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.CouponListBinding;
import app.databinding.MatchBinding;
import app.databinding.TranslatableMessageBinding2;
import app.databinding.VipAskBinding;
import app.databinding.AnchorListBinding2;
import app.databinding.StatsToolbarBinding;
import app.databinding.HelpDialogBinding;
import app.databinding.QcHomeBinding2;
import app.databinding.BeautyFilterBinding;
import app.databinding.ChatPictureBinding;
import app.databinding.TabLayoutBinding2;
import app.databinding.FeedbackBinding;
import app.databinding.BillingHeaderBinding;
import app.databinding.ToolbarGroupBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.QmTransitionBindingImpl;
import app.databinding.PrimeBindingImpl;
import app.databinding.ReceiverBubbleBindingImpl;
import app.databinding.CopyIdBindingImpl;
import app.databinding.FeedbackDialogBinding;
import app.databinding.BindPhoneRewardBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.MessageDialogBinding2;
import app.databinding.PayRecordsBinding;
import app.databinding.CameraBinding2;
import app.databinding.ChatBubbleBinding3;
import app.databinding.LoginFormBinding;
import app.databinding.ConfirmDialogBinding5;
import app.databinding.ConstraintBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.QuickMatchBinding;
import app.databinding.GameWebBinding;
import app.databinding.CameraPreviewBinding2;
import app.databinding.ChatSendBubbleBinding;
import app.databinding.DialogActionBinding2;
import app.databinding.RechargeItemBinding;
import app.databinding.CoinsPageBinding;
import app.databinding.LoginBinding;
import app.databinding.TitleDescOkBinding;
import app.databinding.CountrySelectBinding;
import app.databinding.RoundedAvatarBinding;
import app.databinding.GiftMessageBinding;
import app.databinding.CoinDialogBinding;
import app.databinding.CoinBuyDialogBinding;
import app.databinding.UserStatsBinding;
import app.databinding.LuckRouletteBinding;
import app.databinding.ChatContentBinding;
import app.databinding.CountrySearchBinding;
import app.databinding.ChatTranslateBinding;
import app.databinding.SendGiftBinding;
import app.databinding.ShadowContainerBinding;
import app.databinding.TitleDividerBinding;
import app.databinding.ContactUsBinding;
import app.databinding.MainContainerBinding;
import app.databinding.SettingBinding;
import app.databinding.GiftMessageBinding2;
import app.databinding.ChatItemSendPictureBinding;
import app.databinding.DialogBillingProgressBinding;
import app.databinding.DialogEditExitBinding2;
import app.databinding.ActivityContainerBinding;
import app.databinding.ListScreenBinding2;
import app.databinding.ShimmerBinding3;
import app.databinding.GiftBubbleBinding;
import app.databinding.SendStateItemBinding;
import app.databinding.NotifyDialogBinding;
import app.databinding.LoginPromptBinding;
import app.databinding.ParentLayoutBinding;
import app.databinding.ContactButtonBinding;
import app.databinding.WebBillingBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ChatBubbleReceiverBinding;
import app.databinding.ChatBubbleSendBinding;
import app.databinding.SampleItemBinding;
import app.databinding.ImageBinding3;
import app.databinding.LanguageListBinding;
import app.databinding.ToolbarListBinding2;
import app.databinding.BillingHostBinding;
import app.databinding.StoryItemBinding;
import app.databinding.PictureMessageBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.ToolbarListBinding3;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;
import app.databinding.DialogPermissionRequestBinding;
import app.databinding.DialogRetryBinding;
import app.databinding.DialogVideoVipSubscribeSuccessBinding;
import app.databinding.PointsInfoBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.RulesDialogBinding;
import app.databinding.ViewPagerIndicatorBinding;
import app.databinding.CallingBinding;
import app.databinding.TipDialogBinding;
import app.databinding.GiftBinding;
import app.databinding.CoinsDialogBinding;
import app.databinding.RecyclerDialogBinding;
import app.databinding.ButtonDialogBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.DialogBinding2;
import app.databinding.GameCenterBinding;
import app.databinding.ProgressShadowBinding;
import app.databinding.TitleActionBinding;
import app.databinding.ConfirmDialogBinding3;
import app.databinding.PagerIndicatorBinding;
import app.databinding.ConfirmDialogBinding4;
import app.databinding.StarDialogBinding;
import app.databinding.FeedbackBinding2;
import app.databinding.RateDialogBinding;
import app.databinding.ReportDialogBinding;
import app.databinding.CloseButtonBinding;
import app.databinding.LaterOkBinding;
import app.databinding.ClickableContentBinding;
import app.databinding.RecyclerEmptyBinding;
import app.databinding.PaymentProgressBinding;
import app.databinding.CouponBinding;
import app.databinding.LoginDialogBinding;
import app.databinding.OneRecyclerBinding;
import app.databinding.DialogPayErrorBinding;
import app.databinding.DialogRechargeCoinsBinding;
import app.databinding.DialogUnblockBinding;
import app.databinding.FragmentAnchorVideoBinding;
import app.databinding.DialogVerifyBinding;
import app.databinding.StatusDialogBinding;
import app.databinding.ConfirmDialogBinding6;
import app.databinding.UserCardBinding2;
import app.databinding.ConfirmDialogBinding7;
import app.databinding.PayStatusDialogBinding;
import app.databinding.ConfirmDialogBinding8;
import app.databinding.CloseConfirmDialogBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.ReportBinding2;
import app.databinding.VipDialogBinding2;
import app.databinding.ContainerBinding3;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import binding.ItemMineBindingImpl;
import app.databinding.RelativeLabelBinding;
import binding.ItemPhoneBindingBindingImpl;
import app.databinding.RadioItemBinding2;
import app.databinding.GiftCountBinding;
import binding.ItemRecentPayBindingImpl;
import app.databinding.AnchorOnlineBinding;
import app.databinding.RankItemBinding2;
import app.databinding.RankItemBinding4;
import app.databinding.CountryBinding;
import app.databinding.ItemSettingViewBindingImpl;
import app.databinding.ImageOnlyBinding;
import app.databinding.IconTextBinding2;
import app.databinding.TitleTextBinding;
import app.databinding.PhotoPlayBinding;
import app.databinding.UserProfileBinding;
import app.databinding.AnchorVipItemBinding;
import binding.ItemWebJumpBindingImpl;
import binding.LayoutAnchorSmsStatusBindingImpl;
import app.databinding.ShopItemBinding;
import app.databinding.ProgressBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.PayUnlockBinding;
import binding.LayoutEmptyDataBindingImpl;
import app.databinding.RecyclerBinding6;
import binding.LayoutMainEntryFirstShowBindingImpl;
import app.databinding.ChatEntryBinding3;
import app.databinding.ChatTipBinding;
import app.databinding.GiftPanelBinding;
import binding.LayoutMultiPaymentItemBindingImpl;
import app.databinding.TipRequestBinding;
import app.databinding.TipRequestBindingImpl;
import app.databinding.RequestPromptBinding;
import app.databinding.QuickMatchBinding2;
import app.databinding.TabBinding;
import app.databinding.ScreenShotBinding;
import app.databinding.ProfileCardBinding3;
import app.databinding.ChatTipBinding2;
import app.databinding.ConfirmButtonBinding2;
import app.databinding.LearnMoreContentNoTitleBindingImpl;
import app.databinding.RoundedImageBinding;
import binding.LoadingLayoutBindingImpl;
import app.databinding.AwardBinding;
import app.databinding.AnchorItemBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.RandomMatchBinding;
import binding.MessageHeaderBindingImpl;
import app.databinding.MessagePricingLayoutBindingImpl;
import app.databinding.CoinPurchaseBinding;
import app.databinding.RecyclerBinding5;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AlbumCoverBinding;
import app.databinding.AlbumCoverBinding2;
import app.databinding.AlbumLockBinding;
import app.databinding.AnchorCardBinding;
import app.databinding.AvatarBinding3;
import app.databinding.BannerPagerBinding;
import app.databinding.BillingWebBinding2;
import app.databinding.CardItemBinding2;
import app.databinding.CoinItemBinding;
import app.databinding.CoinPriceBinding;
import app.databinding.CountDownBinding;
import app.databinding.CountdownBinding;
import app.databinding.DividerItemBinding;
import app.databinding.DividerListItemBinding;
import app.databinding.FansAvatarsBinding;
import app.databinding.FollowItemBinding;
import app.databinding.GameHeaderBinding;
import app.databinding.GiftScrollBinding;
import app.databinding.GiftTextScrollBinding;
import app.databinding.GiftsBinding;
import app.databinding.ImageOverlayBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.ProgressHintBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.ResultPromptBinding;
import app.databinding.SendingBinding;
import app.databinding.SendingStatusBinding;
import app.databinding.SettingItemBindingImpl;
import app.databinding.SkuItemBinding2;
import app.databinding.SkuItemBinding3;
import app.databinding.SkuItemBinding5;
import app.databinding.SkuItemBinding7;
import app.databinding.SkuItemBinding9;
import app.databinding.TabPagerBinding5;
import app.databinding.TagsBinding;
import app.databinding.TagsBinding2;
import app.databinding.ToolbarProgressBinding;
import app.databinding.ViewPagerBinding3;
import app.databinding.ViewUserItemBinding;
import app.databinding.WorkReportTimeBinding;
import java.util.ArrayList;
import java.util.List;

/**
 * The lookup tables in this class are static and are filled by static initializers, so every
 * instance of the mapper shares them and carries no per-instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its binding index.
  public static final SparseIntArray layoutIds = new SparseIntArray(339);

  static {
    // Resource ids from R.layout are large generated values, so they key a SparseIntArray whose
    // values are dense indices in the order of the layout names. The switches below use the index,
    // not the resource id. The indices start at 1 because SparseIntArray.get returns 0 for a
    // missing key, and getDataBinder treats 0 as an unknown layout.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_activity_page, 2);
    layoutIds.put(R.layout.activity_base_fragment, 3);
    layoutIds.put(R.layout.activity_billing, 4);
    layoutIds.put(R.layout.activity_bind_phone, 5);
    layoutIds.put(R.layout.activity_bind_phone_transparent, 6);
    layoutIds.put(R.layout.activity_buy_coins, 7);
    layoutIds.put(R.layout.activity_chat_time, 8);
    layoutIds.put(R.layout.activity_contact_us, 9);
    layoutIds.put(R.layout.activity_container, 10);
    layoutIds.put(R.layout.activity_delete_account, 11);
    layoutIds.put(R.layout.activity_display_picture, 12);
    layoutIds.put(R.layout.activity_fortumo_countries, 13);
    layoutIds.put(R.layout.activity_fortumo_products, 14);
    layoutIds.put(R.layout.activity_game, 15);
    layoutIds.put(R.layout.activity_greet, 16);
    layoutIds.put(R.layout.activity_income, 17);
    layoutIds.put(R.layout.activity_language_edit, 18);
    layoutIds.put(R.layout.activity_list, 19);
    layoutIds.put(R.layout.activity_live, 20);
    layoutIds.put(R.layout.activity_login, 21);
    layoutIds.put(R.layout.activity_luck_draw, 22);
    layoutIds.put(R.layout.activity_message_chat, 23);
    layoutIds.put(R.layout.activity_new_home, 24);
    layoutIds.put(R.layout.activity_pay_products, 25);
    layoutIds.put(R.layout.activity_payment_history, 26);
    layoutIds.put(R.layout.activity_paytm_products, 27);
    layoutIds.put(R.layout.activity_prime, 28);
    layoutIds.put(R.layout.activity_prize, 29);
    layoutIds.put(R.layout.activity_pt_products, 30);
    layoutIds.put(R.layout.activity_qc_home, 31);
    layoutIds.put(R.layout.activity_quick_match, 32);
    layoutIds.put(R.layout.activity_recent_pay_user, 33);
    layoutIds.put(R.layout.activity_result_page, 34);
    layoutIds.put(R.layout.activity_select_cities, 35);
    layoutIds.put(R.layout.activity_select_country, 36);
    layoutIds.put(R.layout.activity_setting, 37);
    layoutIds.put(R.layout.activity_splash, 38);
    layoutIds.put(R.layout.activity_text_edit, 39);
    layoutIds.put(R.layout.activity_upi_layout, 40);
    layoutIds.put(R.layout.activity_video_photo, 41);
    layoutIds.put(R.layout.activity_work_report, 42);
    layoutIds.put(R.layout.anim_quick_match, 43);
    layoutIds.put(R.layout.beauty_layout, 44);
    layoutIds.put(R.layout.become_prime_card_layout, 45);
    layoutIds.put(R.layout.camera_layout, 46);
    layoutIds.put(R.layout.camera_preview_layout, 47);
    layoutIds.put(R.layout.chat_item_receiver_askfor_gift_pic, 48);
    layoutIds.put(R.layout.chat_item_receiver_chat_invite, 49);
    // Index 50 is the last one in dispatch block 0, because (50 - 1) / 50 = 0. It is therefore
    // handled inline in getDataBinder and not by a helper.
    layoutIds.put(R.layout.chat_item_receiver_demand_gift, 50);
    // Index 51 starts block 1, because (51 - 1) / 50 = 1, and it is still handled inline by the
    // second nested switch in getDataBinder.
    layoutIds.put(R.layout.chat_item_receiver_gift, 51);
    layoutIds.put(R.layout.chat_item_receiver_manager, 52);
    layoutIds.put(R.layout.chat_item_receiver_picture, 53);
    layoutIds.put(R.layout.chat_item_receiver_sticker, 54);
    layoutIds.put(R.layout.chat_item_receiver_story_qa, 55);
    layoutIds.put(R.layout.chat_item_receiver_text, 56);
    layoutIds.put(R.layout.chat_item_receiver_video, 57);
    layoutIds.put(R.layout.chat_item_receiver_video_call, 58);
    layoutIds.put(R.layout.chat_item_receiver_voice, 59);
    layoutIds.put(R.layout.chat_item_send_chat_invite, 60);
    layoutIds.put(R.layout.chat_item_send_demand_gift, 61);
    layoutIds.put(R.layout.chat_item_send_gift, 62);
    layoutIds.put(R.layout.chat_item_send_picture, 63);
    layoutIds.put(R.layout.chat_item_send_sticker, 64);
    layoutIds.put(R.layout.chat_item_send_text, 65);
    layoutIds.put(R.layout.chat_item_send_video, 66);
    layoutIds.put(R.layout.chat_item_send_video_call, 67);
    layoutIds.put(R.layout.chat_item_send_voice, 68);
    layoutIds.put(R.layout.consume_free_message_remain_item, 69);
    layoutIds.put(R.layout.custom_toolbar_view, 70);
    layoutIds.put(R.layout.dialog_account_info, 71);
    layoutIds.put(R.layout.dialog_account_login, 72);
    layoutIds.put(R.layout.dialog_activity_message, 73);
    layoutIds.put(R.layout.dialog_balance_not_enough, 74);
    layoutIds.put(R.layout.dialog_base, 75);
    layoutIds.put(R.layout.dialog_billing_progress, 76);
    layoutIds.put(R.layout.dialog_block, 77);
    layoutIds.put(R.layout.dialog_bottom, 78);
    layoutIds.put(R.layout.dialog_btn_layout, 79);
    layoutIds.put(R.layout.dialog_cancel_deletion, 80);
    layoutIds.put(R.layout.dialog_choose_payment_result, 81);
    layoutIds.put(R.layout.dialog_cloud_anchors, 82);
    layoutIds.put(R.layout.dialog_complain, 83);
    layoutIds.put(R.layout.dialog_complain_message, 84);
    layoutIds.put(R.layout.dialog_conis_not_enough, 85);
    layoutIds.put(R.layout.dialog_connection_conflict, 86);
    layoutIds.put(R.layout.dialog_count_down, 87);
    layoutIds.put(R.layout.dialog_delete_confirm, 88);
    layoutIds.put(R.layout.dialog_edit_exit, 89);
    layoutIds.put(R.layout.dialog_facebook_migrate, 90);
    layoutIds.put(R.layout.dialog_green, 91);
    layoutIds.put(R.layout.dialog_greet_language_chose_list, 92);
    layoutIds.put(R.layout.dialog_learn_more, 93);
    layoutIds.put(R.layout.dialog_live_recharge, 94);
    layoutIds.put(R.layout.dialog_login_reminder, 95);
    layoutIds.put(R.layout.dialog_logout_reminder, 96);
    layoutIds.put(R.layout.dialog_manager_message_fail, 97);
    layoutIds.put(R.layout.dialog_manager_message_success, 98);
    layoutIds.put(R.layout.dialog_match_filter, 99);
    // Index 100 still falls in block 1, because (100 - 1) / 50 = 1. This makes it the last layout
    // bound inline.
    layoutIds.put(R.layout.dialog_migrate_success, 100);
    // Index 101 is the first one routed to getDataBinderForLayout, because (101 - 1) / 50 = 2.
    // Moving a layout across this boundary means moving its case into the other method.
    layoutIds.put(R.layout.dialog_multi_payment, 101);
    layoutIds.put(R.layout.dialog_pay_error, 102);
    layoutIds.put(R.layout.dialog_payment_pending, 103);
    layoutIds.put(R.layout.dialog_payment_success, 104);
    layoutIds.put(R.layout.dialog_payment_success2, 105);
    layoutIds.put(R.layout.dialog_permission_request, 106);
    layoutIds.put(R.layout.dialog_permission_settings, 107);
    layoutIds.put(R.layout.dialog_private_chat, 108);
    layoutIds.put(R.layout.dialog_private_chat_reject, 109);
    layoutIds.put(R.layout.dialog_progress, 110);
    layoutIds.put(R.layout.dialog_rate_enjoy, 111);
    layoutIds.put(R.layout.dialog_rate_five_star, 112);
    layoutIds.put(R.layout.dialog_rate_suggestion, 113);
    layoutIds.put(R.layout.dialog_recharge, 114);
    layoutIds.put(R.layout.dialog_recharge_coins, 115);
    layoutIds.put(R.layout.dialog_reminder, 116);
    layoutIds.put(R.layout.dialog_reminder_white, 117);
    layoutIds.put(R.layout.dialog_report, 118);
    layoutIds.put(R.layout.dialog_retry, 119);
    layoutIds.put(R.layout.dialog_reward_sms_rule, 120);
    layoutIds.put(R.layout.dialog_send_gift_for_unlock, 121);
    layoutIds.put(R.layout.dialog_share, 122);
    layoutIds.put(R.layout.dialog_skip, 123);
    layoutIds.put(R.layout.dialog_star, 124);
    layoutIds.put(R.layout.dialog_star_info, 125);
    layoutIds.put(R.layout.dialog_story_line_question, 126);
    layoutIds.put(R.layout.dialog_tip_create_account, 127);
    layoutIds.put(R.layout.dialog_unblock, 128);
    layoutIds.put(R.layout.dialog_verify, 129);
    layoutIds.put(R.layout.dialog_video_chat_close, 130);
    layoutIds.put(R.layout.dialog_video_insufficient, 131);
    layoutIds.put(R.layout.dialog_video_vip_subscribe, 132);
    layoutIds.put(R.layout.dialog_video_vip_subscribe_success, 133);
    layoutIds.put(R.layout.dialog_vip, 134);
    layoutIds.put(R.layout.dialog_vip_gift, 135);
    layoutIds.put(R.layout.dialog_yes_no, 136);
    layoutIds.put(R.layout.exit_fill_user_dialog, 137);
    layoutIds.put(R.layout.feedback_tips, 138);
    layoutIds.put(R.layout.fix_image_item, 139);
    // For example, this resource id yields 140, (140 - 1) / 50 = 2 sends it to
    // getDataBinderForLayout, and that method's case 140 checks the tag for fragment_anchor_list.
    layoutIds.put(R.layout.fragment_anchor_list, 140);
    layoutIds.put(R.layout.fragment_anchor_list_star, 141);
    layoutIds.put(R.layout.fragment_anchor_video, 142);
    layoutIds.put(R.layout.fragment_connecting, 143);
    layoutIds.put(R.layout.fragment_conversation_list, 144);
    layoutIds.put(R.layout.fragment_daily_report, 145);
    layoutIds.put(R.layout.fragment_delete_account, 146);
    layoutIds.put(R.layout.fragment_fake_connecting, 147);
    layoutIds.put(R.layout.fragment_friend_recommend_dialog, 148);
    layoutIds.put(R.layout.fragment_game_center, 149);
    // Index 150 closes block 2, because (150 - 1) / 50 = 2, and it is the last case of
    // getDataBinderForLayout.
    layoutIds.put(R.layout.fragment_gift, 150);
    // Index 151 opens block 3, because (151 - 1) / 50 = 3, and it is handled by
    // createBinderForLayout.
    layoutIds.put(R.layout.fragment_history, 151);
    layoutIds.put(R.layout.fragment_illegal_name, 152);
    layoutIds.put(R.layout.fragment_image, 153);
    layoutIds.put(R.layout.fragment_live, 154);
    layoutIds.put(R.layout.fragment_maintanance_dialog, 155);
    layoutIds.put(R.layout.fragment_maintanance_prepare_dialog, 156);
    layoutIds.put(R.layout.fragment_message_anchor, 157);
    layoutIds.put(R.layout.fragment_message_content, 158);
    layoutIds.put(R.layout.fragment_messages, 159);
    layoutIds.put(R.layout.fragment_mine, 160);
    layoutIds.put(R.layout.fragment_new_anchor_list, 161);
    layoutIds.put(R.layout.fragment_pager, 162);
    layoutIds.put(R.layout.fragment_phone_bind_dialog, 163);
    layoutIds.put(R.layout.fragment_rank, 164);
    layoutIds.put(R.layout.fragment_rank_detail, 165);
    layoutIds.put(R.layout.fragment_rank_switch, 166);
    layoutIds.put(R.layout.fragment_sticker, 167);
    layoutIds.put(R.layout.fragment_term_of_service_dialog, 168);
    layoutIds.put(R.layout.fragment_unlock_message, 169);
    layoutIds.put(R.layout.fragment_user_detail, 170);
    layoutIds.put(R.layout.fragment_user_edit, 171);
    layoutIds.put(R.layout.fragment_video_history, 172);
    layoutIds.put(R.layout.fragment_viewpager, 173);
    layoutIds.put(R.layout.fragment_waiting, 174);
    layoutIds.put(R.layout.free_invite_message_item, 175);
    layoutIds.put(R.layout.free_message_empty_layout, 176);
    layoutIds.put(R.layout.header_anchor_list_star, 177);
    layoutIds.put(R.layout.image_crop_layout, 178);
    layoutIds.put(R.layout.inapp_include, 179);
    layoutIds.put(R.layout.invoke_item_layout, 180);
    layoutIds.put(R.layout.item_about_us_view, 181);
    layoutIds.put(R.layout.item_blocked_user, 182);
    layoutIds.put(R.layout.item_cancel_subscribe, 183);
    layoutIds.put(R.layout.item_charm_rank, 184);
    layoutIds.put(R.layout.item_charming_rank_top, 185);
    layoutIds.put(R.layout.item_chat_anchor_footer, 186);
    layoutIds.put(R.layout.item_chat_footer, 187);
    layoutIds.put(R.layout.item_chat_header, 188);
    layoutIds.put(R.layout.item_chat_office_footer, 189);
    layoutIds.put(R.layout.item_conversation, 190);
    layoutIds.put(R.layout.item_custom_tab, 191);
    layoutIds.put(R.layout.item_daily_report, 192);
    layoutIds.put(R.layout.item_follow, 193);
    layoutIds.put(R.layout.item_gift, 194);
    layoutIds.put(R.layout.item_greet_anchor_info, 195);
    layoutIds.put(R.layout.item_head, 196);
    layoutIds.put(R.layout.item_language_header, 197);
    layoutIds.put(R.layout.item_language_more, 198);
    layoutIds.put(R.layout.item_message_divice, 199);
    // Index 200 closes block 3, because (200 - 1) / 50 = 3.
    layoutIds.put(R.layout.item_message_load, 200);
    // Index 201 opens block 4, because (201 - 1) / 50 = 4, and it is handled by the static
    // four-argument getDataBinder overload.
    layoutIds.put(R.layout.item_mine, 201);
    layoutIds.put(R.layout.item_permission, 202);
    layoutIds.put(R.layout.item_phone_binding, 203);
    layoutIds.put(R.layout.item_radio, 204);
    layoutIds.put(R.layout.item_received_gift, 205);
    layoutIds.put(R.layout.item_recent_pay, 206);
    layoutIds.put(R.layout.item_recent_pay_user, 207);
    layoutIds.put(R.layout.item_rich_rank, 208);
    layoutIds.put(R.layout.item_rich_rank_top, 209);
    layoutIds.put(R.layout.item_select_country, 210);
    layoutIds.put(R.layout.item_setting_view, 211);
    layoutIds.put(R.layout.item_sticker_image, 212);
    layoutIds.put(R.layout.item_text, 213);
    layoutIds.put(R.layout.item_time_line, 214);
    layoutIds.put(R.layout.item_user_banner, 215);
    layoutIds.put(R.layout.item_user_info, 216);
    layoutIds.put(R.layout.item_video_history, 217);
    layoutIds.put(R.layout.item_web_jump, 218);
    layoutIds.put(R.layout.layout_anchor_sms_status, 219);
    layoutIds.put(R.layout.layout_anchor_video_locked, 220);
    layoutIds.put(R.layout.layout_billing_progress, 221);
    layoutIds.put(R.layout.layout_create_order_failed, 222);
    layoutIds.put(R.layout.layout_emoji_unlock, 223);
    layoutIds.put(R.layout.layout_empty_data, 224);
    layoutIds.put(R.layout.layout_home_tab, 225);
    layoutIds.put(R.layout.layout_main_entry_first_show, 226);
    layoutIds.put(R.layout.layout_main_entry_icon, 227);
    layoutIds.put(R.layout.layout_message_chat_entry_icon, 228);
    layoutIds.put(R.layout.layout_message_gift, 229);
    layoutIds.put(R.layout.layout_multi_payment_item, 230);
    layoutIds.put(R.layout.layout_phone_bind_failed, 231);
    layoutIds.put(R.layout.layout_phone_bind_success, 232);
    layoutIds.put(R.layout.layout_phone_bind_warning, 233);
    layoutIds.put(R.layout.layout_qc_home, 234);
    layoutIds.put(R.layout.layout_rank_type, 235);
    layoutIds.put(R.layout.layout_show_support, 236);
    layoutIds.put(R.layout.layout_user, 237);
    layoutIds.put(R.layout.layout_video_chat_entry_icon, 238);
    layoutIds.put(R.layout.learn_more_content, 239);
    layoutIds.put(R.layout.learn_more_content_no_title, 240);
    layoutIds.put(R.layout.load_item, 241);
    layoutIds.put(R.layout.loading_layout, 242);
    layoutIds.put(R.layout.luck_item_view, 243);
    layoutIds.put(R.layout.match_anchor_layout, 244);
    layoutIds.put(R.layout.match_des_layout, 245);
    layoutIds.put(R.layout.match_layout, 246);
    layoutIds.put(R.layout.message_header, 247);
    layoutIds.put(R.layout.message_pricing_layout, 248);
    layoutIds.put(R.layout.message_sku_item, 249);
    // Index 250 is the last case of the static getDataBinder overload, because (250 - 1) / 50 = 4.
    layoutIds.put(R.layout.messages_coin_recharge, 250);
    // Index 251 opens block 5, because (251 - 1) / 50 = 5, and it is handled by
    // createLayoutBinding.
    layoutIds.put(R.layout.migrate_dialog, 251);
    layoutIds.put(R.layout.multi_payment_detail_item, 252);
    layoutIds.put(R.layout.pick_gallery_dialog_item, 253);
    layoutIds.put(R.layout.pick_gallery_layout, 254);
    layoutIds.put(R.layout.pment_invoke_layout, 255);
    layoutIds.put(R.layout.pop_auto_renewal_tips, 256);
    layoutIds.put(R.layout.popwindow_delete_conversation, 257);
    layoutIds.put(R.layout.popwindow_message_long_click, 258);
    layoutIds.put(R.layout.pre_payment_dialog_layout, 259);
    layoutIds.put(R.layout.pre_payment_item_layout, 260);
    layoutIds.put(R.layout.prime_activity_bottom_default, 261);
    layoutIds.put(R.layout.prime_activity_bottom_paying, 262);
    layoutIds.put(R.layout.prime_dialog_layout, 263);
    layoutIds.put(R.layout.prime_list_item_layout, 264);
    layoutIds.put(R.layout.prime_user_card_layout, 265);
    layoutIds.put(R.layout.qm_match, 266);
    layoutIds.put(R.layout.qm_match_connecting, 267);
    layoutIds.put(R.layout.qm_match_loading, 268);
    layoutIds.put(R.layout.radio_group_profile, 269);
    layoutIds.put(R.layout.rating_dialog, 270);
    layoutIds.put(R.layout.recommend_item_layout, 271);
    layoutIds.put(R.layout.select_p_fragment, 272);
    layoutIds.put(R.layout.skuitem_flag_view, 273);
    layoutIds.put(R.layout.sticker_item, 274);
    layoutIds.put(R.layout.sticker_layout, 275);
    layoutIds.put(R.layout.tab_sticker, 276);
    layoutIds.put(R.layout.tab_video_emoji, 277);
    layoutIds.put(R.layout.toast, 278);
    layoutIds.put(R.layout.toolbar, 279);
    layoutIds.put(R.layout.toolbar_detail, 280);
    layoutIds.put(R.layout.upi_item_select_layout, 281);
    layoutIds.put(R.layout.upi_pay_fragment, 282);
    layoutIds.put(R.layout.user_info_webview_layout, 283);
    layoutIds.put(R.layout.video_beauty, 284);
    layoutIds.put(R.layout.video_emoji_item, 285);
    layoutIds.put(R.layout.video_emojis, 286);
    layoutIds.put(R.layout.video_gifts, 287);
    layoutIds.put(R.layout.video_message_input, 288);
    layoutIds.put(R.layout.video_prop_item, 289);
    layoutIds.put(R.layout.video_received_emoji_item_view, 290);
    layoutIds.put(R.layout.video_received_gift_item_view, 291);
    layoutIds.put(R.layout.video_received_text_item_view, 292);
    layoutIds.put(R.layout.video_recharge, 293);
    layoutIds.put(R.layout.video_sent_emoji_item_view, 294);
    layoutIds.put(R.layout.video_sent_gift_item_view, 295);
    layoutIds.put(R.layout.video_sent_text_item_view, 296);
    layoutIds.put(R.layout.video_sku_item, 297);
    layoutIds.put(R.layout.video_sticker_item, 298);
    layoutIds.put(R.layout.video_stickers, 299);
    // Index 300 is the last case of createLayoutBinding, because (300 - 1) / 50 = 5.
    layoutIds.put(R.layout.video_vip_subscribe_item_view, 300);
    // Index 301 opens block 6, because (301 - 1) / 50 = 6, and it is handled by createViewBinding.
    // This index must equal the constant LAYOUT_VIDEOWIDGETSFRAGMENT declared further down.
    layoutIds.put(R.layout.video_widgets_fragment, 301);
    layoutIds.put(R.layout.view_activity_page, 302);
    layoutIds.put(R.layout.view_alarm, 303);
    layoutIds.put(R.layout.view_album, 304);
    layoutIds.put(R.layout.view_album_image, 305);
    layoutIds.put(R.layout.view_album_video, 306);
    layoutIds.put(R.layout.view_buy_coins, 307);
    layoutIds.put(R.layout.view_chat_bar, 308);
    layoutIds.put(R.layout.view_city_group, 309);
    layoutIds.put(R.layout.view_coins_number, 310);
    layoutIds.put(R.layout.view_count_down, 311);
    layoutIds.put(R.layout.view_detail_video, 312);
    layoutIds.put(R.layout.view_empty, 313);
    layoutIds.put(R.layout.view_image_view, 314);
    layoutIds.put(R.layout.view_item_cloud_anchor, 315);
    layoutIds.put(R.layout.view_item_dialog_recharge, 316);
    layoutIds.put(R.layout.view_item_live_dialog_recharge, 317);
    layoutIds.put(R.layout.view_item_live_suggest_recharge, 318);
    layoutIds.put(R.layout.view_item_vip, 319);
    layoutIds.put(R.layout.view_message_sticker, 320);
    layoutIds.put(R.layout.view_mgrmessage_item, 321);
    layoutIds.put(R.layout.view_not_vip, 322);
    layoutIds.put(R.layout.view_pay_help, 323);
    layoutIds.put(R.layout.view_received_gifts, 324);
    layoutIds.put(R.layout.view_recycler, 325);
    layoutIds.put(R.layout.view_send_state, 326);
    layoutIds.put(R.layout.view_sms_count_down, 327);
    layoutIds.put(R.layout.view_status_item, 328);
    layoutIds.put(R.layout.view_top_fans, 329);
    layoutIds.put(R.layout.view_translation_state, 330);
    // This layout has two accepted tag paths, one plain and one under layout-tr. Both map to this
    // single index, and createViewBinding builds a different binding class for each path.
    layoutIds.put(R.layout.view_trumpet_queue, 331);
    layoutIds.put(R.layout.view_user_item, 332);
    layoutIds.put(R.layout.view_user_item_hint, 333);
    layoutIds.put(R.layout.view_vip, 334);
    layoutIds.put(R.layout.view_vip_price, 335);
    layoutIds.put(R.layout.vip_view_pager_item, 336);
    layoutIds.put(R.layout.web_payment_layout, 337);
    layoutIds.put(R.layout.webview_layout, 338);
    // 339 is the highest index stored, and it matches both the capacity given to the
    // SparseIntArray and the constant LAYOUT_WORKREPORTINDEXITEM. It also means block 6 holds only
    // 39 entries, 301 to 339.
    layoutIds.put(R.layout.work_report_index_item, 339);
  }

// Maps layout ids to their generated bindings. Layout ids are handled in groups of fifty; the
// first hundred are bound here, the later groups by their own helper methods.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id with no entry in layoutIds yields 0 and skips straight to the final return
        // null. For example, the resource id of activity_login yields 21.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The view is only read when the index is positive, so an unknown layout returns null
        // without touching the view or its tag.
        if (localizedLayoutId > 0) {
            // The tag is read from the view passed in. The branches below compare it with path
            // strings such as "layout/activity_login_0", so the caller must pass the root of the
            // inflated layout and not one of its children.
            final Object tag = view.getTag();
            // A null tag is rejected once, before dispatch, so that the helpers need no null check
            // of their own. Their equals calls on string literals would return false for null and
            // then report an invalid tag instead of a missing one.
            if (tag == null) {
                // This is a plain RuntimeException, while the per-layout failures below throw
                // IllegalArgumentException, a subclass of it. A caller that catches only
                // IllegalArgumentException will therefore not catch a missing tag.
                throw new RuntimeException("view must have a tag");
            }
            // Integer division sorts the indices into blocks of fifty: index 1 gives 0 / 50 = 0,
            // index 50 gives 49 / 50 = 0, index 51 gives 50 / 50 = 1, and index 339 gives 338 / 50
            // = 6. Subtracting one first keeps 50, 100, 150 and so on in the lower block, which
            // matches where their cases are written.
            switch ((localizedLayoutId - 1) / 50) {
                // Block 0 holds indices 1 to 50. Each of them has its own case in the nested
                // switch below, and each case either returns a binding or throws.
                case 0:
                    // The nested switch uses the full index rather than an offset within the
                    // block, so its case labels are exactly the values stored in layoutIds.
                    switch (localizedLayoutId) {
                        // Index 1 comes from activity_about_us, the first entry in layoutIds. The
                        // tag must match exactly, including the "layout/" prefix and the "_0"
                        // suffix.
                        case 1: {
                            // equals is called on the literal, so a tag of another type, such as
                            // an Integer, fails the match and reaches the throw instead of causing
                            // a ClassCastException.
                            if ("layout/activity_about_us_0".equals(tag)) {
                                // The new binding is returned to the caller typed only as
                                // ViewDataBinding. Code that expects the specific class for
                                // activity_about_us depends on this line building AboutUsBinding.
                                return new AboutUsBinding(view, component);
                            }
                            // Reached when the root carries a tag other than the expected path,
                            // for example the path of a different layout. The prefix naming the
                            // layout and the received tag are both passed in to build the message.
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_about_us is invalid. Received: ", tag));
                        }
                        // The class name does not follow the layout name here:
                        // activity_activity_page builds HeaderBinding, while view_activity_page at
                        // index 302 builds GameHeaderBinding. Search by layout name when tracing a
                        // binding.
                        case 2: {
                            if ("layout/activity_activity_page_0".equals(tag)) {
                                return new HeaderBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_activity_page is invalid. Received: ", tag));
                        }
                        // activity_base_fragment builds FrameCloseBinding. Changing the class
                        // constructed here changes the runtime type every caller receives for this
                        // layout.
                        case 3: {
                            if ("layout/activity_base_fragment_0".equals(tag)) {
                                return new FrameCloseBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_base_fragment is invalid. Received: ", tag));
                        }
                        // Index 4 is the last layout of the first four-layout call in
                        // LayoutPathLookup. activity_billing is bound to BillingHeaderBinding.
                        case 4: {
                            if ("layout/activity_billing_0".equals(tag)) {
                                return new BillingHeaderBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_billing is invalid. Received: ", tag));
                        }
                        // activity_bind_phone and activity_bind_phone_transparent at index 6 are
                        // separate layouts with separate tags. They build BindPhoneRewardBinding
                        // and ConstraintBinding respectively, so a tag from one is rejected by the
                        // other's case.
                        case 5: {
                            if ("layout/activity_bind_phone_0".equals(tag)) {
                                return new BindPhoneRewardBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_bind_phone is invalid. Received: ", tag));
                        }
                        case 6: {
                            if ("layout/activity_bind_phone_transparent_0".equals(tag)) {
                                return new ConstraintBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_bind_phone_transparent is invalid. Received: ", tag));
                        }
                        // activity_buy_coins builds CoinsPageBinding. The similarly named
                        // view_buy_coins at index 307 builds SkuItemBinding7 in createViewBinding
                        // instead.
                        case 7: {
                            if ("layout/activity_buy_coins_0".equals(tag)) {
                                return new CoinsPageBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_buy_coins is invalid. Received: ", tag));
                        }
                        // activity_chat_time builds UserStatsBinding. The tag check is the only
                        // link between this layout and that class in the mapper.
                        case 8: {
                            if ("layout/activity_chat_time_0".equals(tag)) {
                                return new UserStatsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_chat_time is invalid. Received: ", tag));
                        }
                        // activity_contact_us builds ContactUsBinding. A tag of
                        // "layout/activity_contact_us_1" or any other suffix is rejected, because
                        // only the "_0" form is compared.
                        case 9: {
                            if ("layout/activity_contact_us_0".equals(tag)) {
                                return new ContactUsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_contact_us is invalid. Received: ", tag));
                        }
                        // activity_container builds ActivityContainerBinding, whose name does
                        // follow the layout, unlike the next case, index 11.
                        case 10: {
                            if ("layout/activity_container_0".equals(tag)) {
                                return new ActivityContainerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_container is invalid. Received: ", tag));
                        }
                        // activity_delete_account builds ParentLayoutBinding. The related
                        // fragment_delete_account at index 146 builds PointsInfoBinding, so the
                        // two screens do not share a binding class.
                        case 11: {
                            if ("layout/activity_delete_account_0".equals(tag)) {
                                return new ParentLayoutBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_delete_account is invalid. Received: ", tag));
                        }
                        // activity_display_picture builds ImageBinding3, while fragment_image at
                        // index 153 builds ImageBinding2. The numbered variants are distinct
                        // classes and are not interchangeable.
                        case 12: {
                            if ("layout/activity_display_picture_0".equals(tag)) {
                                return new ImageBinding3(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_display_picture is invalid. Received: ", tag));
                        }
                        // Index 13 builds ToolbarListBinding3. Index 19 builds ToolbarListBinding
                        // and index 27 builds ToolbarListBinding2, so each of these three layouts
                        // has its own class.
                        case 13: {
                            if ("layout/activity_fortumo_countries_0".equals(tag)) {
                                return new ToolbarListBinding3(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_fortumo_countries is invalid. Received: ", tag));
                        }
                        // Index 14 builds a class named after the layout, in contrast to index 13
                        // just above.
                        case 14: {
                            if ("layout/activity_fortumo_products_0".equals(tag)) {
                                return new ActivityFortumoProductsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_fortumo_products is invalid. Received: ", tag));
                        }
                        // activity_game builds ChatHeaderBinding. item_chat_header at index 188
                        // does not use that class; it builds AnchorCoinsBinding.
                        case 15: {
                            if ("layout/activity_game_0".equals(tag)) {
                                return new ChatHeaderBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_game is invalid. Received: ", tag));
                        }
                        // activity_greet builds GreetSettingsBinding. The other greet layouts, 92
                        // and 195, build LanguageListBinding and AnchorOnlineItemBinding.
                        case 16: {
                            if ("layout/activity_greet_0".equals(tag)) {
                                return new GreetSettingsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_greet is invalid. Received: ", tag));
                        }
                        // activity_income builds StatsToolbarBinding. Like every case here, it
                        // throws rather than returning null when the tag does not match.
                        case 17: {
                            if ("layout/activity_income_0".equals(tag)) {
                                return new StatsToolbarBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_income is invalid. Received: ", tag));
                        }
                        // activity_language_edit builds ToolbarGroupBinding. The language list
                        // layouts elsewhere, 92, 197 and 198, use different classes.
                        case 18: {
                            if ("layout/activity_language_edit_0".equals(tag)) {
                                return new ToolbarGroupBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_language_edit is invalid. Received: ", tag));
                        }
                        // activity_list builds ToolbarListBinding, the unnumbered member of the
                        // three toolbar-list classes noted at index 13.
                        case 19: {
                            if ("layout/activity_list_0".equals(tag)) {
                                return new ToolbarListBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_list is invalid. Received: ", tag));
                        }
                        // activity_live builds FragmentContainerBinding, while fragment_live at
                        // index 154 builds LiveVideoChatBinding.
                        case 20: {
                            if ("layout/activity_live_0".equals(tag)) {
                                return new FragmentContainerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_live is invalid. Received: ", tag));
                        }
                        // activity_login builds LoginBinding. The other login-related layouts
                        // build different classes: 72 LoginFormBinding, 90 LoginPromptBinding and
                        // 127 LoginDialogBinding.
                        case 21: {
                            if ("layout/activity_login_0".equals(tag)) {
                                return new LoginBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_login is invalid. Received: ", tag));
                        }
                        // activity_luck_draw builds LuckRouletteBinding. Its item layout,
                        // luck_item_view at index 243, builds AwardBinding.
                        case 22: {
                            if ("layout/activity_luck_draw_0".equals(tag)) {
                                return new LuckRouletteBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_luck_draw is invalid. Received: ", tag));
                        }
                        // activity_message_chat builds ChatContentBinding.
                        // fragment_message_content at index 158 builds ChatBinding, a separate
                        // class.
                        case 23: {
                            if ("layout/activity_message_chat_0".equals(tag)) {
                                return new ChatContentBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_message_chat is invalid. Received: ", tag));
                        }
                        // activity_new_home builds MainContainerBinding. fragment_new_anchor_list
                        // at index 161 is the one that builds HomeBinding.
                        case 24: {
                            if ("layout/activity_new_home_0".equals(tag)) {
                                return new MainContainerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_new_home is invalid. Received: ", tag));
                        }
                        // Index 25 builds ListScreenBinding2. This is the only case in the mapper
                        // that constructs that class.
                        case 25: {
                            if ("layout/activity_pay_products_0".equals(tag)) {
                                return new ListScreenBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_pay_products is invalid. Received: ", tag));
                        }
                        // activity_payment_history builds WebBillingBinding. BillingWebBinding at
                        // 283 and BillingWebBinding2 at 338 are different classes despite the
                        // similar names.
                        case 26: {
                            if ("layout/activity_payment_history_0".equals(tag)) {
                                return new WebBillingBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_payment_history is invalid. Received: ", tag));
                        }
                        // Index 27 builds ToolbarListBinding2. See index 13 for the other two
                        // toolbar-list variants.
                        case 27: {
                            if ("layout/activity_paytm_products_0".equals(tag)) {
                                return new ToolbarListBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_paytm_products is invalid. Received: ", tag));
                        }
                        // activity_prime builds PrimeActivityBinding. Other prime layouts build
                        // their own classes: 45 PrimeBindingImpl, 263 PrimeDialogBinding2 and 265
                        // PrimeUserBinding.
                        case 28: {
                            if ("layout/activity_prime_0".equals(tag)) {
                                return new PrimeActivityBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_prime is invalid. Received: ", tag));
                        }
                        // activity_prize builds PrizeDialogBinding even though the layout is an
                        // activity. The class is chosen by this case, not by the layout's role.
                        case 29: {
                            if ("layout/activity_prize_0".equals(tag)) {
                                return new PrizeDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_prize is invalid. Received: ", tag));
                        }
                        // Index 30 builds CouponListBinding. The other coupon-named classes serve
                        // dialog_live_recharge at 94 and dialog_recharge at 114.
                        case 30: {
                            if ("layout/activity_pt_products_0".equals(tag)) {
                                return new CouponListBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_pt_products is invalid. Received: ", tag));
                        }
                        // activity_qc_home builds QcHomeBinding2, while layout_qc_home at index
                        // 234 builds QuickMatchBinding2.
                        case 31: {
                            if ("layout/activity_qc_home_0".equals(tag)) {
                                return new QcHomeBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_qc_home is invalid. Received: ", tag));
                        }
                        // activity_quick_match builds QmTransitionBindingImpl, anim_quick_match at
                        // 43 builds MatchBinding, and dialog_match_filter at 99 builds
                        // QuickMatchBinding.
                        case 32: {
                            if ("layout/activity_quick_match_0".equals(tag)) {
                                return new QmTransitionBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_quick_match is invalid. Received: ", tag));
                        }
                        // activity_recent_pay_user builds PayRecordsBinding. item_recent_pay_user
                        // at index 207 builds AnchorOnlineBinding.
                        case 33: {
                            if ("layout/activity_recent_pay_user_0".equals(tag)) {
                                return new PayRecordsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_recent_pay_user is invalid. Received: ", tag));
                        }
                        // activity_result_page builds GameWebBinding. It is the only layout here
                        // mapped to that class.
                        case 34: {
                            if ("layout/activity_result_page_0".equals(tag)) {
                                return new GameWebBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_result_page is invalid. Received: ", tag));
                        }
                        // The city selection layout builds CountrySelectBinding, and the country
                        // selection at 36 builds CountrySearchBinding. CitySelectBinding belongs
                        // to radio_group_profile at 269, so the names do not match the screens.
                        case 35: {
                            if ("layout/activity_select_cities_0".equals(tag)) {
                                return new CountrySelectBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_select_cities is invalid. Received: ", tag));
                        }
                        case 36: {
                            if ("layout/activity_select_country_0".equals(tag)) {
                                return new CountrySearchBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_select_country is invalid. Received: ", tag));
                        }
                        // activity_setting builds SettingBinding. The setting row layouts use
                        // ItemSettingViewBindingImpl at 211 and SettingItemBindingImpl at 328.
                        case 37: {
                            if ("layout/activity_setting_0".equals(tag)) {
                                return new SettingBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_setting is invalid. Received: ", tag));
                        }
                        // activity_splash builds ShimmerBinding3, and header_anchor_list_star at
                        // 177 builds ShimmerBannerBinding.
                        case 38: {
                            if ("layout/activity_splash_0".equals(tag)) {
                                return new ShimmerBinding3(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_splash is invalid. Received: ", tag));
                        }
                        // activity_text_edit builds ProfileEditBinding, while fragment_user_edit
                        // at 171 builds ProfileEditBinding2.
                        case 39: {
                            if ("layout/activity_text_edit_0".equals(tag)) {
                                return new ProfileEditBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_text_edit is invalid. Received: ", tag));
                        }
                        // Index 40 builds BillingHostBinding. Indices 281 and 282 build
                        // AppInfoBinding and BackupBinding in createLayoutBinding.
                        case 40: {
                            if ("layout/activity_upi_layout_0".equals(tag)) {
                                return new BillingHostBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_upi_layout is invalid. Received: ", tag));
                        }
                        // activity_video_photo builds StateAnimatorPagerBinding.
                        case 41: {
                            if ("layout/activity_video_photo_0".equals(tag)) {
                                return new StateAnimatorPagerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_video_photo is invalid. Received: ", tag));
                        }
                        // activity_work_report builds ReportListBinding. Its index item at 339
                        // builds WorkReportTimeBinding, and fragment_daily_report at 145 builds
                        // ContainerBinding3.
                        case 42: {
                            if ("layout/activity_work_report_0".equals(tag)) {
                                return new ReportListBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_work_report is invalid. Received: ", tag));
                        }
                        // anim_quick_match builds MatchBinding. qm_match at 266 builds
                        // MatchLayoutBinding, and match_layout at 246 builds RandomMatchBinding.
                        case 43: {
                            if ("layout/anim_quick_match_0".equals(tag)) {
                                return new MatchBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for anim_quick_match is invalid. Received: ", tag));
                        }
                        // beauty_layout builds BeautyFilterBinding, and video_beauty at 284 builds
                        // BeautyScreenBinding.
                        case 44: {
                            if ("layout/beauty_layout_0".equals(tag)) {
                                return new BeautyFilterBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for beauty_layout is invalid. Received: ", tag));
                        }
                        // become_prime_card_layout builds PrimeBindingImpl. The bottom bars at 261
                        // and 262 build BecomePrimeBinding and BecomePrimeBinding2.
                        case 45: {
                            if ("layout/become_prime_card_layout_0".equals(tag)) {
                                return new PrimeBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for become_prime_card_layout is invalid. Received: ", tag));
                        }
                        // camera_layout builds CameraBinding2, and camera_preview_layout at 47
                        // builds CameraPreviewBinding2. Both are numbered variants, with no
                        // unnumbered counterpart constructed in this mapper.
                        case 46: {
                            if ("layout/camera_layout_0".equals(tag)) {
                                return new CameraBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for camera_layout is invalid. Received: ", tag));
                        }
                        case 47: {
                            if ("layout/camera_preview_layout_0".equals(tag)) {
                                return new CameraPreviewBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for camera_preview_layout is invalid. Received: ", tag));
                        }
                        // The chat item layouts start here. Receiver items run from 48 to 59 and
                        // sender items from 60 to 68, so a received and a sent message of the same
                        // kind use different cases and classes.
                        case 48: {
                            if ("layout/chat_item_receiver_askfor_gift_pic_0".equals(tag)) {
                                return new RoundedAvatarBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_askfor_gift_pic is invalid. Received: ", tag));
                        }
                        // The received chat invite builds ChatTranslateBinding, and the sent one
                        // at 60 builds ChatSendBubbleBinding.
                        case 49: {
                            if ("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
                                return new ChatTranslateBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_chat_invite is invalid. Received: ", tag));
                        }
                        // This is the last case of block 0. The received demand gift builds
                        // GiftMessageBinding2, and the sent one at 61 builds GiftMessageBinding,
                        // so the unnumbered class is the sender's.
                        case 50: {
                            if ("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
                                return new GiftMessageBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_demand_gift is invalid. Received: ", tag));
                        }
                    }
                    // Each index from 1 to 50 has a case that either returns or throws, so this
                    // null applies only to an index in block 0 without a matching case.
                    return null;
                // Block 1 covers indices 51 to 100 and, like block 0, is handled inline rather
                // than in a helper.
                case 1:
                    switch (localizedLayoutId) {
                        // Index 51 is the first of block 1. The received gift builds
                        // GiftBubbleBinding, and the sent gift at 62 builds SendGiftBinding.
                        case 51: {
                            if ("layout/chat_item_receiver_gift_0".equals(tag)) {
                                return new GiftBubbleBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_gift is invalid. Received: ", tag));
                        }
                        // chat_item_receiver_manager builds ChatBubbleReceiverBinding.
                        // chat_item_send_text at 65 builds ChatBubbleSendBinding, so the two
                        // classes with mirrored names serve unrelated layouts.
                        case 52: {
                            if ("layout/chat_item_receiver_manager_0".equals(tag)) {
                                return new ChatBubbleReceiverBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_manager is invalid. Received: ", tag));
                        }
                        // The received picture builds StoryItemBinding, and the sent picture at 63
                        // builds ChatItemSendPictureBinding.
                        case 53: {
                            if ("layout/chat_item_receiver_picture_0".equals(tag)) {
                                return new StoryItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_picture is invalid. Received: ", tag));
                        }
                        // The received sticker builds UserIconBinding, and the sent sticker at 64
                        // builds SendStateItemBinding.
                        case 54: {
                            if ("layout/chat_item_receiver_sticker_0".equals(tag)) {
                                return new UserIconBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_sticker is invalid. Received: ", tag));
                        }
                        // chat_item_receiver_story_qa builds StoryTipBinding. The related
                        // dialog_story_line_question at 126 builds ClickableContentBinding.
                        case 55: {
                            if ("layout/chat_item_receiver_story_qa_0".equals(tag)) {
                                return new StoryTipBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_story_qa is invalid. Received: ", tag));
                        }
                        // The received text builds TranslatableMessageBinding2, and the sent text
                        // at 65 builds ChatBubbleSendBinding.
                        case 56: {
                            if ("layout/chat_item_receiver_text_0".equals(tag)) {
                                return new TranslatableMessageBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_text is invalid. Received: ", tag));
                        }
                        // The received video builds ChatPictureBinding, and the sent video at 66
                        // builds PictureMessageBinding.
                        case 57: {
                            if ("layout/chat_item_receiver_video_0".equals(tag)) {
                                return new ChatPictureBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_video is invalid. Received: ", tag));
                        }
                        // The received video call builds ReceiverBubbleBindingImpl, and the sent
                        // video call at 67 builds ChatBubbleBinding.
                        case 58: {
                            if ("layout/chat_item_receiver_video_call_0".equals(tag)) {
                                return new ReceiverBubbleBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_video_call is invalid. Received: ", tag));
                        }
                        // The received voice message builds ChatBubbleBinding3, and the sent one
                        // at 68 builds SendBubbleBinding. ChatBubbleBinding and ChatBubbleBinding3
                        // therefore sit on opposite sides of the conversation.
                        case 59: {
                            if ("layout/chat_item_receiver_voice_0".equals(tag)) {
                                return new ChatBubbleBinding3(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_voice is invalid. Received: ", tag));
                        }
                        // Index 60 starts the sender chat items, which run to 68. Each of them has
                        // a receiver counterpart earlier in this block built from a different
                        // class.
                        case 60: {
                            if ("layout/chat_item_send_chat_invite_0".equals(tag)) {
                                return new ChatSendBubbleBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_chat_invite is invalid. Received: ", tag));
                        }
                        // The sent demand gift uses the unnumbered GiftMessageBinding. See index
                        // 50 for the received variant.
                        case 61: {
                            if ("layout/chat_item_send_demand_gift_0".equals(tag)) {
                                return new GiftMessageBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_demand_gift is invalid. Received: ", tag));
                        }
                        // The sent gift builds SendGiftBinding. See index 51 for the received
                        // variant.
                        case 62: {
                            if ("layout/chat_item_send_gift_0".equals(tag)) {
                                return new SendGiftBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_gift is invalid. Received: ", tag));
                        }
                        // chat_item_send_picture builds ChatItemSendPictureBinding, one of the few
                        // chat classes named after its layout.
                        case 63: {
                            if ("layout/chat_item_send_picture_0".equals(tag)) {
                                return new ChatItemSendPictureBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_picture is invalid. Received: ", tag));
                        }
                        // The sent sticker builds SendStateItemBinding. view_send_state at 326
                        // builds SendingBinding, not this class.
                        case 64: {
                            if ("layout/chat_item_send_sticker_0".equals(tag)) {
                                return new SendStateItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_sticker is invalid. Received: ", tag));
                        }
                        // The sent text builds ChatBubbleSendBinding. See index 56 for the
                        // received text.
                        case 65: {
                            if ("layout/chat_item_send_text_0".equals(tag)) {
                                return new ChatBubbleSendBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_text is invalid. Received: ", tag));
                        }
                        // The sent video builds PictureMessageBinding. See index 57 for the
                        // received video.
                        case 66: {
                            if ("layout/chat_item_send_video_0".equals(tag)) {
                                return new PictureMessageBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_video is invalid. Received: ", tag));
                        }
                        // The sent video call builds the unnumbered ChatBubbleBinding. See index
                        // 58 for the received one.
                        case 67: {
                            if ("layout/chat_item_send_video_call_0".equals(tag)) {
                                return new ChatBubbleBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_video_call is invalid. Received: ", tag));
                        }
                        // Index 68 is the last sender chat item and builds SendBubbleBinding.
                        case 68: {
                            if ("layout/chat_item_send_voice_0".equals(tag)) {
                                return new SendBubbleBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_voice is invalid. Received: ", tag));
                        }
                        // consume_free_message_remain_item builds VipAskBinding. The free message
                        // layouts at 175 and 176 build InviteCardBinding and a class from the
                        // databinding package.
                        case 69: {
                            if ("layout/consume_free_message_remain_item_0".equals(tag)) {
                                return new VipAskBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for consume_free_message_remain_item is invalid. Received: ", tag));
                        }
                        // custom_toolbar_view builds TabLayoutBinding2. toolbar at 279 and
                        // toolbar_detail at 280 build TitleBarBinding and TitleBarBinding2.
                        case 70: {
                            if ("layout/custom_toolbar_view_0".equals(tag)) {
                                return new TabLayoutBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for custom_toolbar_view is invalid. Received: ", tag));
                        }
                        // dialog_account_info builds CopyIdBindingImpl, one of the Impl-suffixed
                        // classes imported from app.databinding.
                        case 71: {
                            if ("layout/dialog_account_info_0".equals(tag)) {
                                return new CopyIdBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_account_info is invalid. Received: ", tag));
                        }
                        // dialog_account_login builds LoginFormBinding. See index 21 for the other
                        // login classes.
                        case 72: {
                            if ("layout/dialog_account_login_0".equals(tag)) {
                                return new LoginFormBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_account_login is invalid. Received: ", tag));
                        }
                        // dialog_activity_message builds DialogActionBinding2. It is the only case
                        // that constructs that class.
                        case 73: {
                            if ("layout/dialog_activity_message_0".equals(tag)) {
                                return new DialogActionBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_activity_message is invalid. Received: ", tag));
                        }
                        // dialog_balance_not_enough builds CoinDialogBinding, while the similarly
                        // named dialog_conis_not_enough at 85 builds ConfirmDialogBinding5.
                        case 74: {
                            if ("layout/dialog_balance_not_enough_0".equals(tag)) {
                                return new CoinDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_balance_not_enough is invalid. Received: ", tag));
                        }
                        // dialog_base builds ShadowContainerBinding.
                        case 75: {
                            if ("layout/dialog_base_0".equals(tag)) {
                                return new ShadowContainerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_base is invalid. Received: ", tag));
                        }
                        // dialog_billing_progress builds DialogBillingProgressBinding, while
                        // layout_billing_progress at 221 builds ProgressBinding.
                        case 76: {
                            if ("layout/dialog_billing_progress_0".equals(tag)) {
                                return new DialogBillingProgressBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_billing_progress is invalid. Received: ", tag));
                        }
                        // dialog_block builds NotifyDialogBinding, and dialog_unblock at 128
                        // builds DialogUnblockBinding.
                        case 77: {
                            if ("layout/dialog_block_0".equals(tag)) {
                                return new NotifyDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_block is invalid. Received: ", tag));
                        }
                        // dialog_bottom builds SampleItemBinding.
                        case 78: {
                            if ("layout/dialog_bottom_0".equals(tag)) {
                                return new SampleItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_bottom is invalid. Received: ", tag));
                        }
                        // dialog_btn_layout builds DialogButtonsBinding.
                        case 79: {
                            if ("layout/dialog_btn_layout_0".equals(tag)) {
                                return new DialogButtonsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_btn_layout is invalid. Received: ", tag));
                        }
                        // dialog_cancel_deletion builds DividedInfoBinding. The divider-named
                        // classes elsewhere serve 88, 321 and 333.
                        case 80: {
                            if ("layout/dialog_cancel_deletion_0".equals(tag)) {
                                return new DividedInfoBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_cancel_deletion is invalid. Received: ", tag));
                        }
                        // dialog_choose_payment_result builds TaskProgressBinding.
                        case 81: {
                            if ("layout/dialog_choose_payment_result_0".equals(tag)) {
                                return new TaskProgressBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_choose_payment_result is invalid. Received: ", tag));
                        }
                        // dialog_cloud_anchors builds AnchorListBinding2, while its item layout
                        // view_item_cloud_anchor at 315 builds AnchorCardBinding.
                        case 82: {
                            if ("layout/dialog_cloud_anchors_0".equals(tag)) {
                                return new AnchorListBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_cloud_anchors is invalid. Received: ", tag));
                        }
                        // dialog_complain builds FeedbackBinding, dialog_complain_message at 84
                        // builds FeedbackDialogBinding, and feedback_tips at 138 builds
                        // FeedbackBinding2.
                        case 83: {
                            if ("layout/dialog_complain_0".equals(tag)) {
                                return new FeedbackBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_complain is invalid. Received: ", tag));
                        }
                        case 84: {
                            if ("layout/dialog_complain_message_0".equals(tag)) {
                                return new FeedbackDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_complain_message is invalid. Received: ", tag));
                        }
                        // This builds ConfirmDialogBinding5. The confirm dialog variants are
                        // spread over different layouts: unnumbered at 107, 2 at 95, 3 at 137, 4
                        // at 111, 6 at 116, 7 at 130 and 8 at 117.
                        case 85: {
                            if ("layout/dialog_conis_not_enough_0".equals(tag)) {
                                return new ConfirmDialogBinding5(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_conis_not_enough is invalid. Received: ", tag));
                        }
                        // dialog_connection_conflict builds RechargeItemBinding.
                        case 86: {
                            if ("layout/dialog_connection_conflict_0".equals(tag)) {
                                return new RechargeItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_connection_conflict is invalid. Received: ", tag));
                        }
                        // dialog_count_down builds CoinBuyDialogBinding. The countdown views use
                        // other classes: view_alarm at 303 CountDownBinding, view_count_down at
                        // 311 CountdownBinding, and view_sms_count_down at 327
                        // ProgressHintBinding.
                        case 87: {
                            if ("layout/dialog_count_down_0".equals(tag)) {
                                return new CoinBuyDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_count_down is invalid. Received: ", tag));
                        }
                        // dialog_delete_confirm builds TitleDividerBinding, and
                        // popwindow_delete_conversation at 257 builds SingleFrameBinding.
                        case 88: {
                            if ("layout/dialog_delete_confirm_0".equals(tag)) {
                                return new TitleDividerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_delete_confirm is invalid. Received: ", tag));
                        }
                        // dialog_edit_exit builds DialogEditExitBinding2, and
                        // exit_fill_user_dialog at 137 builds ConfirmDialogBinding3.
                        case 89: {
                            if ("layout/dialog_edit_exit_0".equals(tag)) {
                                return new DialogEditExitBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_edit_exit is invalid. Received: ", tag));
                        }
                        // Index 90 builds LoginPromptBinding. The migration layouts use
                        // MigrateDialogBinding at 251 and TitleDescOkBinding at 100.
                        case 90: {
                            if ("layout/dialog_facebook_migrate_0".equals(tag)) {
                                return new LoginPromptBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_facebook_migrate is invalid. Received: ", tag));
                        }
                        // dialog_green builds ContactButtonBinding.
                        case 91: {
                            if ("layout/dialog_green_0".equals(tag)) {
                                return new ContactButtonBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_green is invalid. Received: ", tag));
                        }
                        // dialog_greet_language_chose_list builds LanguageListBinding. The
                        // language item rows at 197 and 198 build LanguageItemBinding and
                        // LanguageItemBinding2.
                        case 92: {
                            if ("layout/dialog_greet_language_chose_list_0".equals(tag)) {
                                return new LanguageListBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_greet_language_chose_list is invalid. Received: ", tag));
                        }
                        // dialog_learn_more builds DialogLearnMoreBinding. Its content layouts at
                        // 239 and 240 build ConfirmButtonBinding2 and
                        // LearnMoreContentNoTitleBindingImpl.
                        case 93: {
                            if ("layout/dialog_learn_more_0".equals(tag)) {
                                return new DialogLearnMoreBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_learn_more is invalid. Received: ", tag));
                        }
                        // dialog_live_recharge builds CouponDialogBinding.
                        case 94: {
                            if ("layout/dialog_live_recharge_0".equals(tag)) {
                                return new CouponDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_live_recharge is invalid. Received: ", tag));
                        }
                        // The login reminder builds ConfirmDialogBinding2, and the logout reminder
                        // at 96 builds HelpDialogBinding. The paired layouts do not share a class.
                        case 95: {
                            if ("layout/dialog_login_reminder_0".equals(tag)) {
                                return new ConfirmDialogBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_login_reminder is invalid. Received: ", tag));
                        }
                        case 96: {
                            if ("layout/dialog_logout_reminder_0".equals(tag)) {
                                return new HelpDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_logout_reminder is invalid. Received: ", tag));
                        }
                        // The failure message dialog builds MessageDialogBinding, and the success
                        // dialog at 98 builds MessageDialogBinding2.
                        case 97: {
                            if ("layout/dialog_manager_message_fail_0".equals(tag)) {
                                return new MessageDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_manager_message_fail is invalid. Received: ", tag));
                        }
                        case 98: {
                            if ("layout/dialog_manager_message_success_0".equals(tag)) {
                                return new MessageDialogBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_manager_message_success is invalid. Received: ", tag));
                        }
                        // dialog_match_filter builds QuickMatchBinding. See index 32 for the other
                        // quick match classes.
                        case 99: {
                            if ("layout/dialog_match_filter_0".equals(tag)) {
                                return new QuickMatchBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_match_filter is invalid. Received: ", tag));
                        }
                        // Index 100 is the last inline case, because (100 - 1) / 50 = 1.
                        // dialog_migrate_success builds TitleDescOkBinding.
                        case 100: {
                            if ("layout/dialog_migrate_success_0".equals(tag)) {
                                return new TitleDescOkBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_migrate_success is invalid. Received: ", tag));
                        }
                    }
                    // As in block 0, each index from 51 to 100 has a case, so this null is only
                    // for an index in block 1 that lacks one.
                    return null;
                // Block 2 covers indices 101 to 150. The compact index and the already checked tag
                // are passed on, so the helper repeats neither the lookup nor the null check.
                case 2:
                    return getDataBinderForLayout(component, view, localizedLayoutId, tag);
                // Block 3 covers indices 151 to 200.
                case 3:
                    return createBinderForLayout(component, view, localizedLayoutId, tag);
                // Block 4 covers indices 201 to 250. Because of the extra Object argument, this
                // call resolves to the static four-argument overload of getDataBinder and not back
                // to this method.
                case 4:
                    return getDataBinder(component, view, localizedLayoutId, tag);
                // Block 5 covers indices 251 to 300.
                case 5:
                    return createLayoutBinding(component, view, localizedLayoutId, tag);
                // Block 6 covers indices 301 to 339 and is the last block in use.
                case 6:
                    return createViewBinding(component, view, localizedLayoutId, tag);
                // A block of 7 or more would need an index of 351 or higher. The static block
                // stores nothing above 339, so this break leads only to the null return below.
                default:
                    break;
            }
        }
        // Reached for an unknown resource id, or through the default branch. A tagged root of an
        // unknown layout also ends here with null and no exception.
        return null;
    }

    /**
     * The array form is used for layouts whose inflated content has several root views. This
     * mapper builds no binding for that form; it only checks the tag of the first root.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The check runs only when the array is non-empty and the resource id maps to a positive
        // index. Only views[0] is examined; an empty array or an unknown id skips the check
        // entirely.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            // The failure here is the same as the missing-tag case of the single-view overload.
            throw new RuntimeException("view must have a tag");
        }
        // For every input that passes the check, the result is null, so no multi-root binding is
        // ever produced here.
        return null;
    }

    /**
     * Reverse lookup from a tag path such as "layout/activity_login_0" to its R.layout id. It
     * returns 0 when nothing matches.
     */
    @Override
    public final int getLayoutId(String tag) {
        // HashMap accepts a null key, so the explicit check keeps a null tag away from the map and
        // returns the same 0 result used for an unknown path.
        if (tag == null) {
            return 0;
        }
        // LayoutPathLookup is a nested class, so its static initializer runs on this first access
        // and not when DataBinderMapperImpl loads. A mapper used only through getDataBinder never
        // builds the path map.
        Integer layoutId = LayoutPathLookup.layoutPathIds.get(tag);
        // Unboxing happens only after the null check. Both "layout-tr/view_trumpet_queue_0" and
        // "layout/view_trumpet_queue_0" are put with the same resource id further down, so both
        // tags give the same result here.
        return layoutId != null ? layoutId.intValue() : 0;
    }

// Fills the lookup table from layout path names to layout resource ids.
    public static final class LayoutPathLookup {
        /**
         * Keys are tag path strings and values are boxed resource ids. The capacity 340 matches
         * the 339 layouts plus the second path put for view_trumpet_queue.
         */
        public static final HashMap<String, Integer> layoutPathIds = new HashMap<>(340);

        static {
            // The calls follow the same order as the layoutIds block, four layouts per call. Each
            // passes the first resource id, then the map, then that layout's path, then three more
            // id and path pairs. This call covers indices 1 to 4.
            androidx.databinding.f_2.f(R.layout.activity_about_us, layoutPathIds, "layout/activity_about_us_0",
                    R.layout.activity_activity_page, "layout/activity_activity_page_0", R.layout.activity_base_fragment,
                    "layout/activity_base_fragment_0", R.layout.activity_billing, "layout/activity_billing_0");
            // This call covers indices 5 to 8, each id placed directly before its own path string.
            androidx.databinding.f_2.f(R.layout.activity_bind_phone, layoutPathIds, "layout/activity_bind_phone_0",
                    R.layout.activity_bind_phone_transparent, "layout/activity_bind_phone_transparent_0",
                    R.layout.activity_buy_coins, "layout/activity_buy_coins_0", R.layout.activity_chat_time,
                    "layout/activity_chat_time_0");
            // This call covers indices 9 to 12.
            androidx.databinding.f_2.f(R.layout.activity_contact_us, layoutPathIds, "layout/activity_contact_us_0",
                    R.layout.activity_container, "layout/activity_container_0", R.layout.activity_delete_account,
                    "layout/activity_delete_account_0", R.layout.activity_display_picture,
                    "layout/activity_display_picture_0");
            // This call covers indices 13 to 16.
            androidx.databinding.f_2.f(R.layout.activity_fortumo_countries, layoutPathIds, "layout/activity_fortumo_countries_0",
                    R.layout.activity_fortumo_products, "layout/activity_fortumo_products_0", R.layout.activity_game,
                    "layout/activity_game_0", R.layout.activity_greet, "layout/activity_greet_0");
            // This call covers indices 17 to 20.
            androidx.databinding.f_2.f(R.layout.activity_income, layoutPathIds, "layout/activity_income_0",
                    R.layout.activity_language_edit, "layout/activity_language_edit_0", R.layout.activity_list,
                    "layout/activity_list_0", R.layout.activity_live, "layout/activity_live_0");
            // This call covers indices 21 to 24, including activity_login used as the example in
            // getDataBinder.
            androidx.databinding.f_2.f(R.layout.activity_login, layoutPathIds, "layout/activity_login_0",
                    R.layout.activity_luck_draw, "layout/activity_luck_draw_0", R.layout.activity_message_chat,
                    "layout/activity_message_chat_0", R.layout.activity_new_home, "layout/activity_new_home_0");
            // This call covers indices 25 to 28.
            androidx.databinding.f_2.f(R.layout.activity_pay_products, layoutPathIds, "layout/activity_pay_products_0",
                    R.layout.activity_payment_history, "layout/activity_payment_history_0",
                    R.layout.activity_paytm_products, "layout/activity_paytm_products_0", R.layout.activity_prime,
                    "layout/activity_prime_0");
            // This call covers indices 29 to 32.
            androidx.databinding.f_2.f(R.layout.activity_prize, layoutPathIds, "layout/activity_prize_0",
                    R.layout.activity_pt_products, "layout/activity_pt_products_0", R.layout.activity_qc_home,
                    "layout/activity_qc_home_0", R.layout.activity_quick_match, "layout/activity_quick_match_0");
            // This call covers indices 33 to 36.
            androidx.databinding.f_2.f(R.layout.activity_recent_pay_user, layoutPathIds, "layout/activity_recent_pay_user_0",
                    R.layout.activity_result_page, "layout/activity_result_page_0", R.layout.activity_select_cities,
                    "layout/activity_select_cities_0", R.layout.activity_select_country,
                    "layout/activity_select_country_0");
            // This call covers indices 37 to 40.
            androidx.databinding.f_2.f(R.layout.activity_setting, layoutPathIds, "layout/activity_setting_0",
                    R.layout.activity_splash, "layout/activity_splash_0", R.layout.activity_text_edit,
                    "layout/activity_text_edit_0", R.layout.activity_upi_layout, "layout/activity_upi_layout_0");
            // This call covers indices 41 to 44.
            androidx.databinding.f_2.f(R.layout.activity_video_photo, layoutPathIds, "layout/activity_video_photo_0",
                    R.layout.activity_work_report, "layout/activity_work_report_0", R.layout.anim_quick_match,
                    "layout/anim_quick_match_0", R.layout.beauty_layout, "layout/beauty_layout_0");
            // This call covers indices 45 to 48, which includes the first chat item layout.
            androidx.databinding.f_2.f(R.layout.become_prime_card_layout, layoutPathIds, "layout/become_prime_card_layout_0",
                    R.layout.camera_layout, "layout/camera_layout_0", R.layout.camera_preview_layout,
                    "layout/camera_preview_layout_0", R.layout.chat_item_receiver_askfor_gift_pic,
                    "layout/chat_item_receiver_askfor_gift_pic_0");
            // This call covers indices 49 to 52 and straddles dispatch blocks 0 and 1. The groups
            // of four here do not line up with the blocks of fifty used in getDataBinder.
            androidx.databinding.f_2.f(R.layout.chat_item_receiver_chat_invite, layoutPathIds,
                    "layout/chat_item_receiver_chat_invite_0", R.layout.chat_item_receiver_demand_gift,
                    "layout/chat_item_receiver_demand_gift_0", R.layout.chat_item_receiver_gift,
                    "layout/chat_item_receiver_gift_0", R.layout.chat_item_receiver_manager,
                    "layout/chat_item_receiver_manager_0");
            // This call covers indices 53 to 56.
            androidx.databinding.f_2.f(R.layout.chat_item_receiver_picture, layoutPathIds, "layout/chat_item_receiver_picture_0",
                    R.layout.chat_item_receiver_sticker, "layout/chat_item_receiver_sticker_0",
                    R.layout.chat_item_receiver_story_qa, "layout/chat_item_receiver_story_qa_0",
                    R.layout.chat_item_receiver_text, "layout/chat_item_receiver_text_0");
            // This call covers indices 57 to 60, the last receiver items and the first sender
            // item.
            androidx.databinding.f_2.f(R.layout.chat_item_receiver_video, layoutPathIds, "layout/chat_item_receiver_video_0",
                    R.layout.chat_item_receiver_video_call, "layout/chat_item_receiver_video_call_0",
                    R.layout.chat_item_receiver_voice, "layout/chat_item_receiver_voice_0",
                    R.layout.chat_item_send_chat_invite, "layout/chat_item_send_chat_invite_0");
            // This call covers indices 61 to 64.
            androidx.databinding.f_2.f(R.layout.chat_item_send_demand_gift, layoutPathIds, "layout/chat_item_send_demand_gift_0",
                    R.layout.chat_item_send_gift, "layout/chat_item_send_gift_0", R.layout.chat_item_send_picture,
                    "layout/chat_item_send_picture_0", R.layout.chat_item_send_sticker,
                    "layout/chat_item_send_sticker_0");
            // This call covers indices 65 to 68, the last of the chat item layouts.
            androidx.databinding.f_2.f(R.layout.chat_item_send_text, layoutPathIds, "layout/chat_item_send_text_0",
                    R.layout.chat_item_send_video, "layout/chat_item_send_video_0", R.layout.chat_item_send_video_call,
                    "layout/chat_item_send_video_call_0", R.layout.chat_item_send_voice,
                    "layout/chat_item_send_voice_0");
            // This call covers indices 69 to 72.
            androidx.databinding.f_2.f(R.layout.consume_free_message_remain_item, layoutPathIds,
                    "layout/consume_free_message_remain_item_0", R.layout.custom_toolbar_view,
                    "layout/custom_toolbar_view_0", R.layout.dialog_account_info, "layout/dialog_account_info_0",
                    R.layout.dialog_account_login, "layout/dialog_account_login_0");
            // This call covers indices 73 to 76.
            androidx.databinding.f_2.f(R.layout.dialog_activity_message, layoutPathIds, "layout/dialog_activity_message_0",
                    R.layout.dialog_balance_not_enough, "layout/dialog_balance_not_enough_0", R.layout.dialog_base,
                    "layout/dialog_base_0", R.layout.dialog_billing_progress, "layout/dialog_billing_progress_0");
            // This call covers indices 77 to 80.
            androidx.databinding.f_2.f(R.layout.dialog_block, layoutPathIds, "layout/dialog_block_0", R.layout.dialog_bottom,
                    "layout/dialog_bottom_0", R.layout.dialog_btn_layout, "layout/dialog_btn_layout_0",
                    R.layout.dialog_cancel_deletion, "layout/dialog_cancel_deletion_0");
            // This call covers indices 81 to 84.
            androidx.databinding.f_2.f(R.layout.dialog_choose_payment_result, layoutPathIds,
                    "layout/dialog_choose_payment_result_0", R.layout.dialog_cloud_anchors,
                    "layout/dialog_cloud_anchors_0", R.layout.dialog_complain, "layout/dialog_complain_0",
                    R.layout.dialog_complain_message, "layout/dialog_complain_message_0");
            // This call covers indices 85 to 88.
            androidx.databinding.f_2.f(R.layout.dialog_conis_not_enough, layoutPathIds, "layout/dialog_conis_not_enough_0",
                    R.layout.dialog_connection_conflict, "layout/dialog_connection_conflict_0",
                    R.layout.dialog_count_down, "layout/dialog_count_down_0", R.layout.dialog_delete_confirm,
                    "layout/dialog_delete_confirm_0");
            // This call covers indices 89 to 92.
            androidx.databinding.f_2.f(R.layout.dialog_edit_exit, layoutPathIds, "layout/dialog_edit_exit_0",
                    R.layout.dialog_facebook_migrate, "layout/dialog_facebook_migrate_0", R.layout.dialog_green,
                    "layout/dialog_green_0", R.layout.dialog_greet_language_chose_list,
                    "layout/dialog_greet_language_chose_list_0");
            // This call covers indices 93 to 96.
            androidx.databinding.f_2.f(R.layout.dialog_learn_more, layoutPathIds, "layout/dialog_learn_more_0",
                    R.layout.dialog_live_recharge, "layout/dialog_live_recharge_0", R.layout.dialog_login_reminder,
                    "layout/dialog_login_reminder_0", R.layout.dialog_logout_reminder,
                    "layout/dialog_logout_reminder_0");
            // This call covers indices 97 to 100 and ends exactly at the last inline index.
            androidx.databinding.f_2.f(R.layout.dialog_manager_message_fail, layoutPathIds, "layout/dialog_manager_message_fail_0",
                    R.layout.dialog_manager_message_success, "layout/dialog_manager_message_success_0",
                    R.layout.dialog_match_filter, "layout/dialog_match_filter_0", R.layout.dialog_migrate_success,
                    "layout/dialog_migrate_success_0");
            // This call covers indices 101 to 104, the first layouts handled by
            // getDataBinderForLayout.
            androidx.databinding.f_2.f(R.layout.dialog_multi_payment, layoutPathIds, "layout/dialog_multi_payment_0",
                    R.layout.dialog_pay_error, "layout/dialog_pay_error_0", R.layout.dialog_payment_pending,
                    "layout/dialog_payment_pending_0", R.layout.dialog_payment_success,
                    "layout/dialog_payment_success_0");
            // This call covers indices 105 to 108.
            androidx.databinding.f_2.f(R.layout.dialog_payment_success2, layoutPathIds, "layout/dialog_payment_success2_0",
                    R.layout.dialog_permission_request, "layout/dialog_permission_request_0",
                    R.layout.dialog_permission_settings, "layout/dialog_permission_settings_0",
                    R.layout.dialog_private_chat, "layout/dialog_private_chat_0");
            // This call covers indices 109 to 112.
            androidx.databinding.f_2.f(R.layout.dialog_private_chat_reject, layoutPathIds, "layout/dialog_private_chat_reject_0",
                    R.layout.dialog_progress, "layout/dialog_progress_0", R.layout.dialog_rate_enjoy,
                    "layout/dialog_rate_enjoy_0", R.layout.dialog_rate_five_star, "layout/dialog_rate_five_star_0");
            // This call covers indices 113 to 116.
            androidx.databinding.f_2.f(R.layout.dialog_rate_suggestion, layoutPathIds, "layout/dialog_rate_suggestion_0",
                    R.layout.dialog_recharge, "layout/dialog_recharge_0", R.layout.dialog_recharge_coins,
                    "layout/dialog_recharge_coins_0", R.layout.dialog_reminder, "layout/dialog_reminder_0");
            // This call covers indices 117 to 120.
            androidx.databinding.f_2.f(R.layout.dialog_reminder_white, layoutPathIds, "layout/dialog_reminder_white_0",
                    R.layout.dialog_report, "layout/dialog_report_0", R.layout.dialog_retry, "layout/dialog_retry_0",
                    R.layout.dialog_reward_sms_rule, "layout/dialog_reward_sms_rule_0");
            // This call covers indices 121 to 124.
            androidx.databinding.f_2.f(R.layout.dialog_send_gift_for_unlock, layoutPathIds, "layout/dialog_send_gift_for_unlock_0",
                    R.layout.dialog_share, "layout/dialog_share_0", R.layout.dialog_skip, "layout/dialog_skip_0",
                    R.layout.dialog_star, "layout/dialog_star_0");
            // This call covers indices 125 to 128.
            androidx.databinding.f_2.f(R.layout.dialog_star_info, layoutPathIds, "layout/dialog_star_info_0",
                    R.layout.dialog_story_line_question, "layout/dialog_story_line_question_0",
                    R.layout.dialog_tip_create_account, "layout/dialog_tip_create_account_0", R.layout.dialog_unblock,
                    "layout/dialog_unblock_0");
            // This call covers indices 129 to 132.
            androidx.databinding.f_2.f(R.layout.dialog_verify, layoutPathIds, "layout/dialog_verify_0",
                    R.layout.dialog_video_chat_close, "layout/dialog_video_chat_close_0",
                    R.layout.dialog_video_insufficient, "layout/dialog_video_insufficient_0",
                    R.layout.dialog_video_vip_subscribe, "layout/dialog_video_vip_subscribe_0");
            // This call covers indices 133 to 136.
            androidx.databinding.f_2.f(R.layout.dialog_video_vip_subscribe_success, layoutPathIds,
                    "layout/dialog_video_vip_subscribe_success_0", R.layout.dialog_vip, "layout/dialog_vip_0",
                    R.layout.dialog_vip_gift, "layout/dialog_vip_gift_0", R.layout.dialog_yes_no,
                    "layout/dialog_yes_no_0");
            // This call covers indices 137 to 140.
            androidx.databinding.f_2.f(R.layout.exit_fill_user_dialog, layoutPathIds, "layout/exit_fill_user_dialog_0",
                    R.layout.feedback_tips, "layout/feedback_tips_0", R.layout.fix_image_item,
                    "layout/fix_image_item_0", R.layout.fragment_anchor_list, "layout/fragment_anchor_list_0");
            // This call covers indices 141 to 144.
            androidx.databinding.f_2.f(R.layout.fragment_anchor_list_star, layoutPathIds, "layout/fragment_anchor_list_star_0",
                    R.layout.fragment_anchor_video, "layout/fragment_anchor_video_0", R.layout.fragment_connecting,
                    "layout/fragment_connecting_0", R.layout.fragment_conversation_list,
                    "layout/fragment_conversation_list_0");
            // This call covers indices 145 to 148.
            androidx.databinding.f_2.f(R.layout.fragment_daily_report, layoutPathIds, "layout/fragment_daily_report_0",
                    R.layout.fragment_delete_account, "layout/fragment_delete_account_0",
                    R.layout.fragment_fake_connecting, "layout/fragment_fake_connecting_0",
                    R.layout.fragment_friend_recommend_dialog, "layout/fragment_friend_recommend_dialog_0");
            // This call covers indices 149 to 152 and straddles blocks 2 and 3.
            androidx.databinding.f_2.f(R.layout.fragment_game_center, layoutPathIds, "layout/fragment_game_center_0",
                    R.layout.fragment_gift, "layout/fragment_gift_0", R.layout.fragment_history,
                    "layout/fragment_history_0", R.layout.fragment_illegal_name, "layout/fragment_illegal_name_0");
            // This call covers indices 153 to 156.
            androidx.databinding.f_2.f(R.layout.fragment_image, layoutPathIds, "layout/fragment_image_0", R.layout.fragment_live,
                    "layout/fragment_live_0", R.layout.fragment_maintanance_dialog,
                    "layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_prepare_dialog,
                    "layout/fragment_maintanance_prepare_dialog_0");
            // This call covers indices 157 to 160.
            androidx.databinding.f_2.f(R.layout.fragment_message_anchor, layoutPathIds, "layout/fragment_message_anchor_0",
                    R.layout.fragment_message_content, "layout/fragment_message_content_0", R.layout.fragment_messages,
                    "layout/fragment_messages_0", R.layout.fragment_mine, "layout/fragment_mine_0");
            // This call covers indices 161 to 164.
            androidx.databinding.f_2.f(R.layout.fragment_new_anchor_list, layoutPathIds, "layout/fragment_new_anchor_list_0",
                    R.layout.fragment_pager, "layout/fragment_pager_0", R.layout.fragment_phone_bind_dialog,
                    "layout/fragment_phone_bind_dialog_0", R.layout.fragment_rank, "layout/fragment_rank_0");
            // This call covers indices 165 to 168.
            androidx.databinding.f_2.f(R.layout.fragment_rank_detail, layoutPathIds, "layout/fragment_rank_detail_0",
                    R.layout.fragment_rank_switch, "layout/fragment_rank_switch_0", R.layout.fragment_sticker,
                    "layout/fragment_sticker_0", R.layout.fragment_term_of_service_dialog,
                    "layout/fragment_term_of_service_dialog_0");
            // This call covers indices 169 to 172.
            androidx.databinding.f_2.f(R.layout.fragment_unlock_message, layoutPathIds, "layout/fragment_unlock_message_0",
                    R.layout.fragment_user_detail, "layout/fragment_user_detail_0", R.layout.fragment_user_edit,
                    "layout/fragment_user_edit_0", R.layout.fragment_video_history, "layout/fragment_video_history_0");
            // This call covers indices 173 to 176.
            androidx.databinding.f_2.f(R.layout.fragment_viewpager, layoutPathIds, "layout/fragment_viewpager_0",
                    R.layout.fragment_waiting, "layout/fragment_waiting_0", R.layout.free_invite_message_item,
                    "layout/free_invite_message_item_0", R.layout.free_message_empty_layout,
                    "layout/free_message_empty_layout_0");
            // This call covers indices 177 to 180.
            androidx.databinding.f_2.f(R.layout.header_anchor_list_star, layoutPathIds, "layout/header_anchor_list_star_0",
                    R.layout.image_crop_layout, "layout/image_crop_layout_0", R.layout.inapp_include,
                    "layout/inapp_include_0", R.layout.invoke_item_layout, "layout/invoke_item_layout_0");
            // This call covers indices 181 to 184.
            androidx.databinding.f_2.f(R.layout.item_about_us_view, layoutPathIds, "layout/item_about_us_view_0",
                    R.layout.item_blocked_user, "layout/item_blocked_user_0", R.layout.item_cancel_subscribe,
                    "layout/item_cancel_subscribe_0", R.layout.item_charm_rank, "layout/item_charm_rank_0");
            // This call covers indices 185 to 188.
            androidx.databinding.f_2.f(R.layout.item_charming_rank_top, layoutPathIds, "layout/item_charming_rank_top_0",
                    R.layout.item_chat_anchor_footer, "layout/item_chat_anchor_footer_0", R.layout.item_chat_footer,
                    "layout/item_chat_footer_0", R.layout.item_chat_header, "layout/item_chat_header_0");
            // This call covers indices 189 to 192.
            androidx.databinding.f_2.f(R.layout.item_chat_office_footer, layoutPathIds, "layout/item_chat_office_footer_0",
                    R.layout.item_conversation, "layout/item_conversation_0", R.layout.item_custom_tab,
                    "layout/item_custom_tab_0", R.layout.item_daily_report, "layout/item_daily_report_0");
            // This call covers indices 193 to 196.
            androidx.databinding.f_2.f(R.layout.item_follow, layoutPathIds, "layout/item_follow_0", R.layout.item_gift,
                    "layout/item_gift_0", R.layout.item_greet_anchor_info, "layout/item_greet_anchor_info_0",
                    R.layout.item_head, "layout/item_head_0");
            // This call covers indices 197 to 200 and ends exactly at the close of block 3.
            androidx.databinding.f_2.f(R.layout.item_language_header, layoutPathIds, "layout/item_language_header_0",
                    R.layout.item_language_more, "layout/item_language_more_0", R.layout.item_message_divice,
                    "layout/item_message_divice_0", R.layout.item_message_load, "layout/item_message_load_0");
            // This call covers indices 201 to 204.
            androidx.databinding.f_2.f(R.layout.item_mine, layoutPathIds, "layout/item_mine_0", R.layout.item_permission,
                    "layout/item_permission_0", R.layout.item_phone_binding, "layout/item_phone_binding_0",
                    R.layout.item_radio, "layout/item_radio_0");
            // This call covers indices 205 to 208.
            androidx.databinding.f_2.f(R.layout.item_received_gift, layoutPathIds, "layout/item_received_gift_0",
                    R.layout.item_recent_pay, "layout/item_recent_pay_0", R.layout.item_recent_pay_user,
                    "layout/item_recent_pay_user_0", R.layout.item_rich_rank, "layout/item_rich_rank_0");
            // This call covers indices 209 to 212.
            androidx.databinding.f_2.f(R.layout.item_rich_rank_top, layoutPathIds, "layout/item_rich_rank_top_0",
                    R.layout.item_select_country, "layout/item_select_country_0", R.layout.item_setting_view,
                    "layout/item_setting_view_0", R.layout.item_sticker_image, "layout/item_sticker_image_0");
            // This call covers indices 213 to 216.
            androidx.databinding.f_2.f(R.layout.item_text, layoutPathIds, "layout/item_text_0", R.layout.item_time_line,
                    "layout/item_time_line_0", R.layout.item_user_banner, "layout/item_user_banner_0",
                    R.layout.item_user_info, "layout/item_user_info_0");
            // This call covers indices 217 to 220.
            androidx.databinding.f_2.f(R.layout.item_video_history, layoutPathIds, "layout/item_video_history_0",
                    R.layout.item_web_jump, "layout/item_web_jump_0", R.layout.layout_anchor_sms_status,
                    "layout/layout_anchor_sms_status_0", R.layout.layout_anchor_video_locked,
                    "layout/layout_anchor_video_locked_0");
            // This call covers indices 221 to 224.
            androidx.databinding.f_2.f(R.layout.layout_billing_progress, layoutPathIds, "layout/layout_billing_progress_0",
                    R.layout.layout_create_order_failed, "layout/layout_create_order_failed_0",
                    R.layout.layout_emoji_unlock, "layout/layout_emoji_unlock_0", R.layout.layout_empty_data,
                    "layout/layout_empty_data_0");
            // This call covers indices 225 to 228.
            androidx.databinding.f_2.f(R.layout.layout_home_tab, layoutPathIds, "layout/layout_home_tab_0",
                    R.layout.layout_main_entry_first_show, "layout/layout_main_entry_first_show_0",
                    R.layout.layout_main_entry_icon, "layout/layout_main_entry_icon_0",
                    R.layout.layout_message_chat_entry_icon, "layout/layout_message_chat_entry_icon_0");
            // This call covers indices 229 to 232.
            androidx.databinding.f_2.f(R.layout.layout_message_gift, layoutPathIds, "layout/layout_message_gift_0",
                    R.layout.layout_multi_payment_item, "layout/layout_multi_payment_item_0",
                    R.layout.layout_phone_bind_failed, "layout/layout_phone_bind_failed_0",
                    R.layout.layout_phone_bind_success, "layout/layout_phone_bind_success_0");
            // This call covers indices 233 to 236.
            androidx.databinding.f_2.f(R.layout.layout_phone_bind_warning, layoutPathIds, "layout/layout_phone_bind_warning_0",
                    R.layout.layout_qc_home, "layout/layout_qc_home_0", R.layout.layout_rank_type,
                    "layout/layout_rank_type_0", R.layout.layout_show_support, "layout/layout_show_support_0");
            // This call covers indices 237 to 240.
            androidx.databinding.f_2.f(R.layout.layout_user, layoutPathIds, "layout/layout_user_0",
                    R.layout.layout_video_chat_entry_icon, "layout/layout_video_chat_entry_icon_0",
                    R.layout.learn_more_content, "layout/learn_more_content_0", R.layout.learn_more_content_no_title,
                    "layout/learn_more_content_no_title_0");
            // This call covers indices 241 to 244.
            androidx.databinding.f_2.f(R.layout.load_item, layoutPathIds, "layout/load_item_0", R.layout.loading_layout,
                    "layout/loading_layout_0", R.layout.luck_item_view, "layout/luck_item_view_0",
                    R.layout.match_anchor_layout, "layout/match_anchor_layout_0");
            // This call covers indices 245 to 248.
            androidx.databinding.f_2.f(R.layout.match_des_layout, layoutPathIds, "layout/match_des_layout_0", R.layout.match_layout,
                    "layout/match_layout_0", R.layout.message_header, "layout/message_header_0",
                    R.layout.message_pricing_layout, "layout/message_pricing_layout_0");
            // This call covers indices 249 to 252 and straddles blocks 4 and 5.
            androidx.databinding.f_2.f(R.layout.message_sku_item, layoutPathIds, "layout/message_sku_item_0",
                    R.layout.messages_coin_recharge, "layout/messages_coin_recharge_0", R.layout.migrate_dialog,
                    "layout/migrate_dialog_0", R.layout.multi_payment_detail_item, "layout/multi_payment_detail_item_0");
            // This call covers indices 253 to 256.
            androidx.databinding.f_2.f(R.layout.pick_gallery_dialog_item, layoutPathIds, "layout/pick_gallery_dialog_item_0",
                    R.layout.pick_gallery_layout, "layout/pick_gallery_layout_0", R.layout.pment_invoke_layout,
                    "layout/pment_invoke_layout_0", R.layout.pop_auto_renewal_tips, "layout/pop_auto_renewal_tips_0");
            // This call covers indices 257 to 260.
            androidx.databinding.f_2.f(R.layout.popwindow_delete_conversation, layoutPathIds,
                    "layout/popwindow_delete_conversation_0", R.layout.popwindow_message_long_click,
                    "layout/popwindow_message_long_click_0", R.layout.pre_payment_dialog_layout,
                    "layout/pre_payment_dialog_layout_0", R.layout.pre_payment_item_layout,
                    "layout/pre_payment_item_layout_0");
            // This call covers indices 261 to 264.
            androidx.databinding.f_2.f(R.layout.prime_activity_bottom_default, layoutPathIds,
                    "layout/prime_activity_bottom_default_0", R.layout.prime_activity_bottom_paying,
                    "layout/prime_activity_bottom_paying_0", R.layout.prime_dialog_layout,
                    "layout/prime_dialog_layout_0", R.layout.prime_list_item_layout, "layout/prime_list_item_layout_0");
            // This call covers indices 265 to 268.
            androidx.databinding.f_2.f(R.layout.prime_user_card_layout, layoutPathIds, "layout/prime_user_card_layout_0",
                    R.layout.qm_match, "layout/qm_match_0", R.layout.qm_match_connecting,
                    "layout/qm_match_connecting_0", R.layout.qm_match_loading, "layout/qm_match_loading_0");
            // This call covers indices 269 to 272.
            androidx.databinding.f_2.f(R.layout.radio_group_profile, layoutPathIds, "layout/radio_group_profile_0",
                    R.layout.rating_dialog, "layout/rating_dialog_0", R.layout.recommend_item_layout,
                    "layout/recommend_item_layout_0", R.layout.select_p_fragment, "layout/select_p_fragment_0");
            // This call covers indices 273 to 276.
            androidx.databinding.f_2.f(R.layout.skuitem_flag_view, layoutPathIds, "layout/skuitem_flag_view_0",
                    R.layout.sticker_item, "layout/sticker_item_0", R.layout.sticker_layout, "layout/sticker_layout_0",
                    R.layout.tab_sticker, "layout/tab_sticker_0");
            // This call covers indices 277 to 280.
            androidx.databinding.f_2.f(R.layout.tab_video_emoji, layoutPathIds, "layout/tab_video_emoji_0", R.layout.toast,
                    "layout/toast_0", R.layout.toolbar, "layout/toolbar_0", R.layout.toolbar_detail,
                    "layout/toolbar_detail_0");
            // This call covers indices 281 to 284.
            androidx.databinding.f_2.f(R.layout.upi_item_select_layout, layoutPathIds, "layout/upi_item_select_layout_0",
                    R.layout.upi_pay_fragment, "layout/upi_pay_fragment_0", R.layout.user_info_webview_layout,
                    "layout/user_info_webview_layout_0", R.layout.video_beauty, "layout/video_beauty_0");
            // This call covers indices 285 to 288.
            androidx.databinding.f_2.f(R.layout.video_emoji_item, layoutPathIds, "layout/video_emoji_item_0", R.layout.video_emojis,
                    "layout/video_emojis_0", R.layout.video_gifts, "layout/video_gifts_0", R.layout.video_message_input,
                    "layout/video_message_input_0");
            // This call covers indices 289 to 292.
            androidx.databinding.f_2.f(R.layout.video_prop_item, layoutPathIds, "layout/video_prop_item_0",
                    R.layout.video_received_emoji_item_view, "layout/video_received_emoji_item_view_0",
                    R.layout.video_received_gift_item_view, "layout/video_received_gift_item_view_0",
                    R.layout.video_received_text_item_view, "layout/video_received_text_item_view_0");
            // This call covers indices 293 to 296.
            androidx.databinding.f_2.f(R.layout.video_recharge, layoutPathIds, "layout/video_recharge_0",
                    R.layout.video_sent_emoji_item_view, "layout/video_sent_emoji_item_view_0",
                    R.layout.video_sent_gift_item_view, "layout/video_sent_gift_item_view_0",
                    R.layout.video_sent_text_item_view, "layout/video_sent_text_item_view_0");
            // This call covers indices 297 to 300.
            androidx.databinding.f_2.f(R.layout.video_sku_item, layoutPathIds, "layout/video_sku_item_0",
                    R.layout.video_sticker_item, "layout/video_sticker_item_0", R.layout.video_stickers,
                    "layout/video_stickers_0", R.layout.video_vip_subscribe_item_view,
                    "layout/video_vip_subscribe_item_view_0");
            // This call covers indices 301 to 304, the start of block 6.
            androidx.databinding.f_2.f(R.layout.video_widgets_fragment, layoutPathIds, "layout/video_widgets_fragment_0",
                    R.layout.view_activity_page, "layout/view_activity_page_0", R.layout.view_alarm,
                    "layout/view_alarm_0", R.layout.view_album, "layout/view_album_0");
            // This call covers indices 305 to 308.
            androidx.databinding.f_2.f(R.layout.view_album_image, layoutPathIds, "layout/view_album_image_0",
                    R.layout.view_album_video, "layout/view_album_video_0", R.layout.view_buy_coins,
                    "layout/view_buy_coins_0", R.layout.view_chat_bar, "layout/view_chat_bar_0");
            // This call covers indices 309 to 312.
            androidx.databinding.f_2.f(R.layout.view_city_group, layoutPathIds, "layout/view_city_group_0",
                    R.layout.view_coins_number, "layout/view_coins_number_0", R.layout.view_count_down,
                    "layout/view_count_down_0", R.layout.view_detail_video, "layout/view_detail_video_0");
            // This call covers indices 313 to 316.
            androidx.databinding.f_2.f(R.layout.view_empty, layoutPathIds, "layout/view_empty_0", R.layout.view_image_view,
                    "layout/view_image_view_0", R.layout.view_item_cloud_anchor, "layout/view_item_cloud_anchor_0",
                    R.layout.view_item_dialog_recharge, "layout/view_item_dialog_recharge_0");
            // This call covers indices 317 to 320.
            androidx.databinding.f_2.f(R.layout.view_item_live_dialog_recharge, layoutPathIds,
                    "layout/view_item_live_dialog_recharge_0", R.layout.view_item_live_suggest_recharge,
                    "layout/view_item_live_suggest_recharge_0", R.layout.view_item_vip, "layout/view_item_vip_0",
                    R.layout.view_message_sticker, "layout/view_message_sticker_0");
            // This call covers indices 321 to 324.
            androidx.databinding.f_2.f(R.layout.view_mgrmessage_item, layoutPathIds, "layout/view_mgrmessage_item_0",
                    R.layout.view_not_vip, "layout/view_not_vip_0", R.layout.view_pay_help, "layout/view_pay_help_0",
                    R.layout.view_received_gifts, "layout/view_received_gifts_0");
            // This call covers indices 325 to 328.
            androidx.databinding.f_2.f(R.layout.view_recycler, layoutPathIds, "layout/view_recycler_0", R.layout.view_send_state,
                    "layout/view_send_state_0", R.layout.view_sms_count_down, "layout/view_sms_count_down_0",
                    R.layout.view_status_item, "layout/view_status_item_0");
            // Indices 329 to 331 are put one at a time between the grouped calls. view_top_fans is
            // index 329.
            layoutPathIds.put("layout/view_top_fans_0", R.layout.view_top_fans);
            // view_translation_state is index 330.
            layoutPathIds.put("layout/view_translation_state_0", R.layout.view_translation_state);
            // The resource id for index 331 is boxed once, and the same Integer goes under both of
            // its paths.
            Integer trumpetQueueLayout = R.layout.view_trumpet_queue;
            // This path contains layout-tr instead of layout. createViewBinding accepts it for the
            // same index and builds GiftTextScrollBinding from it.
            layoutPathIds.put("layout-tr/view_trumpet_queue_0", trumpetQueueLayout);
            // This is the plain path for the same layout, from which createViewBinding builds
            // GiftScrollBinding.
            layoutPathIds.put("layout/view_trumpet_queue_0", trumpetQueueLayout);
            // The grouped calls resume and cover indices 332 to 335.
            androidx.databinding.f_2.f(R.layout.view_user_item, layoutPathIds, "layout/view_user_item_0",
                    R.layout.view_user_item_hint, "layout/view_user_item_hint_0", R.layout.view_vip,
                    "layout/view_vip_0", R.layout.view_vip_price, "layout/view_vip_price_0");
            // This last call covers indices 336 to 339 and ends with the final layout in
            // layoutIds.
            androidx.databinding.f_2.f(R.layout.vip_view_pager_item, layoutPathIds, "layout/vip_view_pager_item_0",
                    R.layout.web_payment_layout, "layout/web_payment_layout_0", R.layout.webview_layout,
                    "layout/webview_layout_0", R.layout.work_report_index_item, "layout/work_report_index_item_0");
        }
    }

/**
 * Maps numeric layout ids to their generated binding classes. Each id accepts exactly one root tag
 * string, and that tag names the layout file plus a "_0" suffix. The layout name in a tag never
 * has to match the binding class name; for example, id 140 checks "layout/fragment_anchor_list_0"
 * but builds a RecyclerEmptyBinding. A change to a layout file's name, its id, or the class built
 * for it has to be mirrored here. If it is not, inflation of that layout fails at runtime with the
 * IllegalArgumentException below instead of yielding a wrong binding.
 */
    // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
    public static ViewDataBinding getDataBinderForLayout(androidx.databinding.DataBindingComponent component, View view, int layoutId, Object tag) {
        // layoutId here is the compact index from layoutIds, not an R.layout value. A raw resource
        // id matches none of the cases 101 to 150 and falls through to null.
        switch (layoutId) {
            // Index 101 is first here, because (101 - 1) / 50 = 2. dialog_multi_payment builds
            // PaymentProgressBinding, while layout_multi_payment_item at 230 and
            // multi_payment_detail_item at 252 build LayoutMultiPaymentItemBindingImpl and
            // MatchItemBinding.
            case 101: {
                if ("layout/dialog_multi_payment_0".equals(tag)) {
                    return new PaymentProgressBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_multi_payment is invalid. Received: ", tag));
            }
            // dialog_pay_error builds DialogPayErrorBinding. A mismatched tag throws in this
            // helper too, after getDataBinder has already ruled out a null tag.
            case 102: {
                if ("layout/dialog_pay_error_0".equals(tag)) {
                    return new DialogPayErrorBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_pay_error is invalid. Received: ", tag));
            }
            // dialog_payment_pending builds StatusDialogBinding.
            case 103: {
                if ("layout/dialog_payment_pending_0".equals(tag)) {
                    return new StatusDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_payment_pending is invalid. Received: ", tag));
            }
            // dialog_payment_success builds AlertDialogBinding, and dialog_payment_success2 at 105
            // builds PayStatusDialogBinding. The two success layouts are separate indices with
            // separate classes.
            case 104: {
                if ("layout/dialog_payment_success_0".equals(tag)) {
                    return new AlertDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_payment_success is invalid. Received: ", tag));
            }
            case 105: {
                if ("layout/dialog_payment_success2_0".equals(tag)) {
                    return new PayStatusDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_payment_success2 is invalid. Received: ", tag));
            }
            // dialog_permission_request builds DialogPermissionRequestBinding, and
            // dialog_permission_settings at 107 builds the unnumbered ConfirmDialogBinding.
            // item_permission at 202 builds RelativeLabelBinding.
            case 106: {
                if ("layout/dialog_permission_request_0".equals(tag)) {
                    return new DialogPermissionRequestBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_permission_request is invalid. Received: ", tag));
            }
            // This is the only place where the unnumbered ConfirmDialogBinding is constructed. See
            // index 85 for where its numbered variants go.
            case 107: {
                if ("layout/dialog_permission_settings_0".equals(tag)) {
                    return new ConfirmDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_permission_settings is invalid. Received: ", tag));
            }
            // dialog_private_chat builds TipDialogBinding, and its reject variant at 109 builds
            // ButtonDialogBinding.
            case 108: {
                if ("layout/dialog_private_chat_0".equals(tag)) {
                    return new TipDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_private_chat is invalid. Received: ", tag));
            }
            case 109: {
                if ("layout/dialog_private_chat_reject_0".equals(tag)) {
                    return new ButtonDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_private_chat_reject is invalid. Received: ", tag));
            }
            // dialog_progress builds ProgressShadowBinding. Many progress-named classes exist here
            // for different layouts, so match by layout name.
            case 110: {
                if ("layout/dialog_progress_0".equals(tag)) {
                    return new ProgressShadowBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_progress is invalid. Received: ", tag));
            }
            // The rating flow uses different classes per layout: 111 ConfirmDialogBinding4, 112
            // RateDialogBinding, 113 LaterOkBinding, 124 StarDialogBinding and 270
            // RatingDialogBinding.
            case 111: {
                if ("layout/dialog_rate_enjoy_0".equals(tag)) {
                    return new ConfirmDialogBinding4(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_rate_enjoy is invalid. Received: ", tag));
            }
            // dialog_rate_five_star builds RateDialogBinding, distinct from RatingDialogBinding at
            // 270.
            case 112: {
                if ("layout/dialog_rate_five_star_0".equals(tag)) {
                    return new RateDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_rate_five_star is invalid. Received: ", tag));
            }
            // dialog_rate_suggestion builds LaterOkBinding.
            case 113: {
                if ("layout/dialog_rate_suggestion_0".equals(tag)) {
                    return new LaterOkBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_rate_suggestion is invalid. Received: ", tag));
            }
            // dialog_recharge builds CouponBinding, while dialog_recharge_coins at 115 builds
            // DialogRechargeCoinsBinding.
            case 114: {
                if ("layout/dialog_recharge_0".equals(tag)) {
                    return new CouponBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_recharge is invalid. Received: ", tag));
            }
            case 115: {
                if ("layout/dialog_recharge_coins_0".equals(tag)) {
                    return new DialogRechargeCoinsBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_recharge_coins is invalid. Received: ", tag));
            }
            // dialog_reminder builds ConfirmDialogBinding6, and dialog_reminder_white at 117
            // builds ConfirmDialogBinding8, skipping 7, which is used at 130.
            case 116: {
                if ("layout/dialog_reminder_0".equals(tag)) {
                    return new ConfirmDialogBinding6(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_reminder is invalid. Received: ", tag));
            }
            case 117: {
                if ("layout/dialog_reminder_white_0".equals(tag)) {
                    return new ConfirmDialogBinding8(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_reminder_white is invalid. Received: ", tag));
            }
            // dialog_report builds ReportBinding2, while ReportDialogBinding is built for
            // dialog_star_info at 125.
            case 118: {
                if ("layout/dialog_report_0".equals(tag)) {
                    return new ReportBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_report is invalid. Received: ", tag));
            }
            // dialog_retry builds DialogRetryBinding.
            case 119: {
                if ("layout/dialog_retry_0".equals(tag)) {
                    return new DialogRetryBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_retry is invalid. Received: ", tag));
            }
            // dialog_reward_sms_rule builds RulesDialogBinding.
            case 120: {
                if ("layout/dialog_reward_sms_rule_0".equals(tag)) {
                    return new RulesDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_reward_sms_rule is invalid. Received: ", tag));
            }
            // dialog_send_gift_for_unlock builds GiftBinding. The gift views use other classes:
            // GiftsBinding at 324, GiftItemBinding at 295 and GiftCountBinding at 205.
            case 121: {
                if ("layout/dialog_send_gift_for_unlock_0".equals(tag)) {
                    return new GiftBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_send_gift_for_unlock is invalid. Received: ", tag));
            }
            // dialog_share builds ClickableItemBinding.
            case 122: {
                if ("layout/dialog_share_0".equals(tag)) {
                    return new ClickableItemBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_share is invalid. Received: ", tag));
            }
            // dialog_skip builds TitleActionBinding.
            case 123: {
                if ("layout/dialog_skip_0".equals(tag)) {
                    return new TitleActionBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_skip is invalid. Received: ", tag));
            }
            // dialog_star builds StarDialogBinding, while the star info dialog at 125 builds
            // ReportDialogBinding.
            case 124: {
                if ("layout/dialog_star_0".equals(tag)) {
                    return new StarDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_star is invalid. Received: ", tag));
            }
            // dialog_star_info builds ReportDialogBinding. See index 118 for the report dialog's
            // own class.
            case 125: {
                if ("layout/dialog_star_info_0".equals(tag)) {
                    return new ReportDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_star_info is invalid. Received: ", tag));
            }
            // dialog_story_line_question builds ClickableContentBinding, and the chat story item
            // at 55 builds StoryTipBinding.
            case 126: {
                if ("layout/dialog_story_line_question_0".equals(tag)) {
                    return new ClickableContentBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_story_line_question is invalid. Received: ", tag));
            }
            // dialog_tip_create_account builds LoginDialogBinding.
            case 127: {
                if ("layout/dialog_tip_create_account_0".equals(tag)) {
                    return new LoginDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_tip_create_account is invalid. Received: ", tag));
            }
            // dialog_unblock builds DialogUnblockBinding. See index 77 for the block dialog.
            case 128: {
                if ("layout/dialog_unblock_0".equals(tag)) {
                    return new DialogUnblockBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_unblock is invalid. Received: ", tag));
            }
            // dialog_verify builds DialogVerifyBinding.
            case 129: {
                if ("layout/dialog_verify_0".equals(tag)) {
                    return new DialogVerifyBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_verify is invalid. Received: ", tag));
            }
            // dialog_video_chat_close builds ConfirmDialogBinding7, and dialog_video_insufficient
            // at 131 builds CloseConfirmDialogBinding.
            case 130: {
                if ("layout/dialog_video_chat_close_0".equals(tag)) {
                    return new ConfirmDialogBinding7(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_video_chat_close is invalid. Received: ", tag));
            }
            case 131: {
                if ("layout/dialog_video_insufficient_0".equals(tag)) {
                    return new CloseConfirmDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_video_insufficient is invalid. Received: ", tag));
            }
            // dialog_video_vip_subscribe builds VipDialogBinding2, its success dialog at 133
            // builds DialogVideoVipSubscribeSuccessBinding, and the subscription item at 300
            // builds SaveMoneyBinding2.
            case 132: {
                if ("layout/dialog_video_vip_subscribe_0".equals(tag)) {
                    return new VipDialogBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_video_vip_subscribe is invalid. Received: ", tag));
            }
            case 133: {
                if ("layout/dialog_video_vip_subscribe_success_0".equals(tag)) {
                    return new DialogVideoVipSubscribeSuccessBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_video_vip_subscribe_success is invalid. Received: ", tag));
            }
            // dialog_vip builds ViewPagerIndicatorBinding, while fragment_gift at 150 builds
            // PagerIndicatorBinding.
            case 134: {
                if ("layout/dialog_vip_0".equals(tag)) {
                    return new ViewPagerIndicatorBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_vip is invalid. Received: ", tag));
            }
            // dialog_vip_gift builds CoinsDialogBinding, which is different from CoinDialogBinding
            // at 74.
            case 135: {
                if ("layout/dialog_vip_gift_0".equals(tag)) {
                    return new CoinsDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_vip_gift is invalid. Received: ", tag));
            }
            // dialog_yes_no builds DialogBinding2.
            case 136: {
                if ("layout/dialog_yes_no_0".equals(tag)) {
                    return new DialogBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_yes_no is invalid. Received: ", tag));
            }
            // exit_fill_user_dialog builds ConfirmDialogBinding3.
            case 137: {
                if ("layout/exit_fill_user_dialog_0".equals(tag)) {
                    return new ConfirmDialogBinding3(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for exit_fill_user_dialog is invalid. Received: ", tag));
            }
            // feedback_tips builds FeedbackBinding2. See index 83 for the other feedback classes.
            case 138: {
                if ("layout/feedback_tips_0".equals(tag)) {
                    return new FeedbackBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for feedback_tips is invalid. Received: ", tag));
            }
            // fix_image_item builds CloseButtonBinding.
            case 139: {
                if ("layout/fix_image_item_0".equals(tag)) {
                    return new CloseButtonBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fix_image_item is invalid. Received: ", tag));
            }
            // Index 140 is reached because (140 - 1) / 50 = 2, the same arithmetic that sends any
            // index from 101 to 150 to this method.
            case 140: {
                if ("layout/fragment_anchor_list_0".equals(tag)) {
                    return new RecyclerEmptyBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_anchor_list is invalid. Received: ", tag));
            }
            // fragment_anchor_list_star builds OneRecyclerBinding, and its header at 177 builds
            // ShimmerBannerBinding.
            case 141: {
                if ("layout/fragment_anchor_list_star_0".equals(tag)) {
                    return new OneRecyclerBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_anchor_list_star is invalid. Received: ", tag));
            }
            // fragment_anchor_video builds FragmentAnchorVideoBinding, while
            // layout_anchor_video_locked at 220 builds ShopItemBinding.
            case 142: {
                if ("layout/fragment_anchor_video_0".equals(tag)) {
                    return new FragmentAnchorVideoBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_anchor_video is invalid. Received: ", tag));
            }
            // fragment_connecting builds UserCardBinding2, fragment_fake_connecting at 147 builds
            // CallingBinding, and qm_match_connecting at 267 builds ProfileCardBinding4.
            case 143: {
                if ("layout/fragment_connecting_0".equals(tag)) {
                    return new UserCardBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_connecting is invalid. Received: ", tag));
            }
            // fragment_conversation_list builds RecyclerRefreshBinding, and the row layout
            // item_conversation at 190 builds ChatListItemBinding.
            case 144: {
                if ("layout/fragment_conversation_list_0".equals(tag)) {
                    return new RecyclerRefreshBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_conversation_list is invalid. Received: ", tag));
            }
            // fragment_daily_report builds ContainerBinding3, and item_daily_report at 192 builds
            // TextPairBinding.
            case 145: {
                if ("layout/fragment_daily_report_0".equals(tag)) {
                    return new ContainerBinding3(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_daily_report is invalid. Received: ", tag));
            }
            // fragment_delete_account builds PointsInfoBinding. See index 11 for the activity of
            // the same name.
            case 146: {
                if ("layout/fragment_delete_account_0".equals(tag)) {
                    return new PointsInfoBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_delete_account is invalid. Received: ", tag));
            }
            // fragment_fake_connecting builds CallingBinding.
            case 147: {
                if ("layout/fragment_fake_connecting_0".equals(tag)) {
                    return new CallingBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_fake_connecting is invalid. Received: ", tag));
            }
            // fragment_friend_recommend_dialog builds RecyclerDialogBinding, and
            // recommend_item_layout at 271 builds GenderItemBinding.
            case 148: {
                if ("layout/fragment_friend_recommend_dialog_0".equals(tag)) {
                    return new RecyclerDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_friend_recommend_dialog is invalid. Received: ", tag));
            }
            // fragment_game_center builds GameCenterBinding.
            case 149: {
                if ("layout/fragment_game_center_0".equals(tag)) {
                    return new GameCenterBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_game_center is invalid. Received: ", tag));
            }
            // Index 150 is the last case of this helper, because (150 - 1) / 50 = 2. fragment_gift
            // builds PagerIndicatorBinding.
            case 150: {
                if ("layout/fragment_gift_0".equals(tag)) {
                    return new PagerIndicatorBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_gift is invalid. Received: ", tag));
            }
        }
        // Any index outside 101 to 150 reaches this return. From getDataBinder only that range
        // arrives, so null here means the helper was called directly with another value.
        return null;
    }

/*
 * Maps layout identifiers to the matching generated binding for each layout,
 * checking the layout tag and throwing when it does not match.
 */
    public static ViewDataBinding createBinderForLayout(DataBindingComponent component, View view, int layoutId, Object visitor) {
        // The fourth parameter holds the root view's tag despite its name, and it is compared
        // exactly as tag is in the other helpers. Indices 151 to 200 are handled here.
        switch (layoutId) {
            // Index 151 is first here, because (151 - 1) / 50 = 3. These cases name their classes
            // with full package names instead of imports, so moving a class between packages must
            // be edited in the case itself.
            case 151: {
                if ("layout/fragment_history_0".equals(visitor)) {
                    return new app.databinding.HistoryTabsBinding(view, component);
                }
                // The message is built through f_2 named through its import, which is the same
                // class the other helpers name in full as androidx.databinding.f_2.
                throw new IllegalArgumentException(f_2.c("The tag for fragment_history is invalid. Received: ",visitor));
            }
            // fragment_illegal_name builds ConfirmCancelBinding.
            case 152: {
                if ("layout/fragment_illegal_name_0".equals(visitor)) {
                    return new app.databinding.ConfirmCancelBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_illegal_name is invalid. Received: ",visitor));
            }
            // fragment_image builds ImageBinding2. See index 12 for ImageBinding3.
            case 153: {
                if ("layout/fragment_image_0".equals(visitor)) {
                    return new app.databinding.ImageBinding2(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_image is invalid. Received: ",visitor));
            }
            // fragment_live builds LiveVideoChatBinding. See index 20 for the activity of the same
            // name.
            case 154: {
                if ("layout/fragment_live_0".equals(visitor)) {
                    return new app.databinding.LiveVideoChatBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_live is invalid. Received: ",visitor));
            }
            // Index 155 builds FragmentMaintananceDialogBinding, spelled as the layout is, while
            // index 156 builds MaintenanceBinding. The two classes are distinct.
            case 155: {
                if ("layout/fragment_maintanance_dialog_0".equals(visitor)) {
                    return new app.databinding.FragmentMaintananceDialogBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_maintanance_dialog is invalid. Received: ",visitor));
            }
            case 156: {
                if ("layout/fragment_maintanance_prepare_dialog_0".equals(visitor)) {
                    return new app.databinding.MaintenanceBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_maintanance_prepare_dialog is invalid. Received: ",visitor));
            }
            // fragment_message_anchor builds ChatFragmentBinding, fragment_message_content at 158
            // builds ChatBinding, and fragment_messages at 159 builds MessagesTabBinding.
            case 157: {
                if ("layout/fragment_message_anchor_0".equals(visitor)) {
                    return new app.databinding.ChatFragmentBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_message_anchor is invalid. Received: ",visitor));
            }
            case 158: {
                if ("layout/fragment_message_content_0".equals(visitor)) {
                    return new app.databinding.ChatBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_message_content is invalid. Received: ",visitor));
            }
            case 159: {
                if ("layout/fragment_messages_0".equals(visitor)) {
                    return new app.databinding.MessagesTabBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_messages is invalid. Received: ",visitor));
            }
            // fragment_mine builds MineBinding, while item_mine at 201 builds ItemMineBindingImpl
            // from the binding package.
            case 160: {
                if ("layout/fragment_mine_0".equals(visitor)) {
                    return new app.databinding.MineBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_mine is invalid. Received: ",visitor));
            }
            // fragment_new_anchor_list builds HomeBinding. See index 24 for the home activity.
            case 161: {
                if ("layout/fragment_new_anchor_list_0".equals(visitor)) {
                    return new app.databinding.HomeBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_new_anchor_list is invalid. Received: ",visitor));
            }
            // This class comes from the package databinding, not app.databinding. The two packages
            // are only told apart by the qualified name written here.
            case 162: {
                if ("layout/fragment_pager_0".equals(visitor)) {
                    return new databinding.FragmentPagerBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_pager is invalid. Received: ",visitor));
            }
            // fragment_phone_bind_dialog builds ButtonCardBinding. The phone bind result layouts
            // at 231 to 233 use TipRequestBinding, TipRequestBindingImpl and RequestPromptBinding.
            case 163: {
                if ("layout/fragment_phone_bind_dialog_0".equals(visitor)) {
                    return new app.databinding.ButtonCardBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_phone_bind_dialog is invalid. Received: ",visitor));
            }
            // fragment_rank builds a class from the databinding package. Its detail at 165 builds
            // RankListBinding, and its switch at 166 builds RankTabsBinding.
            case 164: {
                if ("layout/fragment_rank_0".equals(visitor)) {
                    return new databinding.FragmentRankBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_rank is invalid. Received: ",visitor));
            }
            case 165: {
                if ("layout/fragment_rank_detail_0".equals(visitor)) {
                    return new app.databinding.RankListBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_rank_detail is invalid. Received: ",visitor));
            }
            case 166: {
                if ("layout/fragment_rank_switch_0".equals(visitor)) {
                    return new app.databinding.RankTabsBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_rank_switch is invalid. Received: ",visitor));
            }
            // fragment_sticker builds EmojiUnlockPagerBinding, while layout_emoji_unlock at 223
            // builds PayUnlockBinding.
            case 167: {
                if ("layout/fragment_sticker_0".equals(visitor)) {
                    return new app.databinding.EmojiUnlockPagerBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_sticker is invalid. Received: ",visitor));
            }
            // fragment_term_of_service_dialog builds CardScrollBinding.
            case 168: {
                if ("layout/fragment_term_of_service_dialog_0".equals(visitor)) {
                    return new app.databinding.CardScrollBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_term_of_service_dialog is invalid. Received: ",visitor));
            }
            // fragment_unlock_message builds FragmentUnlockMessageBinding.
            case 169: {
                if ("layout/fragment_unlock_message_0".equals(visitor)) {
                    return new app.databinding.FragmentUnlockMessageBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_unlock_message is invalid. Received: ",visitor));
            }
            // fragment_user_detail builds DetailPageBinding2, and fragment_user_edit at 171 builds
            // ProfileEditBinding2.
            case 170: {
                if ("layout/fragment_user_detail_0".equals(visitor)) {
                    return new app.databinding.DetailPageBinding2(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_user_detail is invalid. Received: ",visitor));
            }
            case 171: {
                if ("layout/fragment_user_edit_0".equals(visitor)) {
                    return new app.databinding.ProfileEditBinding2(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for fragment_user_edit is invalid. Received: ",visitor));
            }
            // Indices 172, 173 and 174 all build classes from the databinding package, named in
            // full.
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
            // free_invite_message_item builds InviteCardBinding. The empty-state layouts use
            // different classes: 176 a databinding-package class, 224 LayoutEmptyDataBindingImpl
            // and 313 ResultPromptBinding.
            case 175: {
                if ("layout/free_invite_message_item_0".equals(visitor)) {
                    return new app.databinding.InviteCardBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for free_invite_message_item is invalid. Received: ",visitor));
            }
            case 176: {
                if ("layout/free_message_empty_layout_0".equals(visitor)) {
                    return new databinding.FreeMessageEmptyLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for free_message_empty_layout is invalid. Received: ",visitor));
            }
            // header_anchor_list_star builds ShimmerBannerBinding. See index 38 for
            // ShimmerBinding3.
            case 177: {
                if ("layout/header_anchor_list_star_0".equals(visitor)) {
                    return new app.databinding.ShimmerBannerBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for header_anchor_list_star is invalid. Received: ",visitor));
            }
            // image_crop_layout builds ImageCropActivityBinding.
            case 178: {
                if ("layout/image_crop_layout_0".equals(visitor)) {
                    return new app.databinding.ImageCropActivityBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for image_crop_layout is invalid. Received: ",visitor));
            }
            // inapp_include builds CoinsBinding. CoinsPageBinding at 7 and CoinsDialogBinding at
            // 135 are separate classes.
            case 179: {
                if ("layout/inapp_include_0".equals(visitor)) {
                    return new app.databinding.CoinsBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for inapp_include is invalid. Received: ",visitor));
            }
            // invoke_item_layout builds PayOptionBinding, while pment_invoke_layout at 255 builds
            // CoinVipBinding.
            case 180: {
                if ("layout/invoke_item_layout_0".equals(visitor)) {
                    return new app.databinding.PayOptionBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for invoke_item_layout is invalid. Received: ",visitor));
            }
            // item_about_us_view builds ItemAboutUsViewBinding, and activity_about_us at 1 builds
            // AboutUsBinding.
            case 181: {
                if ("layout/item_about_us_view_0".equals(visitor)) {
                    return new app.databinding.ItemAboutUsViewBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_about_us_view is invalid. Received: ",visitor));
            }
            // item_blocked_user and item_cancel_subscribe at 183 build classes named after their
            // layouts.
            case 182: {
                if ("layout/item_blocked_user_0".equals(visitor)) {
                    return new app.databinding.ItemBlockedUserBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_blocked_user is invalid. Received: ",visitor));
            }
            case 183: {
                if ("layout/item_cancel_subscribe_0".equals(visitor)) {
                    return new app.databinding.ItemCancelSubscribeBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_cancel_subscribe is invalid. Received: ",visitor));
            }
            // item_charm_rank builds RankAnchorItemBinding, and item_charming_rank_top at 185
            // builds a databinding-package class. The rich rank rows at 208 and 209 use
            // RankItemBinding2 and RankItemBinding4.
            case 184: {
                if ("layout/item_charm_rank_0".equals(visitor)) {
                    return new app.databinding.RankAnchorItemBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_charm_rank is invalid. Received: ",visitor));
            }
            case 185: {
                if ("layout/item_charming_rank_top_0".equals(visitor)) {
                    return new databinding.ItemCharmingRankTopBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_charming_rank_top is invalid. Received: ",visitor));
            }
            // The footers use different numbered classes: 186 ChatInputBinding5, 187
            // ChatInputBinding and 189 ChatInputBinding2. video_message_input at 288 builds
            // ChatInputBinding3.
            case 186: {
                if ("layout/item_chat_anchor_footer_0".equals(visitor)) {
                    return new app.databinding.ChatInputBinding5(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_chat_anchor_footer is invalid. Received: ",visitor));
            }
            case 187: {
                if ("layout/item_chat_footer_0".equals(visitor)) {
                    return new app.databinding.ChatInputBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_chat_footer is invalid. Received: ",visitor));
            }
            // item_chat_header builds AnchorCoinsBinding, not ChatHeaderBinding, which belongs to
            // activity_game at 15.
            case 188: {
                if ("layout/item_chat_header_0".equals(visitor)) {
                    return new app.databinding.AnchorCoinsBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_chat_header is invalid. Received: ",visitor));
            }
            case 189: {
                if ("layout/item_chat_office_footer_0".equals(visitor)) {
                    return new app.databinding.ChatInputBinding2(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_chat_office_footer is invalid. Received: ",visitor));
            }
            // item_conversation builds ChatListItemBinding.
            case 190: {
                if ("layout/item_conversation_0".equals(visitor)) {
                    return new app.databinding.ChatListItemBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_conversation is invalid. Received: ",visitor));
            }
            // item_custom_tab builds a databinding-package class. custom_toolbar_view at 70 builds
            // TabLayoutBinding2.
            case 191: {
                if ("layout/item_custom_tab_0".equals(visitor)) {
                    return new databinding.ItemCustomTabBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_custom_tab is invalid. Received: ",visitor));
            }
            // item_daily_report builds TextPairBinding.
            case 192: {
                if ("layout/item_daily_report_0".equals(visitor)) {
                    return new app.databinding.TextPairBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_daily_report is invalid. Received: ",visitor));
            }
            // item_follow builds a databinding-package class, while FollowItemBinding is built for
            // view_chat_bar at 308.
            case 193: {
                if ("layout/item_follow_0".equals(visitor)) {
                    return new databinding.ItemFollowBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_follow is invalid. Received: ",visitor));
            }
            // item_gift builds RecyclerBinding3. The other recycler variants are 5 at 250, 6 at
            // 225 and 8 at 254.
            case 194: {
                if ("layout/item_gift_0".equals(visitor)) {
                    return new app.databinding.RecyclerBinding3(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_gift is invalid. Received: ",visitor));
            }
            // item_greet_anchor_info builds AnchorOnlineItemBinding, and item_recent_pay_user at
            // 207 builds AnchorOnlineBinding.
            case 195: {
                if ("layout/item_greet_anchor_info_0".equals(visitor)) {
                    return new app.databinding.AnchorOnlineItemBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_greet_anchor_info is invalid. Received: ",visitor));
            }
            // item_head builds ItemHeadBinding.
            case 196: {
                if ("layout/item_head_0".equals(visitor)) {
                    return new app.databinding.ItemHeadBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_head is invalid. Received: ",visitor));
            }
            // item_language_header builds LanguageItemBinding, and item_language_more at 198
            // builds LanguageItemBinding2.
            case 197: {
                if ("layout/item_language_header_0".equals(visitor)) {
                    return new app.databinding.LanguageItemBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_language_header is invalid. Received: ",visitor));
            }
            case 198: {
                if ("layout/item_language_more_0".equals(visitor)) {
                    return new app.databinding.LanguageItemBinding2(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_language_more is invalid. Received: ",visitor));
            }
            // item_message_divice builds SingleTextBinding8. The other single-text variants are 2
            // at 245 and 6 at 253.
            case 199: {
                if ("layout/item_message_divice_0".equals(visitor)) {
                    return new app.databinding.SingleTextBinding8(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_message_divice is invalid. Received: ",visitor));
            }
            // Index 200 is the last case of this helper, because (200 - 1) / 50 = 3.
            // item_message_load builds SendingProgressBinding.
            case 200: {
                if ("layout/item_message_load_0".equals(visitor)) {
                    return new app.databinding.SendingProgressBinding(view, component);
                }
                throw new IllegalArgumentException(f_2.c("The tag for item_message_load is invalid. Received: ",visitor));
            }
        }
        // Any index outside 151 to 200 falls through to null.
        return null;
    }

/**
 * Maps a layout id and its root view to the matching binding class. Each branch accepts only the
 * single tag ending in "_0", so a root view carrying any other suffix for the same layout is
 * rejected.
 */
    // Creates the binding for layout ids 201..250 after checking the root view's tag.
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
        // The cases in this switch have no braces and no break. None falls through, because each
        // case ends in either a return or a throw.
        switch (layoutId) {
            // Index 201 is first here, because (201 - 1) / 50 = 4. ItemMineBindingImpl comes from
            // the binding package through its import.
            case 201:
                if("layout/item_mine_0".equals(tag)) {
                    return new ItemMineBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_mine is invalid. Received: ", tag));
            // item_permission builds RelativeLabelBinding.
            case 202:
                if("layout/item_permission_0".equals(tag)) {
                    return new RelativeLabelBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_permission is invalid. Received: ", tag));
            // The class name repeats Binding, matching the layout name item_phone_binding. It is
            // imported from the binding package.
            case 203:
                if("layout/item_phone_binding_0".equals(tag)) {
                    return new ItemPhoneBindingBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_phone_binding is invalid. Received: ", tag));
            // item_radio builds RadioItemBinding2.
            case 204:
                if("layout/item_radio_0".equals(tag)) {
                    return new RadioItemBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_radio is invalid. Received: ", tag));
            // item_received_gift builds GiftCountBinding, while view_received_gifts at 324 builds
            // GiftsBinding.
            case 205:
                if("layout/item_received_gift_0".equals(tag)) {
                    return new GiftCountBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_received_gift is invalid. Received: ", tag));
            // item_recent_pay builds ItemRecentPayBindingImpl, while item_recent_pay_user at 207
            // builds AnchorOnlineBinding. Similar names, separate classes.
            case 206:
                if("layout/item_recent_pay_0".equals(tag)) {
                    return new ItemRecentPayBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_recent_pay is invalid. Received: ", tag));
            case 207:
                if("layout/item_recent_pay_user_0".equals(tag)) {
                    return new AnchorOnlineBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_recent_pay_user is invalid. Received: ", tag));
            // item_rich_rank builds RankItemBinding2, and item_rich_rank_top at 209 builds
            // RankItemBinding4.
            case 208:
                if("layout/item_rich_rank_0".equals(tag)) {
                    return new RankItemBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_rich_rank is invalid. Received: ", tag));
            case 209:
                if("layout/item_rich_rank_top_0".equals(tag)) {
                    return new RankItemBinding4(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_rich_rank_top is invalid. Received: ", tag));
            // item_select_country builds CountryBinding. See index 36 for the country selection
            // screen.
            case 210:
                if("layout/item_select_country_0".equals(tag)) {
                    return new CountryBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_select_country is invalid. Received: ", tag));
            // ItemSettingViewBindingImpl is imported from app.databinding, while several other
            // Impl classes in this switch come from the binding package. Check the import when
            // moving one of them.
            case 211:
                if("layout/item_setting_view_0".equals(tag)) {
                    return new ItemSettingViewBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_setting_view is invalid. Received: ", tag));
            // item_sticker_image builds ImageOnlyBinding. sticker_item at 274 builds
            // StickerItemBindingImpl, and video_sticker_item at 298 builds ImageProgressBinding.
            case 212:
                if("layout/item_sticker_image_0".equals(tag)) {
                    return new ImageOnlyBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_sticker_image is invalid. Received: ", tag));
            // item_text builds IconTextBinding2.
            case 213:
                if("layout/item_text_0".equals(tag)) {
                    return new IconTextBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_text is invalid. Received: ", tag));
            // item_time_line builds TitleTextBinding.
            case 214:
                if("layout/item_time_line_0".equals(tag)) {
                    return new TitleTextBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_time_line is invalid. Received: ", tag));
            // item_user_banner builds PhotoPlayBinding, and item_user_info at 216 builds
            // UserProfileBinding.
            case 215:
                if("layout/item_user_banner_0".equals(tag)) {
                    return new PhotoPlayBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_user_banner is invalid. Received: ", tag));
            case 216:
                if("layout/item_user_info_0".equals(tag)) {
                    return new UserProfileBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_user_info is invalid. Received: ", tag));
            // item_video_history builds AnchorVipItemBinding. See index 151 for fragment_history.
            case 217:
                if("layout/item_video_history_0".equals(tag)) {
                    return new AnchorVipItemBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_video_history is invalid. Received: ", tag));
            // item_web_jump builds ItemWebJumpBindingImpl from the binding package.
            case 218:
                if("layout/item_web_jump_0".equals(tag)) {
                    return new ItemWebJumpBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for item_web_jump is invalid. Received: ", tag));
            // layout_anchor_sms_status builds LayoutAnchorSmsStatusBindingImpl from the binding
            // package.
            case 219:
                if("layout/layout_anchor_sms_status_0".equals(tag)) {
                    return new LayoutAnchorSmsStatusBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_anchor_sms_status is invalid. Received: ", tag));
            // layout_anchor_video_locked builds ShopItemBinding.
            case 220:
                if("layout/layout_anchor_video_locked_0".equals(tag)) {
                    return new ShopItemBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_anchor_video_locked is invalid. Received: ", tag));
            // layout_billing_progress builds ProgressBinding. See index 76 for the billing
            // progress dialog.
            case 221:
                if("layout/layout_billing_progress_0".equals(tag)) {
                    return new ProgressBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_billing_progress is invalid. Received: ", tag));
            // layout_create_order_failed builds DialogMessageBinding, which is different from
            // MessageDialogBinding at 97.
            case 222:
                if("layout/layout_create_order_failed_0".equals(tag)) {
                    return new DialogMessageBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_create_order_failed is invalid. Received: ", tag));
            // layout_emoji_unlock builds PayUnlockBinding.
            case 223:
                if("layout/layout_emoji_unlock_0".equals(tag)) {
                    return new PayUnlockBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_emoji_unlock is invalid. Received: ", tag));
            // layout_empty_data builds LayoutEmptyDataBindingImpl from the binding package.
            case 224:
                if("layout/layout_empty_data_0".equals(tag)) {
                    return new LayoutEmptyDataBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_empty_data is invalid. Received: ", tag));
            // layout_home_tab builds RecyclerBinding6.
            case 225:
                if("layout/layout_home_tab_0".equals(tag)) {
                    return new RecyclerBinding6(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_home_tab is invalid. Received: ", tag));
            // layout_main_entry_first_show builds LayoutMainEntryFirstShowBindingImpl, and
            // layout_main_entry_icon at 227 builds ChatEntryBinding3.
            case 226:
                if("layout/layout_main_entry_first_show_0".equals(tag)) {
                    return new LayoutMainEntryFirstShowBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_main_entry_first_show is invalid. Received: ", tag));
            case 227:
                if("layout/layout_main_entry_icon_0".equals(tag)) {
                    return new ChatEntryBinding3(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_main_entry_icon is invalid. Received: ", tag));
            // layout_message_chat_entry_icon builds ChatTipBinding, and
            // layout_video_chat_entry_icon at 238 builds ChatTipBinding2.
            case 228:
                if("layout/layout_message_chat_entry_icon_0".equals(tag)) {
                    return new ChatTipBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_message_chat_entry_icon is invalid. Received: ", tag));
            // layout_message_gift builds GiftPanelBinding, and video_gifts at 287 builds
            // GiftPanelBinding2.
            case 229:
                if("layout/layout_message_gift_0".equals(tag)) {
                    return new GiftPanelBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_message_gift is invalid. Received: ", tag));
            // layout_multi_payment_item builds LayoutMultiPaymentItemBindingImpl. See index 101
            // for the dialog that shares the name.
            case 230:
                if("layout/layout_multi_payment_item_0".equals(tag)) {
                    return new LayoutMultiPaymentItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_multi_payment_item is invalid. Received: ", tag));
            // The failed result builds TipRequestBinding, while the success result at 232 builds
            // TipRequestBindingImpl. The Impl and non-Impl classes are separate and serve
            // different layouts.
            case 231:
                if("layout/layout_phone_bind_failed_0".equals(tag)) {
                    return new TipRequestBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_phone_bind_failed is invalid. Received: ", tag));
            case 232:
                if("layout/layout_phone_bind_success_0".equals(tag)) {
                    return new TipRequestBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_phone_bind_success is invalid. Received: ", tag));
            // layout_phone_bind_warning builds RequestPromptBinding.
            case 233:
                if("layout/layout_phone_bind_warning_0".equals(tag)) {
                    return new RequestPromptBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_phone_bind_warning is invalid. Received: ", tag));
            // layout_qc_home builds QuickMatchBinding2. See index 31 for activity_qc_home.
            case 234:
                if("layout/layout_qc_home_0".equals(tag)) {
                    return new QuickMatchBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_qc_home is invalid. Received: ", tag));
            // layout_rank_type builds TabBinding.
            case 235:
                if("layout/layout_rank_type_0".equals(tag)) {
                    return new TabBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_rank_type is invalid. Received: ", tag));
            // layout_show_support builds ScreenShotBinding.
            case 236:
                if("layout/layout_show_support_0".equals(tag)) {
                    return new ScreenShotBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_show_support is invalid. Received: ", tag));
            // layout_user builds ProfileCardBinding3, and qm_match_connecting at 267 builds
            // ProfileCardBinding4.
            case 237:
                if("layout/layout_user_0".equals(tag)) {
                    return new ProfileCardBinding3(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_user is invalid. Received: ", tag));
            // layout_video_chat_entry_icon builds ChatTipBinding2. See index 228.
            case 238:
                if("layout/layout_video_chat_entry_icon_0".equals(tag)) {
                    return new ChatTipBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for layout_video_chat_entry_icon is invalid. Received: ", tag));
            // learn_more_content builds ConfirmButtonBinding2, and learn_more_content_no_title at
            // 240 builds LearnMoreContentNoTitleBindingImpl, imported from app.databinding.
            case 239:
                if("layout/learn_more_content_0".equals(tag)) {
                    return new ConfirmButtonBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for learn_more_content is invalid. Received: ", tag));
            case 240:
                if("layout/learn_more_content_no_title_0".equals(tag)) {
                    return new LearnMoreContentNoTitleBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for learn_more_content_no_title is invalid. Received: ", tag));
            // load_item builds RoundedImageBinding, while loading_layout at 242 builds
            // LoadingLayoutBindingImpl from the binding package.
            case 241:
                if("layout/load_item_0".equals(tag)) {
                    return new RoundedImageBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for load_item is invalid. Received: ", tag));
            case 242:
                if("layout/loading_layout_0".equals(tag)) {
                    return new LoadingLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for loading_layout is invalid. Received: ", tag));
            // luck_item_view builds AwardBinding. See index 22 for the draw screen.
            case 243:
                if("layout/luck_item_view_0".equals(tag)) {
                    return new AwardBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for luck_item_view is invalid. Received: ", tag));
            // match_anchor_layout builds AnchorItemBinding, match_des_layout at 245 builds
            // SingleTextBinding2, and match_layout at 246 builds RandomMatchBinding.
            case 244:
                if("layout/match_anchor_layout_0".equals(tag)) {
                    return new AnchorItemBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for match_anchor_layout is invalid. Received: ", tag));
            case 245:
                if("layout/match_des_layout_0".equals(tag)) {
                    return new SingleTextBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for match_des_layout is invalid. Received: ", tag));
            case 246:
                if("layout/match_layout_0".equals(tag)) {
                    return new RandomMatchBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for match_layout is invalid. Received: ", tag));
            // message_header builds MessageHeaderBindingImpl, message_pricing_layout at 248 builds
            // MessagePricingLayoutBindingImpl, and message_sku_item at 249 builds
            // CoinPurchaseBinding.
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
                    return new CoinPurchaseBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for message_sku_item is invalid. Received: ", tag));
            // Index 250 is the last case here, because (250 - 1) / 50 = 4. messages_coin_recharge
            // builds RecyclerBinding5.
            case 250:
                if("layout/messages_coin_recharge_0".equals(tag)) {
                    return new RecyclerBinding5(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for messages_coin_recharge is invalid. Received: ", tag));
        }
        // Any index outside 201 to 250 falls through to null.
        return null;
    }

    /**
     * Covers indices 251 to 300 with the tag test inverted: a mismatched tag throws first, and the
     * constructor is reached only after the check passes. The outcome is the same as in the other
     * helpers.
     */
    public static ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // As in the other helpers, the switch value is the compact index, so a raw resource id
        // yields null.
        switch (layoutId) {
            // Index 251 is first here, because (251 - 1) / 50 = 5. migrate_dialog builds
            // MigrateDialogBinding.
            case 251:
                if (!"layout/migrate_dialog_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for migrate_dialog is invalid. Received: ", tag));
                return new MigrateDialogBinding(view, bindingComponent);
            // multi_payment_detail_item builds MatchItemBinding, although the class name suggests
            // the match layouts at 266 to 268.
            case 252:
                if (!"layout/multi_payment_detail_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for multi_payment_detail_item is invalid. Received: ", tag));
                return new MatchItemBinding(view, bindingComponent);
            // pick_gallery_dialog_item builds SingleTextBinding6, and pick_gallery_layout at 254
            // builds RecyclerBinding8.
            case 253:
                if (!"layout/pick_gallery_dialog_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pick_gallery_dialog_item is invalid. Received: ", tag));
                return new SingleTextBinding6(view, bindingComponent);
            case 254:
                if (!"layout/pick_gallery_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pick_gallery_layout is invalid. Received: ", tag));
                return new RecyclerBinding8(view, bindingComponent);
            // pment_invoke_layout builds CoinVipBinding.
            case 255:
                if (!"layout/pment_invoke_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pment_invoke_layout is invalid. Received: ", tag));
                return new CoinVipBinding(view, bindingComponent);
            // pop_auto_renewal_tips builds AutoRenewalTipBinding.
            case 256:
                if (!"layout/pop_auto_renewal_tips_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pop_auto_renewal_tips is invalid. Received: ", tag));
                return new AutoRenewalTipBinding(view, bindingComponent);
            // popwindow_delete_conversation builds SingleFrameBinding, and
            // popwindow_message_long_click at 258 builds RecyclerListBinding.
            case 257:
                if (!"layout/popwindow_delete_conversation_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for popwindow_delete_conversation is invalid. Received: ", tag));
                return new SingleFrameBinding(view, bindingComponent);
            case 258:
                if (!"layout/popwindow_message_long_click_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for popwindow_message_long_click is invalid. Received: ", tag));
                return new RecyclerListBinding(view, bindingComponent);
            // pre_payment_dialog_layout builds CoinShopBinding, and its item at 260 builds
            // PayItemBinding.
            case 259:
                if (!"layout/pre_payment_dialog_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pre_payment_dialog_layout is invalid. Received: ", tag));
                return new CoinShopBinding(view, bindingComponent);
            case 260:
                if (!"layout/pre_payment_item_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for pre_payment_item_layout is invalid. Received: ", tag));
                return new PayItemBinding(view, bindingComponent);
            // The two bottom bar states are separate layouts: the default at 261 builds
            // BecomePrimeBinding, and the paying state at 262 builds BecomePrimeBinding2.
            case 261:
                if (!"layout/prime_activity_bottom_default_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_activity_bottom_default is invalid. Received: ", tag));
                return new BecomePrimeBinding(view, bindingComponent);
            case 262:
                if (!"layout/prime_activity_bottom_paying_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_activity_bottom_paying is invalid. Received: ", tag));
                return new BecomePrimeBinding2(view, bindingComponent);
            // prime_dialog_layout builds PrimeDialogBinding2.
            case 263:
                if (!"layout/prime_dialog_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_dialog_layout is invalid. Received: ", tag));
                return new PrimeDialogBinding2(view, bindingComponent);
            // prime_list_item_layout builds BenefitItemBinding.
            case 264:
                if (!"layout/prime_list_item_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_list_item_layout is invalid. Received: ", tag));
                return new BenefitItemBinding(view, bindingComponent);
            // prime_user_card_layout builds PrimeUserBinding.
            case 265:
                if (!"layout/prime_user_card_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for prime_user_card_layout is invalid. Received: ", tag));
                return new PrimeUserBinding(view, bindingComponent);
            // The quick match states use three classes: 266 MatchLayoutBinding, 267
            // ProfileCardBinding4 and 268 MatchLoadingBinding.
            case 266:
                if (!"layout/qm_match_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for qm_match is invalid. Received: ", tag));
                return new MatchLayoutBinding(view, bindingComponent);
            case 267:
                if (!"layout/qm_match_connecting_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for qm_match_connecting is invalid. Received: ", tag));
                return new ProfileCardBinding4(view, bindingComponent);
            case 268:
                if (!"layout/qm_match_loading_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for qm_match_loading is invalid. Received: ", tag));
                return new MatchLoadingBinding(view, bindingComponent);
            // radio_group_profile builds CitySelectBinding. See index 35 for the city selection
            // activity.
            case 269:
                if (!"layout/radio_group_profile_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for radio_group_profile is invalid. Received: ", tag));
                return new CitySelectBinding(view, bindingComponent);
            // rating_dialog builds RatingDialogBinding. See index 111 for the other rating
            // dialogs.
            case 270:
                if (!"layout/rating_dialog_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for rating_dialog is invalid. Received: ", tag));
                return new RatingDialogBinding(view, bindingComponent);
            // recommend_item_layout builds GenderItemBinding.
            case 271:
                if (!"layout/recommend_item_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for recommend_item_layout is invalid. Received: ", tag));
                return new GenderItemBinding(view, bindingComponent);
            // select_p_fragment builds PayBinding.
            case 272:
                if (!"layout/select_p_fragment_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for select_p_fragment is invalid. Received: ", tag));
                return new PayBinding(view, bindingComponent);
            // skuitem_flag_view builds SaveStatsBinding.
            case 273:
                if (!"layout/skuitem_flag_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for skuitem_flag_view is invalid. Received: ", tag));
                return new SaveStatsBinding(view, bindingComponent);
            // sticker_item builds StickerItemBindingImpl, imported from app.databinding.
            case 274:
                if (!"layout/sticker_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for sticker_item is invalid. Received: ", tag));
                return new StickerItemBindingImpl(view, bindingComponent);
            // sticker_layout builds BeautyStickerBinding2, while video_stickers at 299 builds
            // BeautyStickerBinding.
            case 275:
                if (!"layout/sticker_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for sticker_layout is invalid. Received: ", tag));
                return new BeautyStickerBinding2(view, bindingComponent);
            // tab_sticker builds CategoryIconBinding, and tab_video_emoji at 277 builds
            // EmojiTabBinding.
            case 276:
                if (!"layout/tab_sticker_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for tab_sticker is invalid. Received: ", tag));
                return new CategoryIconBinding(view, bindingComponent);
            case 277:
                if (!"layout/tab_video_emoji_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for tab_video_emoji is invalid. Received: ", tag));
                return new EmojiTabBinding(view, bindingComponent);
            // toast builds TextItemBinding.
            case 278:
                if (!"layout/toast_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for toast is invalid. Received: ", tag));
                return new TextItemBinding(view, bindingComponent);
            // toolbar builds TitleBarBinding, and toolbar_detail at 280 builds TitleBarBinding2.
            case 279:
                if (!"layout/toolbar_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for toolbar is invalid. Received: ", tag));
                return new TitleBarBinding(view, bindingComponent);
            case 280:
                if (!"layout/toolbar_detail_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for toolbar_detail is invalid. Received: ", tag));
                return new TitleBarBinding2(view, bindingComponent);
            // Indices 281 and 282 build AppInfoBinding and BackupBinding. See index 40 for their
            // host screen.
            case 281:
                if (!"layout/upi_item_select_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for upi_item_select_layout is invalid. Received: ", tag));
                return new AppInfoBinding(view, bindingComponent);
            case 282:
                if (!"layout/upi_pay_fragment_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for upi_pay_fragment is invalid. Received: ", tag));
                return new BackupBinding(view, bindingComponent);
            // user_info_webview_layout builds BillingWebBinding. webview_layout at 338 builds
            // BillingWebBinding2.
            case 283:
                if (!"layout/user_info_webview_layout_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for user_info_webview_layout is invalid. Received: ", tag));
                return new BillingWebBinding(view, bindingComponent);
            // video_beauty builds BeautyScreenBinding. See index 44.
            case 284:
                if (!"layout/video_beauty_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_beauty is invalid. Received: ", tag));
                return new BeautyScreenBinding(view, bindingComponent);
            // video_emoji_item builds ThumbItemBinding, and video_emojis at 286 builds
            // TabPagerBinding3.
            case 285:
                if (!"layout/video_emoji_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_emoji_item is invalid. Received: ", tag));
                return new ThumbItemBinding(view, bindingComponent);
            case 286:
                if (!"layout/video_emojis_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_emojis is invalid. Received: ", tag));
                return new TabPagerBinding3(view, bindingComponent);
            // video_gifts builds GiftPanelBinding2. See index 229.
            case 287:
                if (!"layout/video_gifts_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_gifts is invalid. Received: ", tag));
                return new GiftPanelBinding2(view, bindingComponent);
            // video_message_input builds ChatInputBinding3.
            case 288:
                if (!"layout/video_message_input_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_message_input is invalid. Received: ", tag));
                return new ChatInputBinding3(view, bindingComponent);
            // video_prop_item builds ProgressItemBinding.
            case 289:
                if (!"layout/video_prop_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_prop_item is invalid. Received: ", tag));
                return new ProgressItemBinding(view, bindingComponent);
            // The received video items 290 to 292 build EmojiBinding, GiftOriginBinding and
            // ChatUserBinding. The sent items 294 to 296 build EmojiAvatarBinding, GiftItemBinding
            // and AvatarBinding5.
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
            // video_recharge builds VideoRechargeBinding.
            case 293:
                if (!"layout/video_recharge_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_recharge is invalid. Received: ", tag));
                return new VideoRechargeBinding(view, bindingComponent);
            // The sent emoji item builds EmojiAvatarBinding. See index 290 for the received one.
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
            // video_sku_item builds PurchaseItemBinding.
            case 297:
                if (!"layout/video_sku_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_sku_item is invalid. Received: ", tag));
                return new PurchaseItemBinding(view, bindingComponent);
            // video_sticker_item builds ImageProgressBinding.
            case 298:
                if (!"layout/video_sticker_item_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_sticker_item is invalid. Received: ", tag));
                return new ImageProgressBinding(view, bindingComponent);
            // video_stickers builds BeautyStickerBinding. See index 275.
            case 299:
                if (!"layout/video_stickers_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_stickers is invalid. Received: ", tag));
                return new BeautyStickerBinding(view, bindingComponent);
            // Index 300 is the last case here, because (300 - 1) / 50 = 5. The subscription item
            // builds SaveMoneyBinding2.
            case 300:
                if (!"layout/video_vip_subscribe_item_view_0".equals(tag))
                    throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_vip_subscribe_item_view is invalid. Received: ", tag));
                return new SaveMoneyBinding2(view, bindingComponent);
        }
        // Any index outside 251 to 300 falls through to null.
        return null;
    }

  /**
   * The named indices for block 6 follow the layoutIds block in order. As static final ints set
   * from literals they are compile-time constants, so they can serve as the case labels in
   * createViewBinding. Each must equal the value stored for its layout.
   */
  private static final int LAYOUT_VIDEOWIDGETSFRAGMENT = 301;

  private static final int LAYOUT_VIEWACTIVITYPAGE = 302;

  /**
   * view_alarm is 303. Its binding class differs only by letter case from the one for
   * view_count_down at 311.
   */
  private static final int LAYOUT_VIEWALARM = 303;

  private static final int LAYOUT_VIEWALBUM = 304;

  private static final int LAYOUT_VIEWALBUMIMAGE = 305;

  private static final int LAYOUT_VIEWALBUMVIDEO = 306;

  private static final int LAYOUT_VIEWBUYCOINS = 307;

  private static final int LAYOUT_VIEWCHATBAR = 308;

  private static final int LAYOUT_VIEWCITYGROUP = 309;

  private static final int LAYOUT_VIEWCOINSNUMBER = 310;

  /**
   * view_count_down is 311.
   */
  private static final int LAYOUT_VIEWCOUNTDOWN = 311;

  private static final int LAYOUT_VIEWDETAILVIDEO = 312;

  private static final int LAYOUT_VIEWEMPTY = 313;

  private static final int LAYOUT_VIEWIMAGEVIEW = 314;

  private static final int LAYOUT_VIEWITEMCLOUDANCHOR = 315;

  private static final int LAYOUT_VIEWITEMDIALOGRECHARGE = 316;

  private static final int LAYOUT_VIEWITEMLIVEDIALOGRECHARGE = 317;

  private static final int LAYOUT_VIEWITEMLIVESUGGESTRECHARGE = 318;

  private static final int LAYOUT_VIEWITEMVIP = 319;

  private static final int LAYOUT_VIEWMESSAGESTICKER = 320;

  private static final int LAYOUT_VIEWMGRMESSAGEITEM = 321;

  private static final int LAYOUT_VIEWNOTVIP = 322;

  private static final int LAYOUT_VIEWPAYHELP = 323;

  private static final int LAYOUT_VIEWRECEIVEDGIFTS = 324;

  private static final int LAYOUT_VIEWRECYCLER = 325;

  private static final int LAYOUT_VIEWSENDSTATE = 326;

  private static final int LAYOUT_VIEWSMSCOUNTDOWN = 327;

  private static final int LAYOUT_VIEWSTATUSITEM = 328;

  private static final int LAYOUT_VIEWTOPFANS = 329;

  private static final int LAYOUT_VIEWTRANSLATIONSTATE = 330;

  /**
   * view_trumpet_queue is 331, the only index in this block with two accepted tags.
   */
  private static final int LAYOUT_VIEWTRUMPETQUEUE = 331;

  private static final int LAYOUT_VIEWUSERITEM = 332;

  private static final int LAYOUT_VIEWUSERITEMHINT = 333;

  private static final int LAYOUT_VIEWVIP = 334;

  private static final int LAYOUT_VIEWVIPPRICE = 335;

  private static final int LAYOUT_VIPVIEWPAGERITEM = 336;

  private static final int LAYOUT_WEBPAYMENTLAYOUT = 337;

  private static final int LAYOUT_WEBVIEWLAYOUT = 338;

  /**
   * 339 is the highest index. An index above it would fall into the default branch of
   * createViewBinding.
   */
  private static final int LAYOUT_WORKREPORTINDEXITEM = 339;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(339);

  // Creates the binding for the localized layout ids 301 to 339 after checking the view's tag.
  public static ViewDataBinding createViewBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch compares against the named constants. A value that equals none of them, including
    // any raw resource id, reaches default and returns null.
    switch(localizedLayoutId) {
      // Index 301 opens block 6, because (301 - 1) / 50 = 6. video_widgets_fragment builds
      // BannerPagerBinding.
      case  LAYOUT_VIDEOWIDGETSFRAGMENT: {
        if ("layout/video_widgets_fragment_0".equals(tag)) {
          return new BannerPagerBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_widgets_fragment is invalid. Received: ", tag));
      }
      // view_activity_page builds GameHeaderBinding, while activity_activity_page at 2 builds
      // HeaderBinding.
      case  LAYOUT_VIEWACTIVITYPAGE: {
        if ("layout/view_activity_page_0".equals(tag)) {
          return new GameHeaderBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_activity_page is invalid. Received: ", tag));
      }
      // view_alarm builds CountDownBinding, and view_count_down at 311 builds CountdownBinding.
      // Java class names are case-sensitive, so these are two distinct classes.
      case  LAYOUT_VIEWALARM: {
        if ("layout/view_alarm_0".equals(tag)) {
          return new CountDownBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_alarm is invalid. Received: ", tag));
      }
      // view_album builds TagsBinding, and view_city_group at 309 builds TagsBinding2.
      case  LAYOUT_VIEWALBUM: {
        if ("layout/view_album_0".equals(tag)) {
          return new TagsBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_album is invalid. Received: ", tag));
      }
      // view_album_image builds AlbumCoverBinding2, view_album_video at 306 builds
      // AlbumLockBinding, and view_detail_video at 312 builds the unnumbered AlbumCoverBinding.
      case  LAYOUT_VIEWALBUMIMAGE: {
        if ("layout/view_album_image_0".equals(tag)) {
          return new AlbumCoverBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_album_image is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALBUMVIDEO: {
        if ("layout/view_album_video_0".equals(tag)) {
          return new AlbumLockBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_album_video is invalid. Received: ", tag));
      }
      // view_buy_coins builds SkuItemBinding7. The other SKU variants are 2 at 316, 3 at 318, 5 at
      // 319 and 9 at 335.
      case  LAYOUT_VIEWBUYCOINS: {
        if ("layout/view_buy_coins_0".equals(tag)) {
          return new SkuItemBinding7(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_buy_coins is invalid. Received: ", tag));
      }
      // view_chat_bar builds FollowItemBinding. See index 193 for item_follow.
      case  LAYOUT_VIEWCHATBAR: {
        if ("layout/view_chat_bar_0".equals(tag)) {
          return new FollowItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_chat_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCITYGROUP: {
        if ("layout/view_city_group_0".equals(tag)) {
          return new TagsBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_city_group is invalid. Received: ", tag));
      }
      // view_coins_number builds CoinItemBinding.
      case  LAYOUT_VIEWCOINSNUMBER: {
        if ("layout/view_coins_number_0".equals(tag)) {
          return new CoinItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_coins_number is invalid. Received: ", tag));
      }
      // view_count_down builds CountdownBinding with a lowercase d. See index 303.
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new CountdownBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_count_down is invalid. Received: ", tag));
      }
      // view_detail_video builds AlbumCoverBinding.
      case  LAYOUT_VIEWDETAILVIDEO: {
        if ("layout/view_detail_video_0".equals(tag)) {
          return new AlbumCoverBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_detail_video is invalid. Received: ", tag));
      }
      // view_empty builds ResultPromptBinding.
      case  LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ResultPromptBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_empty is invalid. Received: ", tag));
      }
      // view_image_view builds ImageOverlayBinding.
      case  LAYOUT_VIEWIMAGEVIEW: {
        if ("layout/view_image_view_0".equals(tag)) {
          return new ImageOverlayBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_image_view is invalid. Received: ", tag));
      }
      // view_item_cloud_anchor builds AnchorCardBinding. See index 82 for the dialog that lists
      // these items.
      case  LAYOUT_VIEWITEMCLOUDANCHOR: {
        if ("layout/view_item_cloud_anchor_0".equals(tag)) {
          return new AnchorCardBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_cloud_anchor is invalid. Received: ", tag));
      }
      // The recharge items use different classes: 316 SkuItemBinding2, 317 CoinPriceBinding, 318
      // SkuItemBinding3 and 319 SkuItemBinding5.
      case  LAYOUT_VIEWITEMDIALOGRECHARGE: {
        if ("layout/view_item_dialog_recharge_0".equals(tag)) {
          return new SkuItemBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_dialog_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMLIVEDIALOGRECHARGE: {
        if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
          return new CoinPriceBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_live_dialog_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMLIVESUGGESTRECHARGE: {
        if ("layout/view_item_live_suggest_recharge_0".equals(tag)) {
          return new SkuItemBinding3(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_live_suggest_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMVIP: {
        if ("layout/view_item_vip_0".equals(tag)) {
          return new SkuItemBinding5(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_vip is invalid. Received: ", tag));
      }
      // view_message_sticker builds TabPagerBinding5. See index 286 for TabPagerBinding3.
      case  LAYOUT_VIEWMESSAGESTICKER: {
        if ("layout/view_message_sticker_0".equals(tag)) {
          return new TabPagerBinding5(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_message_sticker is invalid. Received: ", tag));
      }
      // view_mgrmessage_item builds DividerListItemBinding, and view_user_item_hint at 333 builds
      // DividerItemBinding.
      case  LAYOUT_VIEWMGRMESSAGEITEM: {
        if ("layout/view_mgrmessage_item_0".equals(tag)) {
          return new DividerListItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_mgrmessage_item is invalid. Received: ", tag));
      }
      // view_not_vip builds ViewPagerBinding3, while view_vip at 334 builds AvatarBinding3.
      case  LAYOUT_VIEWNOTVIP: {
        if ("layout/view_not_vip_0".equals(tag)) {
          return new ViewPagerBinding3(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_not_vip is invalid. Received: ", tag));
      }
      // view_pay_help builds LinearContainerBinding.
      case  LAYOUT_VIEWPAYHELP: {
        if ("layout/view_pay_help_0".equals(tag)) {
          return new LinearContainerBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_pay_help is invalid. Received: ", tag));
      }
      // view_received_gifts builds GiftsBinding.
      case  LAYOUT_VIEWRECEIVEDGIFTS: {
        if ("layout/view_received_gifts_0".equals(tag)) {
          return new GiftsBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_received_gifts is invalid. Received: ", tag));
      }
      // view_recycler builds RecyclerItemBinding.
      case  LAYOUT_VIEWRECYCLER: {
        if ("layout/view_recycler_0".equals(tag)) {
          return new RecyclerItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_recycler is invalid. Received: ", tag));
      }
      // view_send_state builds SendingBinding, and view_translation_state at 330 builds
      // SendingStatusBinding.
      case  LAYOUT_VIEWSENDSTATE: {
        if ("layout/view_send_state_0".equals(tag)) {
          return new SendingBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_send_state is invalid. Received: ", tag));
      }
      // view_sms_count_down builds ProgressHintBinding.
      case  LAYOUT_VIEWSMSCOUNTDOWN: {
        if ("layout/view_sms_count_down_0".equals(tag)) {
          return new ProgressHintBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_sms_count_down is invalid. Received: ", tag));
      }
      // view_status_item builds SettingItemBindingImpl. See index 211 for the other setting row
      // class.
      case  LAYOUT_VIEWSTATUSITEM: {
        if ("layout/view_status_item_0".equals(tag)) {
          return new SettingItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_status_item is invalid. Received: ", tag));
      }
      // view_top_fans builds FansAvatarsBinding.
      case  LAYOUT_VIEWTOPFANS: {
        if ("layout/view_top_fans_0".equals(tag)) {
          return new FansAvatarsBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_top_fans is invalid. Received: ", tag));
      }
      // view_translation_state builds SendingStatusBinding.
      case  LAYOUT_VIEWTRANSLATIONSTATE: {
        if ("layout/view_translation_state_0".equals(tag)) {
          return new SendingStatusBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_translation_state is invalid. Received: ", tag));
      }
      // This is the only case in the mapper that accepts two tags, and each tag selects a
      // different binding class for the same index.
      case  LAYOUT_VIEWTRUMPETQUEUE: {
        // A tag can equal at most one of the two literals, so the order of these two checks does
        // not change the result.
        if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
          return new GiftTextScrollBinding(view, component);
        }
        // The plain layout path builds GiftScrollBinding.
        if ("layout/view_trumpet_queue_0".equals(tag)) {
          return new GiftScrollBinding(view, component);
        }
        // Reached when the tag matches neither path for this index.
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_trumpet_queue is invalid. Received: ", tag));
      }
      // view_user_item builds ViewUserItemBinding, and view_user_item_hint at 333 builds
      // DividerItemBinding.
      case  LAYOUT_VIEWUSERITEM: {
        if ("layout/view_user_item_0".equals(tag)) {
          return new ViewUserItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_user_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWUSERITEMHINT: {
        if ("layout/view_user_item_hint_0".equals(tag)) {
          return new DividerItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_user_item_hint is invalid. Received: ", tag));
      }
      // view_vip builds AvatarBinding3, while video_sent_text_item_view at 296 builds
      // AvatarBinding5.
      case  LAYOUT_VIEWVIP: {
        if ("layout/view_vip_0".equals(tag)) {
          return new AvatarBinding3(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_vip is invalid. Received: ", tag));
      }
      // view_vip_price builds SkuItemBinding9.
      case  LAYOUT_VIEWVIPPRICE: {
        if ("layout/view_vip_price_0".equals(tag)) {
          return new SkuItemBinding9(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_vip_price is invalid. Received: ", tag));
      }
      // vip_view_pager_item builds CardItemBinding2.
      case  LAYOUT_VIPVIEWPAGERITEM: {
        if ("layout/vip_view_pager_item_0".equals(tag)) {
          return new CardItemBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for vip_view_pager_item is invalid. Received: ", tag));
      }
      // web_payment_layout builds ToolbarProgressBinding, and webview_layout at 338 builds
      // BillingWebBinding2.
      case  LAYOUT_WEBPAYMENTLAYOUT: {
        if ("layout/web_payment_layout_0".equals(tag)) {
          return new ToolbarProgressBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for web_payment_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/webview_layout_0".equals(tag)) {
          return new BillingWebBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for webview_layout is invalid. Received: ", tag));
      }
      // Index 339 is the last layout, and work_report_index_item builds WorkReportTimeBinding. See
      // index 42 for its report activity.
      case  LAYOUT_WORKREPORTINDEXITEM: {
        if ("layout/work_report_index_item_0".equals(tag)) {
          return new WorkReportTimeBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for work_report_index_item is invalid. Received: ", tag));
      }
      // From getDataBinder, only the indices 301 to 339 reach this method, so the default is hit
      // only when it is called directly with another value.
      default:
        return null;
    }
  }

  /**
   * Returns the mappers that the data binding runtime also consults, so layouts belonging to the
   * base adapters library are resolved there and not by this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's mapper is created on each call. No reference to it is kept
    // in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is returned to the caller as created, holding that one mapper.
    return result;
  }
}
