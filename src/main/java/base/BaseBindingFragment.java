/*
 * Gives fragments a data-binding view and a shared progress dialog. onCreateView inflates
 * getLayoutId() into binding, and onViewCreated then calls onInit, which runs onViewReady before
 * initViews, so both hooks see a live binding. Every lifecycle transformer here ends at DESTROY.
 * showLoading creates the dialog on first use and keeps it, and the upload-progress and dismiss
 * methods reuse that same dialog. onDestroy sets the callback list to null.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.AppHelper;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.ui.widgets.ProgressDialog2;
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
    /**
     * Becomes null in onDestroy; addCallback checks for that, so a callback added after
     * destruction is dropped rather than kept.
     */
    public ArrayList<ApiCallback> apiCallbacks = new ArrayList<>();
    public ProgressDialog2 progressDialog;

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
        // The stream is cut off once the fragment reaches DESTROY; getAnchor and bindLifecycle
        // both return this same transformer.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /** The lifetime a fragment's requests are bound to: until the fragment is destroyed. */
    public final <R> LifecycleTransformer<R> getAnchor() {
        return bindUntilDestroy();
    }

    public final <R> LifecycleTransformer<R> bindLifecycle() {
        return bindUntilDestroy();
    }

    /** Shows the blocking progress dialog once; a second call while it shows does nothing. */
    public final void showLoading() {
        // A detached fragment has no activity to build the dialog from, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog2(getActivity());
        }
        // A dialog that is already showing is left alone, so repeated calls don't show it twice;
        // it is made non-cancelable before show, and setFullScreen is applied after show.
        if (!progressDialog.dialog.isShowing()) {
            progressDialog.dialog.setCancelable(false);
            progressDialog.dialog.show();
            progressDialog.setFullScreen();
        }
    }

    /** The progress dialog of an upload, its percentage set by updateProgress. */
    public final void showProgressDialog() {
        showLoading();
    }

    /** Posted to the main thread: the uploads' progress listeners call it on the io thread. */
    public final void updateProgress(int percent) {
        // If showLoading never created a dialog, the percentage is dropped; for example, 42 sets
        // the label to "42%".
        AppHelper.postToMainThread(() -> {
            if (progressDialog != null) {
                progressDialog.binding.label.setVisibility(View.VISIBLE);
                progressDialog.binding.label.setText(percent + "%");
            }
        });
    }

    public final void setUploadProgress(int percent) {
        updateProgress(percent);
    }

    public final void dismissLoading() {
        // Does nothing before the first showLoading; the dialog object is kept, so the next
        // showLoading reuses it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void hideLoading() {
        dismissLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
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
        // From here on, addCallback sees null and ignores new callbacks; the callbacks already in
        // the list are not visited.
        apiCallbacks = null;
        super.onDestroy();
    }
}
