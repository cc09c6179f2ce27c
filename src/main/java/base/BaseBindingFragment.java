package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.api.ApiCallback;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;

/**
 * Base fragment: inflates getLayoutId() through data binding, then runs onInit() once the view
 * exists. API callbacks added here are dropped with the fragment.
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends RxFragment {
    public T binding;
    public ArrayList<ApiCallback> apiCallbacks = new ArrayList<>();

    public abstract int getLayoutId();

    /**
     * Sets up the views; the binding exists when it runs.
     */
    public void initViews() {
    }

    public void onViewReady() {
    }

    public void onInit() {
        onViewReady();
        initViews();
    }

    /**
     * Reloads the fragment's list; the home pager calls it on the page shown.
     */
    public void refreshList() {
    }

    public final void addCallback(ApiCallback callback) {
        if (apiCallbacks != null) {
            apiCallbacks.add(callback);
        }
    }

    public final <R> LifecycleTransformer<R> bindUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
    }

    @Override
    public void onDestroy() {
        apiCallbacks = null;
        super.onDestroy();
    }
}
