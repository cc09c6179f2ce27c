/*
 * Builds the dialog's content from the exit_fill_user_dialog layout. It routes clicks on the title
 * and the subtitle to two listeners that each receive this dialog, with the codes 1 and 5.
 */
package app.payment2;

import app.databinding.ViewTextsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.DelegatingClickListener;
import com.galtavik.happy.ui.widgets.BaseDialog;

import app.chat.entry.PopupClickListener;

import app.dialog.DialogDismissListener;

/**
 * 退出填写信息对话框
 */
public final class ExitFillUserDialog extends BaseDialog {
  public final View.OnClickListener listener;
  public ViewTextsBinding binding11;

  public ExitFillUserDialog(@NonNull Context context, DialogDismissListener listener) {
    super(context);
    this.listener = listener;
  }

  @NonNull
  @Override
  public final View createContentView(FrameLayout container) {
    binding11 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.exit_fill_user_dialog, container, false);
    // The rounded white background is applied only when the base dialog's own binding exists. The
    // inflated content is returned in either case.
    if (binding != null) {
      binding.rootLayout.setBackgroundResource(R.drawable.bg_corner8_white);
    }

    DelegatingClickListener quitListener = new DelegatingClickListener(this, 1);
    binding11.title.setOnClickListener(quitListener);

    binding11.subtitle.setOnClickListener(new PopupClickListener(this, 5));

    return binding11.getRoot();
  }
}
