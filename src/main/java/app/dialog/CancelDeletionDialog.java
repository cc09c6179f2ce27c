/*
 * Builds a two-button confirmation dialog that back press and outside taps cannot close. Both
 * buttons dismiss it and then report to an optional listener. The base dialog calls
 * createContentView to get the inflated layout, and this class registers itself as the binding's
 * click handler.
 */
package app.dialog;

import app.databinding.DividedInfoBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.BaseDialog;

public final class CancelDeletionDialog extends BaseDialog implements View.OnClickListener {
    public final Context context2;
    public DividedInfoBase binding10;
    public CancelDeletionListener listener;

    /**
     * Callbacks for the two buttons; each one runs after dismiss has been called.
     */
    public interface CancelDeletionListener{
        void onBack();

        void onConfirm();
    }

    public CancelDeletionDialog(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    public final void dismiss() {
        // Any exception from dismissing is caught and dropped, so this call never throws.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public final void show() {
        // A failure to show is swallowed too, and the dialog does not appear.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public final View createContentView(FrameLayout container) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding10 = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_deletion, container, false);
        binding10.setClickListener(this);
        // The cancel flags and the slide-in animation are applied only when the base dialog object
        // already exists at inflation time.
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.DialogWindowSlideInAnimation);
        }

        return binding10.d;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first for both buttons, so the listener runs with the dialog already
        // closing. With no listener set, a click only closes the dialog.
        if (v.getId() == R.id.tv_back) {
            dismiss();
            if (listener != null) {
                listener.onBack();
            }
        } else if (v.getId() == R.id.tv_sure) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }
}
