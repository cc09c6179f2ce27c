/*
 * Shows one of three placeholder states (no network, no data or load failed), each with its own
 * icon and message, and can also raise a toast. The view starts hidden until showStatus or one of
 * the show methods makes it visible. Taps on the inner container go to the listener given to
 * setListener.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.RelativeBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public class EmptyView extends FrameLayout implements View.OnClickListener {

    /**
     * These values drive both the switch in showStatus and the choice of toast text.
     */
    public static final int STATUS_NO_NETWORK = 0;
    public static final int STATUS_NO_DATA = 1;
    public static final int STATUS_LOAD_FAILED = 2;

    private RelativeBinding mBinding;

    private View.OnClickListener mListener;
    private String emptyText;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_empty, this, true);
        // Default message for the no-data state and its toast; setEmptyText replaces it for later
        // calls only.
        emptyText = getContext().getString(R.string.no_data_empty);
        mBinding.container.setOnClickListener(this);
        setVisibility(GONE);
    }

    public void hideRetry() {
        // Hiding the container also removes the only area whose clicks reach mListener.
        mBinding.container.setVisibility(GONE);
    }

    public void showStatus(int status, boolean noVisibility, boolean showToast, boolean removeRetryOnEmpty) {
        // Made visible on every call, so an earlier hideRetry is undone unless the no-data branch
        // hides it again.
        mBinding.container.setVisibility(VISIBLE);
        // With noVisibility true, no state is drawn and the view's own visibility is left as it
        // was; only the container and the optional toast change.
        if (!noVisibility) {
            // An unknown status matches no case and leaves the current state in place.
            switch (status) {
                case STATUS_NO_NETWORK:
                    showNoNetWork();
                    break;
                case STATUS_NO_DATA:
                    showEmptyData();
                    if (removeRetryOnEmpty) {
                        mBinding.container.setVisibility(GONE);
                    }

                    break;
                case STATUS_LOAD_FAILED:
                    showLoadFail();
                    break;
            }
        }
        if (showToast) {
            // No network and load failed use their own strings, while no data and any other value
            // use emptyText.
            String text = emptyText;
            if (status == STATUS_NO_NETWORK) {
                text = getContext().getString(R.string.no_connection);
            } else if (status == STATUS_LOAD_FAILED) {
                text = getContext().getString(R.string.load_failed);
            }
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showEmptyData() {
        mBinding.firstText.setText(emptyText);
        mBinding.icon.setImageResource(R.drawable.default_empty);
        this.setVisibility(View.VISIBLE);
    }

    public void showNoNetWork() {
        mBinding.firstText.setText(getContext().getString(R.string.no_connection));
        mBinding.icon.setImageResource(R.drawable.load_no_internet);
        this.setVisibility(View.VISIBLE);
    }

    public void showLoadFail() {
        mBinding.firstText.setText(R.string.load_failed);
        mBinding.icon.setImageResource(R.drawable.load_failed);
        this.setVisibility(View.VISIBLE);
    }

    public void setListener(OnClickListener l) {
        mListener = l;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (mListener != null) {
            mListener.onClick(v);
        }
    }
}
