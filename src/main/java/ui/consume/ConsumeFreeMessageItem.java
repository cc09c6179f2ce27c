/*
 * Binds the list row that tells the user how many free messages remain and offers an upgrade. The
 * count comes from the session's main info. The button logs an analytics event and opens
 * VipDialogFragment, passing the row's root plus the item's step and index as arguments.
 */
package ui.consume;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import account.SessionManager;

import app.analytics.AnalyticsEvents;
import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.ButtonPairBinding;

import app.message.FreeMessageTip;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.vip.VipDialogFragment;

public final class ConsumeFreeMessageItem extends BaseBindingItem<FreeMessageTip, ButtonPairBinding> {

  /**
   * Passed unchanged as the dialog's "root" argument.
   */
  public final String root;

  public ConsumeFreeMessageItem(String root) {
    this.root = root;
  }

  @Override public final int getLayoutRes() {
    return R.layout.consume_free_message_remain_item;
  }

  @Override public final int getVariableId() {
    return 0;
  }

  @Override public final void bind(final BindingViewHolder<ButtonPairBinding> holder, final FreeMessageTip item) {
    super.bind(holder, item);
    ButtonPairBinding binding = holder.binding;
    // The count falls back to 10 when the session has no main info yet.
    VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
    binding.subtitleView.setText(MiApp.instance.getString(R.string.consume_free_message_remain_message,
        mainInfo != null ? mainInfo.freeMsgs : 10));
    binding.actionButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AnalyticsEvents.trackSimpleEvent("event_chatroom_free_message_dialog_click");
        // The row must live in an AppCompatActivity; any other context makes this cast fail on
        // click.
        AppCompatActivity activity = (AppCompatActivity) holder.itemView.getContext();
        String root = ConsumeFreeMessageItem.this.root;
        // step and index are sent as strings, with index going under the key "story_id".
        String step = String.valueOf(item.step);
        String storyId = String.valueOf(item.index);
        VipDialogFragment dialogFragment = new VipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "free_message_dialog");
        bundle.putString("root", root);
        bundle.putString("story_id", storyId);
        bundle.putString("step", step);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(activity.getSupportFragmentManager(), VipDialogFragment.class.getName());
      }
    });
  }
}
