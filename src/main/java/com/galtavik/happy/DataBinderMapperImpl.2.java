package com.galtavik.happy;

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

/**
 * Maps numeric layout ids to their generated binding classes. Each id accepts exactly one root tag
 * string, and that tag names the layout file plus a "_0" suffix. The layout name in a tag never
 * has to match the binding class name; for example, id 140 checks "layout/fragment_anchor_list_0"
 * but builds a RecyclerEmptyBinding. A change to a layout file's name, its id, or the class built
 * for it has to be mirrored here. If it is not, inflation of that layout fails at runtime with the
 * IllegalArgumentException below instead of yielding a wrong binding.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
    public static ViewDataBinding getDataBinderForLayout(androidx.databinding.DataBindingComponent component, View view, int layoutId, Object tag) {
        // Only ids 101 through 150 are handled here. Any other id, including 0 or a negative
        // value, skips every case and falls through to the null return at the end, so callers can
        // route other id ranges elsewhere.
        switch (layoutId) {
            case 101: {
                // The tag is compared with the literal first, so a null tag, or a tag that is not
                // a String, simply fails the equals check. It then reaches the throw below rather
                // than causing a NullPointerException at this point.
                if ("layout/dialog_multi_payment_0".equals(tag)) {
                    // A binding is constructed only after the tag check passes, so the view handed
                    // to the constructor always carries the expected root tag for this layout.
                    return new PaymentProgressBinding(view, component);
                }
                // A mismatched tag means the view was not inflated from the layout this id stands
                // for. The code throws instead of returning null, so such a view is never wrapped
                // in an unrelated binding. The message joins a fixed prefix naming the layout with
                // the tag that was actually received, which may be null, so the log shows both
                // sides of the mismatch.
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_multi_payment is invalid. Received: ", tag));
            }
            case 102: {
                if ("layout/dialog_pay_error_0".equals(tag)) {
                    return new DialogPayErrorBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_pay_error is invalid. Received: ", tag));
            }
            case 103: {
                if ("layout/dialog_payment_pending_0".equals(tag)) {
                    return new StatusDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_payment_pending is invalid. Received: ", tag));
            }
            case 104: {
                if ("layout/dialog_payment_success_0".equals(tag)) {
                    // The success dialog under id 104 and the one under id 105 use different
                    // binding classes, AlertDialogBinding and PayStatusDialogBinding. The two ids
                    // are not interchangeable even though their layout names differ only by a "2".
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
            case 106: {
                if ("layout/dialog_permission_request_0".equals(tag)) {
                    return new DialogPermissionRequestBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_permission_request is invalid. Received: ", tag));
            }
            case 107: {
                if ("layout/dialog_permission_settings_0".equals(tag)) {
                    // Several ids here build classes named ConfirmDialogBinding,
                    // ConfirmDialogBinding3, 4, 6, 7 and 8, each tied to a different layout. These
                    // numbered names carry no ordering relative to the layout ids, so the mapping
                    // must be read case by case.
                    return new ConfirmDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_permission_settings is invalid. Received: ", tag));
            }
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
            case 110: {
                if ("layout/dialog_progress_0".equals(tag)) {
                    return new ProgressShadowBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_progress is invalid. Received: ", tag));
            }
            case 111: {
                if ("layout/dialog_rate_enjoy_0".equals(tag)) {
                    // The rate_enjoy dialog uses ConfirmDialogBinding4, while
                    // dialog_rate_five_star and dialog_rate_suggestion, under ids 112 and 113, use
                    // their own classes. Sharing a name prefix does not mean sharing a binding.
                    return new ConfirmDialogBinding4(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_rate_enjoy is invalid. Received: ", tag));
            }
            case 112: {
                if ("layout/dialog_rate_five_star_0".equals(tag)) {
                    return new RateDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_rate_five_star is invalid. Received: ", tag));
            }
            case 113: {
                if ("layout/dialog_rate_suggestion_0".equals(tag)) {
                    return new LaterOkBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_rate_suggestion is invalid. Received: ", tag));
            }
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
            case 116: {
                if ("layout/dialog_reminder_0".equals(tag)) {
                    return new ConfirmDialogBinding6(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_reminder is invalid. Received: ", tag));
            }
            case 117: {
                if ("layout/dialog_reminder_white_0".equals(tag)) {
                    // dialog_reminder and dialog_reminder_white, under ids 116 and 117, are
                    // separate layouts with separate bindings. Their tags must stay distinct for
                    // each case to accept only its own view.
                    return new ConfirmDialogBinding8(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_reminder_white is invalid. Received: ", tag));
            }
            case 118: {
                if ("layout/dialog_report_0".equals(tag)) {
                    return new ReportBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_report is invalid. Received: ", tag));
            }
            case 119: {
                if ("layout/dialog_retry_0".equals(tag)) {
                    return new DialogRetryBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_retry is invalid. Received: ", tag));
            }
            case 120: {
                if ("layout/dialog_reward_sms_rule_0".equals(tag)) {
                    return new RulesDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_reward_sms_rule is invalid. Received: ", tag));
            }
            case 121: {
                if ("layout/dialog_send_gift_for_unlock_0".equals(tag)) {
                    return new GiftBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_send_gift_for_unlock is invalid. Received: ", tag));
            }
            case 122: {
                if ("layout/dialog_share_0".equals(tag)) {
                    return new ClickableItemBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_share is invalid. Received: ", tag));
            }
            case 123: {
                if ("layout/dialog_skip_0".equals(tag)) {
                    return new TitleActionBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_skip is invalid. Received: ", tag));
            }
            case 124: {
                if ("layout/dialog_star_0".equals(tag)) {
                    return new StarDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_star is invalid. Received: ", tag));
            }
            case 125: {
                if ("layout/dialog_star_info_0".equals(tag)) {
                    // dialog_star_info builds ReportDialogBinding, while dialog_report under id
                    // 118 builds ReportBinding2. Matching is decided purely by the tag string, not
                    // by class names.
                    return new ReportDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_star_info is invalid. Received: ", tag));
            }
            case 126: {
                if ("layout/dialog_story_line_question_0".equals(tag)) {
                    return new ClickableContentBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_story_line_question is invalid. Received: ", tag));
            }
            case 127: {
                if ("layout/dialog_tip_create_account_0".equals(tag)) {
                    return new LoginDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_tip_create_account is invalid. Received: ", tag));
            }
            case 128: {
                if ("layout/dialog_unblock_0".equals(tag)) {
                    return new DialogUnblockBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_unblock is invalid. Received: ", tag));
            }
            case 129: {
                if ("layout/dialog_verify_0".equals(tag)) {
                    return new DialogVerifyBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_verify is invalid. Received: ", tag));
            }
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
            case 134: {
                if ("layout/dialog_vip_0".equals(tag)) {
                    return new ViewPagerIndicatorBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_vip is invalid. Received: ", tag));
            }
            case 135: {
                if ("layout/dialog_vip_gift_0".equals(tag)) {
                    return new CoinsDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_vip_gift is invalid. Received: ", tag));
            }
            case 136: {
                if ("layout/dialog_yes_no_0".equals(tag)) {
                    return new DialogBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for dialog_yes_no is invalid. Received: ", tag));
            }
            case 137: {
                if ("layout/exit_fill_user_dialog_0".equals(tag)) {
                    return new ConfirmDialogBinding3(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for exit_fill_user_dialog is invalid. Received: ", tag));
            }
            case 138: {
                if ("layout/feedback_tips_0".equals(tag)) {
                    return new FeedbackBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for feedback_tips is invalid. Received: ", tag));
            }
            case 139: {
                if ("layout/fix_image_item_0".equals(tag)) {
                    return new CloseButtonBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fix_image_item is invalid. Received: ", tag));
            }
            case 140: {
                if ("layout/fragment_anchor_list_0".equals(tag)) {
                    // fragment_anchor_list and fragment_anchor_list_star, under ids 140 and 141,
                    // differ only by a suffix. Because equals requires the whole string to match,
                    // neither tag can be accepted by the other's case.
                    return new RecyclerEmptyBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_anchor_list is invalid. Received: ", tag));
            }
            case 141: {
                if ("layout/fragment_anchor_list_star_0".equals(tag)) {
                    return new OneRecyclerBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_anchor_list_star is invalid. Received: ", tag));
            }
            case 142: {
                if ("layout/fragment_anchor_video_0".equals(tag)) {
                    return new FragmentAnchorVideoBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_anchor_video is invalid. Received: ", tag));
            }
            case 143: {
                if ("layout/fragment_connecting_0".equals(tag)) {
                    return new UserCardBinding2(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_connecting is invalid. Received: ", tag));
            }
            case 144: {
                if ("layout/fragment_conversation_list_0".equals(tag)) {
                    return new RecyclerRefreshBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_conversation_list is invalid. Received: ", tag));
            }
            case 145: {
                if ("layout/fragment_daily_report_0".equals(tag)) {
                    return new ContainerBinding3(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_daily_report is invalid. Received: ", tag));
            }
            case 146: {
                if ("layout/fragment_delete_account_0".equals(tag)) {
                    return new PointsInfoBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_delete_account is invalid. Received: ", tag));
            }
            case 147: {
                if ("layout/fragment_fake_connecting_0".equals(tag)) {
                    // fragment_fake_connecting under id 147 and fragment_connecting under id 143
                    // build different bindings, CallingBinding and UserCardBinding2. The
                    // one-to-one pairing of id, tag and class holds throughout the switch.
                    return new CallingBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_fake_connecting is invalid. Received: ", tag));
            }
            case 148: {
                if ("layout/fragment_friend_recommend_dialog_0".equals(tag)) {
                    return new RecyclerDialogBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_friend_recommend_dialog is invalid. Received: ", tag));
            }
            case 149: {
                if ("layout/fragment_game_center_0".equals(tag)) {
                    return new GameCenterBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_game_center is invalid. Received: ", tag));
            }
            case 150: {
                if ("layout/fragment_gift_0".equals(tag)) {
                    return new PagerIndicatorBinding(view, component);
                }
                throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for fragment_gift is invalid. Received: ", tag));
            }
        }
        // This null is reached only when layoutId lies outside 101 to 150. Every id inside that
        // range either returns a binding or throws, so callers can treat null as "this layout id
        // is not handled here" rather than as a tag mismatch.
        return null;
    }

}
