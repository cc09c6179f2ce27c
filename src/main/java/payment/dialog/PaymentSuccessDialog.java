/*
 * Fragment dialog for a completed payment; it inflates dialog_payment_success with one button
 * wired to ActionClickListener with code 3. Closing it finishes the host activity when that
 * activity is still valid. Showing or dismissing it after the state is saved is caught instead of
 * crashing.
 */
package payment.dialog;

import app.chat.entry.ActionClickListener;
import app.databinding.ButtonTextBinding;
import androidx.fragment.app.DialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

public class PaymentSuccessDialog extends DialogFragment {
    public ButtonTextBinding binding;

    @Override
    public final void dismissAllowingStateLoss() {
        // An IllegalStateException from dismissing is caught and ignored.
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException ignore) {

        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = (ButtonTextBinding) DataBindingUtil
                .inflate(inflater, R.layout.dialog_payment_success, null,
                        false);
        binding.button.setOnClickListener(new ActionClickListener(this, 3));
        return binding.d;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Finishing here ties the life of the host activity to this dialog.
        if (UIHelper.isValidActivity(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        try {
            // If show throws IllegalStateException because the state is already saved, the
            // fragment is added with commitAllowingStateLoss unless it is already added.
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignored) {
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }
}
