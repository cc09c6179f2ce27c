package com.galtavik.happy;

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
import app.databinding.ChatBubbleBinding2;
import app.databinding.VipAskBinding;
import app.databinding.DialogBinding;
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
import app.databinding.BillingProgressBinding;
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

// Maps layout ids to their generated bindings. Layout ids are handled in groups of fifty; the
// first hundred are bound here, the later groups by their own helper methods.
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a raw layout resource id to its dense local id, starting at 1. A missing key reads as
     * 0, which getDataBinder treats as "not a data-bound layout" and answers with null. Local ids
     * run in blocks of fifty, so id n belongs to group (n - 1) / 50. The capacity only pre-sizes
     * the array and does not cap how many entries it can hold.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(339);

    /**
     * Builds the binding for a single root view inflated from layoutId. Returns null when the
     * layout is not in layoutIds, or when its local id falls in no handled group. Throws when the
     * view has no tag, or when its tag does not match the layout the id maps to.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout that has no entry reads as 0, so the tag check and every group switch below are
        // skipped for it.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the layout file, with a configuration suffix. The mismatch exceptions
            // depend on it, because it is what catches a view inflated from a different layout
            // than the id passed in.
            final Object tag = view.getTag();
            // A data-bound root always carries its layout tag, so a null tag means the view was
            // not inflated as a binding layout. That is treated as a hard error rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Subtracting one before dividing keeps the last id of each block in that block. Ids 1
            // to 50 give group 0, 50 itself gives (49 / 50) = 0, and 51 gives (50 / 50) = 1.
            // Without the -1, id 50 would land in group 1 and hit no case there.
            switch ((localizedLayoutId - 1) / 50) {
                case 0:
                    // Covers local ids 1 to 50. Each case accepts only the one tag for its own
                    // layout and throws IllegalArgumentException otherwise.
                    switch (localizedLayoutId) {
                        case 1: {
                            // Only the "_0" tag variant is accepted here. Any other tag string for
                            // this layout falls through to the exception below.
                            if ("layout/activity_about_us_0".equals(tag)) {
                                return new AboutUsBinding(view, component);
                            }
                            // The received tag is put into the message so a wrong inflation can be
                            // traced back to its source.
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_about_us is invalid. Received: ", tag));
                        }
                        case 2: {
                            if ("layout/activity_activity_page_0".equals(tag)) {
                                return new HeaderBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_activity_page is invalid. Received: ", tag));
                        }
                        case 3: {
                            if ("layout/activity_base_fragment_0".equals(tag)) {
                                return new FrameCloseBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_base_fragment is invalid. Received: ", tag));
                        }
                        case 4: {
                            if ("layout/activity_billing_0".equals(tag)) {
                                return new BillingHeaderBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_billing is invalid. Received: ", tag));
                        }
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
                        case 7: {
                            if ("layout/activity_buy_coins_0".equals(tag)) {
                                return new CoinsPageBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_buy_coins is invalid. Received: ", tag));
                        }
                        case 8: {
                            if ("layout/activity_chat_time_0".equals(tag)) {
                                return new UserStatsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_chat_time is invalid. Received: ", tag));
                        }
                        case 9: {
                            if ("layout/activity_contact_us_0".equals(tag)) {
                                return new ContactUsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_contact_us is invalid. Received: ", tag));
                        }
                        case 10: {
                            if ("layout/activity_container_0".equals(tag)) {
                                return new ActivityContainerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_container is invalid. Received: ", tag));
                        }
                        case 11: {
                            if ("layout/activity_delete_account_0".equals(tag)) {
                                return new ParentLayoutBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_delete_account is invalid. Received: ", tag));
                        }
                        case 12: {
                            if ("layout/activity_display_picture_0".equals(tag)) {
                                return new ImageBinding3(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_display_picture is invalid. Received: ", tag));
                        }
                        case 13: {
                            if ("layout/activity_fortumo_countries_0".equals(tag)) {
                                return new ToolbarListBinding3(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_fortumo_countries is invalid. Received: ", tag));
                        }
                        case 14: {
                            if ("layout/activity_fortumo_products_0".equals(tag)) {
                                return new ActivityFortumoProductsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_fortumo_products is invalid. Received: ", tag));
                        }
                        case 15: {
                            if ("layout/activity_game_0".equals(tag)) {
                                return new ChatHeaderBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_game is invalid. Received: ", tag));
                        }
                        case 16: {
                            if ("layout/activity_greet_0".equals(tag)) {
                                return new GreetSettingsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_greet is invalid. Received: ", tag));
                        }
                        case 17: {
                            if ("layout/activity_income_0".equals(tag)) {
                                return new StatsToolbarBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_income is invalid. Received: ", tag));
                        }
                        case 18: {
                            if ("layout/activity_language_edit_0".equals(tag)) {
                                return new ToolbarGroupBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_language_edit is invalid. Received: ", tag));
                        }
                        case 19: {
                            if ("layout/activity_list_0".equals(tag)) {
                                return new ToolbarListBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_list is invalid. Received: ", tag));
                        }
                        case 20: {
                            if ("layout/activity_live_0".equals(tag)) {
                                return new FragmentContainerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_live is invalid. Received: ", tag));
                        }
                        case 21: {
                            if ("layout/activity_login_0".equals(tag)) {
                                return new LoginBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_login is invalid. Received: ", tag));
                        }
                        case 22: {
                            if ("layout/activity_luck_draw_0".equals(tag)) {
                                return new LuckRouletteBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_luck_draw is invalid. Received: ", tag));
                        }
                        case 23: {
                            if ("layout/activity_message_chat_0".equals(tag)) {
                                return new ChatContentBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_message_chat is invalid. Received: ", tag));
                        }
                        case 24: {
                            if ("layout/activity_new_home_0".equals(tag)) {
                                return new MainContainerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_new_home is invalid. Received: ", tag));
                        }
                        case 25: {
                            if ("layout/activity_pay_products_0".equals(tag)) {
                                return new ListScreenBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_pay_products is invalid. Received: ", tag));
                        }
                        case 26: {
                            if ("layout/activity_payment_history_0".equals(tag)) {
                                return new BillingProgressBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_payment_history is invalid. Received: ", tag));
                        }
                        case 27: {
                            if ("layout/activity_paytm_products_0".equals(tag)) {
                                return new ToolbarListBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_paytm_products is invalid. Received: ", tag));
                        }
                        case 28: {
                            if ("layout/activity_prime_0".equals(tag)) {
                                return new PrimeActivityBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_prime is invalid. Received: ", tag));
                        }
                        case 29: {
                            if ("layout/activity_prize_0".equals(tag)) {
                                return new PrizeDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_prize is invalid. Received: ", tag));
                        }
                        case 30: {
                            if ("layout/activity_pt_products_0".equals(tag)) {
                                return new CouponListBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_pt_products is invalid. Received: ", tag));
                        }
                        case 31: {
                            if ("layout/activity_qc_home_0".equals(tag)) {
                                return new QcHomeBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_qc_home is invalid. Received: ", tag));
                        }
                        case 32: {
                            if ("layout/activity_quick_match_0".equals(tag)) {
                                return new QmTransitionBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_quick_match is invalid. Received: ", tag));
                        }
                        case 33: {
                            if ("layout/activity_recent_pay_user_0".equals(tag)) {
                                return new PayRecordsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_recent_pay_user is invalid. Received: ", tag));
                        }
                        case 34: {
                            if ("layout/activity_result_page_0".equals(tag)) {
                                return new GameWebBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_result_page is invalid. Received: ", tag));
                        }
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
                        case 37: {
                            if ("layout/activity_setting_0".equals(tag)) {
                                return new SettingBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_setting is invalid. Received: ", tag));
                        }
                        case 38: {
                            if ("layout/activity_splash_0".equals(tag)) {
                                return new ShimmerBinding3(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_splash is invalid. Received: ", tag));
                        }
                        case 39: {
                            if ("layout/activity_text_edit_0".equals(tag)) {
                                return new ProfileEditBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_text_edit is invalid. Received: ", tag));
                        }
                        case 40: {
                            if ("layout/activity_upi_layout_0".equals(tag)) {
                                return new BillingHostBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_upi_layout is invalid. Received: ", tag));
                        }
                        case 41: {
                            if ("layout/activity_video_photo_0".equals(tag)) {
                                return new StateAnimatorPagerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_video_photo is invalid. Received: ", tag));
                        }
                        case 42: {
                            if ("layout/activity_work_report_0".equals(tag)) {
                                return new ReportListBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for activity_work_report is invalid. Received: ", tag));
                        }
                        case 43: {
                            if ("layout/anim_quick_match_0".equals(tag)) {
                                return new MatchBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for anim_quick_match is invalid. Received: ", tag));
                        }
                        case 44: {
                            if ("layout/beauty_layout_0".equals(tag)) {
                                return new BeautyFilterBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for beauty_layout is invalid. Received: ", tag));
                        }
                        case 45: {
                            if ("layout/become_prime_card_layout_0".equals(tag)) {
                                return new PrimeBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for become_prime_card_layout is invalid. Received: ", tag));
                        }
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
                        case 48: {
                            if ("layout/chat_item_receiver_askfor_gift_pic_0".equals(tag)) {
                                return new RoundedAvatarBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_askfor_gift_pic is invalid. Received: ", tag));
                        }
                        case 49: {
                            if ("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
                                return new ChatTranslateBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_chat_invite is invalid. Received: ", tag));
                        }
                        case 50: {
                            if ("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
                                return new GiftMessageBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_demand_gift is invalid. Received: ", tag));
                        }
                    }
                    // Reached only if an id in 1 to 50 has no case above. It returns null instead
                    // of throwing.
                    return null;
                case 1:
                    // Covers local ids 51 to 100, using the same per-layout tag check as group 0.
                    switch (localizedLayoutId) {
                        case 51: {
                            if ("layout/chat_item_receiver_gift_0".equals(tag)) {
                                return new GiftBubbleBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_gift is invalid. Received: ", tag));
                        }
                        case 52: {
                            if ("layout/chat_item_receiver_manager_0".equals(tag)) {
                                return new ChatBubbleReceiverBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_manager is invalid. Received: ", tag));
                        }
                        case 53: {
                            if ("layout/chat_item_receiver_picture_0".equals(tag)) {
                                return new StoryItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_picture is invalid. Received: ", tag));
                        }
                        case 54: {
                            if ("layout/chat_item_receiver_sticker_0".equals(tag)) {
                                return new UserIconBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_sticker is invalid. Received: ", tag));
                        }
                        case 55: {
                            if ("layout/chat_item_receiver_story_qa_0".equals(tag)) {
                                return new StoryTipBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_story_qa is invalid. Received: ", tag));
                        }
                        case 56: {
                            if ("layout/chat_item_receiver_text_0".equals(tag)) {
                                return new ChatBubbleBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_text is invalid. Received: ", tag));
                        }
                        case 57: {
                            if ("layout/chat_item_receiver_video_0".equals(tag)) {
                                return new ChatPictureBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_video is invalid. Received: ", tag));
                        }
                        case 58: {
                            if ("layout/chat_item_receiver_video_call_0".equals(tag)) {
                                return new ReceiverBubbleBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_video_call is invalid. Received: ", tag));
                        }
                        case 59: {
                            if ("layout/chat_item_receiver_voice_0".equals(tag)) {
                                return new ChatBubbleBinding3(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_receiver_voice is invalid. Received: ", tag));
                        }
                        case 60: {
                            if ("layout/chat_item_send_chat_invite_0".equals(tag)) {
                                return new ChatSendBubbleBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_chat_invite is invalid. Received: ", tag));
                        }
                        case 61: {
                            if ("layout/chat_item_send_demand_gift_0".equals(tag)) {
                                return new GiftMessageBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_demand_gift is invalid. Received: ", tag));
                        }
                        case 62: {
                            if ("layout/chat_item_send_gift_0".equals(tag)) {
                                return new SendGiftBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_gift is invalid. Received: ", tag));
                        }
                        case 63: {
                            if ("layout/chat_item_send_picture_0".equals(tag)) {
                                return new ChatItemSendPictureBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_picture is invalid. Received: ", tag));
                        }
                        case 64: {
                            if ("layout/chat_item_send_sticker_0".equals(tag)) {
                                return new SendStateItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_sticker is invalid. Received: ", tag));
                        }
                        case 65: {
                            if ("layout/chat_item_send_text_0".equals(tag)) {
                                return new ChatBubbleSendBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_text is invalid. Received: ", tag));
                        }
                        case 66: {
                            if ("layout/chat_item_send_video_0".equals(tag)) {
                                return new PictureMessageBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_video is invalid. Received: ", tag));
                        }
                        case 67: {
                            if ("layout/chat_item_send_video_call_0".equals(tag)) {
                                return new ChatBubbleBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_video_call is invalid. Received: ", tag));
                        }
                        case 68: {
                            if ("layout/chat_item_send_voice_0".equals(tag)) {
                                return new SendBubbleBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for chat_item_send_voice is invalid. Received: ", tag));
                        }
                        case 69: {
                            if ("layout/consume_free_message_remain_item_0".equals(tag)) {
                                return new VipAskBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for consume_free_message_remain_item is invalid. Received: ", tag));
                        }
                        case 70: {
                            if ("layout/custom_toolbar_view_0".equals(tag)) {
                                return new TabLayoutBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for custom_toolbar_view is invalid. Received: ", tag));
                        }
                        case 71: {
                            if ("layout/dialog_account_info_0".equals(tag)) {
                                return new CopyIdBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_account_info is invalid. Received: ", tag));
                        }
                        case 72: {
                            if ("layout/dialog_account_login_0".equals(tag)) {
                                return new LoginFormBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_account_login is invalid. Received: ", tag));
                        }
                        case 73: {
                            if ("layout/dialog_activity_message_0".equals(tag)) {
                                return new DialogActionBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_activity_message is invalid. Received: ", tag));
                        }
                        case 74: {
                            if ("layout/dialog_balance_not_enough_0".equals(tag)) {
                                return new CoinDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_balance_not_enough is invalid. Received: ", tag));
                        }
                        case 75: {
                            if ("layout/dialog_base_0".equals(tag)) {
                                return new ShadowContainerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_base is invalid. Received: ", tag));
                        }
                        case 76: {
                            if ("layout/dialog_billing_progress_0".equals(tag)) {
                                return new DialogBillingProgressBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_billing_progress is invalid. Received: ", tag));
                        }
                        case 77: {
                            if ("layout/dialog_block_0".equals(tag)) {
                                return new NotifyDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_block is invalid. Received: ", tag));
                        }
                        case 78: {
                            if ("layout/dialog_bottom_0".equals(tag)) {
                                return new SampleItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_bottom is invalid. Received: ", tag));
                        }
                        case 79: {
                            if ("layout/dialog_btn_layout_0".equals(tag)) {
                                return new DialogButtonsBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_btn_layout is invalid. Received: ", tag));
                        }
                        case 80: {
                            if ("layout/dialog_cancel_deletion_0".equals(tag)) {
                                return new DividedInfoBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_cancel_deletion is invalid. Received: ", tag));
                        }
                        case 81: {
                            if ("layout/dialog_choose_payment_result_0".equals(tag)) {
                                return new TaskProgressBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_choose_payment_result is invalid. Received: ", tag));
                        }
                        case 82: {
                            if ("layout/dialog_cloud_anchors_0".equals(tag)) {
                                return new DialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_cloud_anchors is invalid. Received: ", tag));
                        }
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
                        case 85: {
                            if ("layout/dialog_conis_not_enough_0".equals(tag)) {
                                return new ConfirmDialogBinding5(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_conis_not_enough is invalid. Received: ", tag));
                        }
                        case 86: {
                            if ("layout/dialog_connection_conflict_0".equals(tag)) {
                                return new RechargeItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_connection_conflict is invalid. Received: ", tag));
                        }
                        case 87: {
                            if ("layout/dialog_count_down_0".equals(tag)) {
                                return new CoinBuyDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_count_down is invalid. Received: ", tag));
                        }
                        case 88: {
                            if ("layout/dialog_delete_confirm_0".equals(tag)) {
                                return new TitleDividerBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_delete_confirm is invalid. Received: ", tag));
                        }
                        case 89: {
                            if ("layout/dialog_edit_exit_0".equals(tag)) {
                                return new DialogEditExitBinding2(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_edit_exit is invalid. Received: ", tag));
                        }
                        case 90: {
                            if ("layout/dialog_facebook_migrate_0".equals(tag)) {
                                return new LoginPromptBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_facebook_migrate is invalid. Received: ", tag));
                        }
                        case 91: {
                            if ("layout/dialog_green_0".equals(tag)) {
                                return new ContactButtonBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_green is invalid. Received: ", tag));
                        }
                        case 92: {
                            if ("layout/dialog_greet_language_chose_list_0".equals(tag)) {
                                return new LanguageListBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_greet_language_chose_list is invalid. Received: ", tag));
                        }
                        case 93: {
                            if ("layout/dialog_learn_more_0".equals(tag)) {
                                return new DialogLearnMoreBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_learn_more is invalid. Received: ", tag));
                        }
                        case 94: {
                            if ("layout/dialog_live_recharge_0".equals(tag)) {
                                return new CouponDialogBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_live_recharge is invalid. Received: ", tag));
                        }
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
                        case 99: {
                            if ("layout/dialog_match_filter_0".equals(tag)) {
                                return new QuickMatchBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_match_filter is invalid. Received: ", tag));
                        }
                        case 100: {
                            if ("layout/dialog_migrate_success_0".equals(tag)) {
                                return new TitleDescOkBinding(view, component);
                            }
                            throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_migrate_success is invalid. Received: ", tag));
                        }
                    }
                    // Same fallthrough as group 0: an id in 51 to 100 with no case gives null.
                    return null;
                // Groups 2 to 6 cover local ids 101 to 350, fifty per group. Each helper receives
                // the tag, which has already been checked as non-null, so it does not read it
                // again. A new block of fifty needs both a new case here and a helper for it.
                case 2:
                    return getDataBinderForLayout(component, view, localizedLayoutId, tag);
                case 3:
                    return createBinderForLayout(component, view, localizedLayoutId, tag);
                case 4:
                    return getLayoutBinding(component, view, localizedLayoutId, tag);
                case 5:
                    return createLayoutBinding(component, view, localizedLayoutId, tag);
                case 6:
                    return createBinding(component, view, localizedLayoutId, tag);
                // A local id above 350 (group 7 or more) has no handler, so it ends up returning
                // null.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * The variant for layouts whose root is merged into several views. When the first view of a
     * known layout has no tag it throws, matching the single-view method. Otherwise it always
     * returns null, so no layout in layoutIds is bound through this path.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking length first avoids indexing into an empty array. An empty array, or an id not
        // in layoutIds, skips the tag check entirely.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The reverse lookup, from a layout tag string back to its id. A null tag, or a tag that is
     * not in the map, gives 0, the same "no layout" value that layoutIds uses.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutPathLookup.layoutPathIds.get(tag);
        // Unboxing is guarded, because HashMap.get returns null for a tag that is not present.
        return layoutId != null ? layoutId.intValue() : 0;
    }

    /**
     * Holds the tag-to-id table in its own nested class. Its HashMap is only built the first time
     * getLayoutId touches this class, and not when the mapper itself loads.
     */
    public static final class LayoutPathLookup {

        /**
         * Keyed by tag strings such as "layout/activity_about_us_0". The capacity of 340 is only a
         * sizing hint. A HashMap resizes once it passes its load factor (0.75 by default), so a
         * capacity of 340 does not mean 340 entries fit without a resize.
         */
        public static final HashMap<String, Integer> layoutPathIds = new HashMap<>(340);
    }

}
