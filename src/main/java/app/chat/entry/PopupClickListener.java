/*
 * Sends a click to one of several actions chosen by the kind passed at construction, and casts
 * target to the type that kind expects. Most kinds close a page, screen or dialog. Kind 2 starts a
 * payment with the selected channel, kind 8 picks a complaint option and kind 9 rejects or cancels
 * a call being connected. Any other kind records a preference flag and dismisses the star dialog.
 * The listener keeps no state of its own; every effect goes to target.
 */
package app.chat.entry;

import app.analytics.AnalyticsEvents;
import app.common.AppHelper;
import app.databinding.CallingBaseBinding;
import app.databinding.FlexboxFormBinding;
import app.params.EventParams;
import app.payment.PaymentChannelHandler;
import app.payment2.ExitFillUserDialog;
import app.prefs.ConfigPreferences;
import account.SessionManager;
import account.deleteui.DeleteAccountFragment;
import com.galtavik.happy.module.billing.ui.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.billing.ui.coin.MiLuckDrawActivity;
import com.galtavik.happy.module.billing.ui.intent.PaymentPageFragment;
import com.galtavik.happy.module.dialog.MiPrizeActivity;
import com.galtavik.happy.module.live.fragment.ComplainDialog;
import com.galtavik.happy.module.live.fragment.FakeConnectingFragment;
import com.galtavik.happy.ui.widgets.StarDialogFragment;
import com.galtavik.happy.utility.UIHelper;
import payment.dialog.OrderFailedDialog;
import payment.dialog.PaymentPendingDialog;
import obradex.RecommendDialogFragment;

import android.text.TextUtils;
import android.view.View;

import java.util.Iterator;

public final class PopupClickListener implements View.OnClickListener {
  /**
   * Chooses the branch; values 0..10 have their own case and everything else reaches the
   * star-dialog default.
   */
  public final int kind;

  public final Object target;

  public PopupClickListener(Object obj, int kindCode) {
    this.kind = (int)kindCode;
    this.target = obj;
  }

  @Override
  public final void onClick(View v) {
    Object obj = this.target;
    switch (kind) {
      case 0:
        ((HomeWebPage)obj).release();
        break;
      case 1:
        ((MiLuckDrawActivity)obj).finish();
        break;
      case 2:
        // Nothing happens unless the page still has a valid activity, a selected option, a SKU and
        // a non-empty list of channels.
        if (!UIHelper.isValidActivity(((PaymentPageFragment)obj).getActivity()) || ((PaymentPageFragment)obj).selectedOption == null || ((PaymentPageFragment)obj).sku == null) {
          break;
        } else if (((PaymentPageFragment)obj).payOptions == null || ((PaymentPageFragment)obj).payOptions.isEmpty()) {
          break;
        } else {
          PaymentChannelHandler selectedHandler = null;

          // Channels are matched by hashCode against the hash stored in the selected option. The
          // update step runs only when no break happened, so the loop ends holding the match or
          // null.
          for (Iterator iterator = ((PaymentPageFragment)obj).payOptions.iterator(); iterator.hasNext(); selectedHandler = null) {
            PaymentChannelHandler pb = (PaymentChannelHandler)iterator.next();
            if (pb.hashCode() == ((PaymentPageFragment)obj).selectedOption.hash) {
              selectedHandler = pb;
              break;
            }
          }

          if (selectedHandler == null) {
            break;
          } else {
            String skuInfo = ((PaymentPageFragment)obj).sku.getProductId();

            EventParams eventParams = AnalyticsEvents.newCommonParams();
            // The channel's own params go into the event together with the product id.
            eventParams.putAll(AnalyticsEvents.bundleToParams(selectedHandler.params));
            eventParams.put("sku", skuInfo);
            AnalyticsEvents.sendEvent("event_payment_start_method_click", eventParams);

            // The child fragment manager is assigned to the handler before launchPayment is
            // called.
            selectedHandler.fragmentManager = ((PaymentPageFragment)obj).getChildFragmentManager();
            selectedHandler.launchPayment(((PaymentPageFragment)obj).getActivity(), ((PaymentPageFragment)obj).sku, new com.facebook.login.n_2((PaymentPageFragment)obj, 13));
            break;
          }
        }
      case 3:
        ((OrderFailedDialog)obj).dismissAllowingStateLoss();
        // The dialog is dismissed first, then the same view is passed to the optional close
        // listener.
        if (((OrderFailedDialog)obj).closeListener != null) {
          ((OrderFailedDialog)obj).closeListener.onClick(v);
        }
        break;
      case 4:
        ((PaymentPendingDialog)obj).dismissAllowingStateLoss();
        break;
      case 5:
        ((ExitFillUserDialog)obj).dialog.dismiss();
        if (((ExitFillUserDialog)obj).listener != null) {
          ((ExitFillUserDialog)obj).listener.onClick(v);
        }
        break;
      case 6:
        ((MiPrizeActivity)obj).setResult(-1);
        String s = ((MiPrizeActivity)obj).getIntent().getStringExtra("EXTRA_OPEN_INDEX");
        // When the extra equals "buy_coins" the screen only finishes; otherwise, including a
        // missing extra, the coin store is started with that value first.
        if (!TextUtils.equals(s, "buy_coins")) {
          MiBuyCoinActivity.start(((MiPrizeActivity)obj), s, "prize_data");
        }

        ((MiPrizeActivity)obj).finish();
        break;
      case 7:
        ((RecommendDialogFragment)obj).dismissAllowingStateLoss();
        break;
      case 8:
        ((ComplainDialog)obj).complainMode = 2;
        ((ComplainDialog)obj).onOptionSelected(v, ((FlexboxFormBinding) ((ComplainDialog)obj).binding).titleText);
        break;
      case 9:
        ((FakeConnectingFragment)obj).handler.removeCallbacks(((FakeConnectingFragment)obj).timeoutRunnable);
        // A visible reject view makes this click a reject: the reason is recorded and the call
        // ends with code 5 and "reject".
        if (((CallingBaseBinding) ((FakeConnectingFragment)obj).binding).rejectView.getVisibility() == View.VISIBLE) {
          if (((FakeConnectingFragment)obj).connectingFragment != null) {
            ((FakeConnectingFragment)obj).connectingFragment.eventParams.put("error_reason", ((FakeConnectingFragment)obj).cancelEvent);
          }

          ((FakeConnectingFragment)obj).finishCall(5, "reject");
        } else if (((FakeConnectingFragment)obj).connectingFragment != null) {
          // Otherwise the cancel is logged with the time since connecting began, in milliseconds;
          // for example, a start at 1000 and a click at 4500 give "3500". The connection is then
          // cancelled and the reason recorded.
          long elapsedTime = System.currentTimeMillis() - ((FakeConnectingFragment)obj).connectingFragment.connectStartTime;
          String targetJid = ((FakeConnectingFragment)obj).connectingFragment.contactId;
          String source = ((FakeConnectingFragment)obj).connectingFragment.source;
          boolean hasEnoughCoins = AppHelper.hasEnoughCoins(((FakeConnectingFragment)obj).connectingFragment.videoPrice);
          String root = ((FakeConnectingFragment)obj).connectingFragment.getRoot();
          String callSid = ((FakeConnectingFragment)obj).connectingFragment.getCallSid();
          EventParams params = AnalyticsEvents.newCommonParams();
          params.put("jid", SessionManager.getCurrentJid());
          params.put("target_jid", targetJid);
          // Price is sent as an empty string; videoPrice is used only for the coin check.
          params.put("price", "");
          params.put("connect_time", String.valueOf(elapsedTime));
          params.put("coins_enough", String.valueOf(hasEnoughCoins));
          params.put("source", source);
          params.put("root", root);
          params.put("call_sid", callSid);
          AnalyticsEvents.sendEvent("event_video_chat_connect_click_cancel", params);
          ((FakeConnectingFragment)obj).connectingFragment.cancelConnect();
          ((FakeConnectingFragment)obj).connectingFragment.eventParams.put("error_reason", ((FakeConnectingFragment)obj).cancelEvent);
        }
        break;
      case 10:
        // finish is called only when the fragment is added and has an activity.
        if (((DeleteAccountFragment)obj).getActivity() != null && ((DeleteAccountFragment)obj).isAdded()) {
          ((DeleteAccountFragment)obj).getActivity().finish();
        }
        break;
      default:
        // The flag is written before dismiss, so it is saved even if dismiss throws and the
        // exception is swallowed below.
        ConfigPreferences.getInstance().putBoolean("star_dialog_show", true);

        try {
          ((StarDialogFragment)obj).dismiss();
        } catch (Exception localException) {
          ;
        }

        break;
    }
  }
}
