package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Base dialog: inflates getLayoutId() through data binding, sets up its window, then its views.
 */
public abstract class BaseBindingDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public T binding;

    public abstract int getLayoutId();

    public void setupWindow() {
    }

    /**
     * Sets up the views; the binding exists when it runs.
     */
    public void initViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupWindow();
        initViews();
        return binding.getRoot();
    }
}
