/*
 * Serves as one click listener for several screens, choosing the action from the type given at
 * construction. Type 0 logs an exit event and closes the fill-info pager, 1 dismisses the gift
 * unlock dialog, 2 records a rating and closes the rating screen, and 3 forwards to the home tab
 * header. Type 4 closes the complaint dialog, and any other type hides a layout on the anchor
 * detail page.
 */
package app.payment2;

import app.chat.SendGiftUnlockDialog;
import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import app.databinding.DetailPageBinding;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.userinfo.FillUserInfoActivity;
import com.galtavik.happy.module.dialog.MiRatingActivity;
import com.galtavik.happy.module.discovery.tab.HomeTabLayout;
import com.galtavik.happy.module.live.fragment.ComplainDialog;
import com.galtavik.happy.module.mine.MiUserDetailAnchorFragment;
import com.galtavik.happy.utility.UIHelper;

import base.BaseBindingFragment;

/**
 * 按类型分发多个界面的点击事件
 */
public final class ClickDispatcher implements View.OnClickListener {
  public final Object target;
  /**
   * The target must be an instance of the class that its type's branch casts to, or onClick throws
   * ClassCastException.
   */
  public final int type;

  public ClickDispatcher(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        FillUserInfoActivity host = (FillUserInfoActivity) target;
        // 埋点
        Bundle bundle = host.viewModel.eventBundle;
        EventParams params = AnalyticsEvents.newCommonParams();
        // The event carries the common parameters plus every entry of the view model's event
        // bundle.
        params.putAll(AnalyticsEvents.bundleToParams(bundle));
        AnalyticsEvents.sendEvent("event_payment_user_info_exit_click", params);

        host.closePager();
        break;
      }
      case 1: {
        DialogFragment dialog = (SendGiftUnlockDialog) target;
        int DEFAULT_INDEX = SendGiftUnlockDialog.DEFAULT_INDEX;
        dialog.dismissAllowingStateLoss();
        break;
      }
      case 2: {
        MiRatingActivity activity = (MiRatingActivity) target;
        // rating counts from zero here. A stored 4 is reported as count "5" and opens the store
        // listing, while a stored 2 is reported as "3" and only shows a thank-you toast.
        int rating = activity.rating + 1;
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("count", String.valueOf(rating));
        AnalyticsEvents.sendEvent("event_ratingn_rate_click", params);
        if (activity.rating == 4) {
          UIHelper.goToGpPlayStore(activity, Uri.parse("market://details?id=com.galtavik.happy"));
        } else {
          Toast.makeText(MiApp.instance, R.string.rate_thanks, Toast.LENGTH_LONG).show();
        }
        activity.finish();
        // Passing 0 for both animations closes the screen without a transition.
        activity.overridePendingTransition(0, 0);
        break;
      }
      case 3:
        ((HomeTabLayout) target).handleHeaderClick(v);
        break;
      case 4: {
        ComplainDialog host1 = (ComplainDialog) target;
        int DEFAULT_INDEX = ComplainDialog.DEFAULT_INDEX;
        host1.trackClose("close");
        host1.finish();
        break;
      }
      default: {
        BaseBindingFragment host2 = (MiUserDetailAnchorFragment) target;
        int INITIAL_INDEX = MiUserDetailAnchorFragment.INITIAL_INDEX;
        ((DetailPageBinding) host2.binding).hollowLayout.setVisibility(View.GONE);
        break;
      }
    }
  }
}
