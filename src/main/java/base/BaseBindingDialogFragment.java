package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Base dialog: inflates getLayoutId() through data binding, sets up its window, then its views.
 */
public abstract class BaseBindingDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public T binding;
    /** The dialog's lifecycle, for work bound to it (RxLifecycle.bindUntilEvent). */
    public final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();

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

    @Override
    public void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
