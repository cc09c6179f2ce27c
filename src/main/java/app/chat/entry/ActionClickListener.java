/*
 * Sends a click to one of several screens, chosen by the integer kind given at construction.
 * target holds the screen object and is cast to the type that kind expects, so the two must match
 * or the cast throws ClassCastException. Kind 1 handles the two buttons on the UPI intent payment
 * page, and kinds 0 and 2 to 8 close, reset or forward from pages, dialogs and fragments. Every
 * other value is treated as the migrate dialog, which launches another app and passes it clipboard
 * data. No state is kept beyond the two final fields.
 */
package app.chat.entry;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.billing.ui.intent.IntentPaymentActivity;
import com.galtavik.happy.module.dialog.ComplainDialogFragment;
import com.galtavik.happy.module.dialog.ComplainSubmitCallback;
import com.galtavik.happy.module.dialog.MiRatingActivity;
import com.galtavik.happy.module.dialog.PrimeDialogFragment;
import com.galtavik.happy.module.discovery.MiDiscoveryFragment;
import com.galtavik.happy.module.mine.MiUserDetailAnchorFragment;
import com.galtavik.happy.module.mine.prime.PrimeActivity;
import com.galtavik.happy.module.upgrade.MiMigrateDialogActivity;
import com.galtavik.happy.utility.UIHelper;
import payment.dialog.PaymentPendingDialog;
import payment.dialog.PaymentResultDialog;
import payment.dialog.PaymentSuccessDialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Chooses the branch in onClick; any value outside 0..8 goes to the default migrate branch.
   */
  public final int kind;

  /**
   * Receiver of the action; its runtime type must be the one that kind's branch casts to.
   */
  public final Object target;

  public ActionClickListener(Object obj, int kindCode) {
    this.kind = (int) kindCode;
    this.target = obj;
  }

  @Override
  public final void onClick(View v) {
    Object obj = this.target;
    switch (kind) {
      case 0:
        ((GameWebPage)obj).release();
        break;
      case 1: {
        IntentPaymentActivity activity = (IntentPaymentActivity) obj;
        // One listener serves both buttons, so the view id decides; any other id does nothing.
        int id = v.getId();
        if (id != R.id.tv_completed) {
          if (id == R.id.tv_incomplete) {
            // Analytics are sent only when the activity has a result bundle; the activity finishes
            // either way.
            final Bundle bundle = activity.resultBundle;
            if (bundle != null) {
              EventParams eventParams = AnalyticsEvents.newCommonParams();
              eventParams.putAll(AnalyticsEvents.bundleToParams(bundle));
              AnalyticsEvents.sendEvent("event_upi_payment_incomplete_click", eventParams);
            }
            activity.finish();
          }
        } else {
          // On the completed button the click is logged, then a pending dialog is shown, then the
          // dialog's appearance is logged, in that order.
          final Bundle bundle = activity.resultBundle;
          if (bundle != null) {
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.putAll(AnalyticsEvents.bundleToParams(bundle));
            AnalyticsEvents.sendEvent("event_upi_payment_complete_click", eventParams);
          }
          final Bundle bundle1 = activity.resultBundle;
          final int timeout = activity.pendingTimeout;
          PaymentPendingDialog paymentPendingDialog = new PaymentPendingDialog();
          // A fresh bundle copies the result data, so the dialog's arguments carry it plus the
          // timeout without changing the activity's bundle.
          Bundle bundle2 = new Bundle();
          if (bundle1 != null) {
            bundle2.putAll(bundle1);
          }
          // pendingTimeout is passed on unchanged under the key "pendingTimeOut".
          bundle2.putInt("pendingTimeOut", timeout);
          paymentPendingDialog.setArguments(bundle2);
          paymentPendingDialog.show(activity.getSupportFragmentManager(), "PaymentSuccess");
          final Bundle bundle2_copy = activity.resultBundle;
          if (bundle2_copy != null) {
            EventParams eventParams2 = AnalyticsEvents.newCommonParams();
            eventParams2.putAll(AnalyticsEvents.bundleToParams(bundle2_copy));
            AnalyticsEvents.sendEvent("event_upi_payment_polling_dialog_show", eventParams2);
          }
        }
        break;
      }
      case 2:
        // The guard skips the reset when the dialog's host activity is no longer valid.
        if (UIHelper.isValidActivity(((PaymentResultDialog) obj).getActivity())) {
          ((PaymentResultDialog) obj).resetToLoading();
        }
        break;
      case 3:
        if (UIHelper.isValidActivity(((PaymentSuccessDialog) obj).getActivity())) {
          ((PaymentSuccessDialog) obj).getActivity().finish();
        }
        break;
      case 4:
        ((ComplainDialogFragment) obj).submitted = true;
        ((ComplainDialogFragment) obj).setSubmitEnabled(false);
        ((ComplainDialogFragment) obj).restoreHost();
        String textType = ((ComplainDialogFragment) obj).selectedTag.getText().toString().trim();
        // The tag stays empty unless the selected view's tag is a String, so a missing or
        // non-string tag is sent as "".
        String tag = "";
        if (((ComplainDialogFragment) obj).selectedTag.getTag() instanceof String) {
          tag = (String) ((ComplainDialogFragment) obj).selectedTag.getTag();
        }
        String multiLineDesc = ((ComplainDialogFragment) obj).binding.inputField.getText().toString().trim();
        String finalTag = tag;
        String finalTextType = textType;
        String finalMultiLineDesc = multiLineDesc;
        // The fixed 4, "" and 0 are passed as they are; the callback gets the same tag, label and
        // text that were sent.
        ApiProvider.requestComplain(((ComplainDialogFragment) obj).targetJid, 4, finalTag, finalMultiLineDesc, "", 0, new ComplainSubmitCallback((ComplainDialogFragment) obj, finalTag, finalTextType, finalMultiLineDesc));
        break;
      case 5:
        AnalyticsEvents.trackSimpleEvent("event_ratingn_dialog_close");
        ((MiRatingActivity) obj).finish();
        ((MiRatingActivity) obj).overridePendingTransition(0, 0);
        break;
      case 6:
        PrimeActivity.start(((PrimeDialogFragment) obj).getContext(), "home_prompt", "match");
        ((PrimeDialogFragment) obj).dismissAllowingStateLoss();
        break;
      case 7:
        ((MiDiscoveryFragment) obj).refreshList();
        break;
      case 8:
        PrimeActivity.start(((MiUserDetailAnchorFragment) obj).getActivity(), "details", ((MiUserDetailAnchorFragment) obj).getRoot());
        break;
      default:
        // The event is logged before the try block, so it is sent even if the launch below fails.
        AnalyticsEvents.trackSimpleEvent("event_upgrade_force_dialog_remove_click");

        // Everything from here on sits in one try, so a failure in parsing, clipboard access or
        // launching is swallowed instead of escaping the click.
        try {
          Intent intent = null;
          // An explicit scheme URI wins; the package's launch intent is used only when the scheme
          // is empty.
          if (TextUtils.isEmpty(((MiMigrateDialogActivity) obj).scheme)) {
            intent = ((MiMigrateDialogActivity) obj).getPackageManager().getLaunchIntentForPackage(((MiMigrateDialogActivity) obj).pkgName);
          } else {
            intent = Intent.parseUri(((MiMigrateDialogActivity) obj).scheme, 0);
          }

          ClipboardManager clipboardManager = (ClipboardManager) ((MiMigrateDialogActivity) obj).getSystemService("clipboard");
          String data = null;
          // The first clip item is read as Base64 text and decoded. If it has no text or is not
          // valid Base64, the inner catch leaves data null and the launch goes ahead without it.
          if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();

            try {
              String text = clipData.getItemAt(0).getText().toString();
              byte[] bytes = text.getBytes("UTF-8");
              data = new String(Base64.decode(bytes, 0));
            } catch (Exception e) {
              ;
            }
          }

          intent.putExtra("migrateJson", data);
          // resolveActivity checks that some activity can handle the intent before starting it,
          // which avoids ActivityNotFoundException.
          if (intent.resolveActivity(((MiMigrateDialogActivity) obj).getPackageManager()) != null) {
            ((MiMigrateDialogActivity) obj).startActivity(intent);
          }
        } catch (Exception localException2) {
          ;
        }
        break;
    }
  }
}
