/*
 * Starts GONE, holding one centred TextView. showLoadFailView fills in the text and shows the
 * whole frame, so the entire area is the tap target. The click handler hides the frame before
 * asking the listener to reload.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The load-failed prompt over a ranking list: shown when a load fails, hidden when data arrives;
 * tapping it hides it and asks the list's refresh listener to load again.
 */
public class TipsView extends FrameLayout {
    private final TextView textView;
    private OnRefreshListener listener;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until a load fails, so it takes no space or taps before then.
        setVisibility(GONE);
        setOnClickListener(v -> {
            hide();
            if (listener != null) {
                // onRefresh receives null instead of a refresh layout, so a listener must not rely
                // on its argument.
                listener.onRefresh(null);
            }
        });
    }

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void showLoadFailView() {
        // Failure message and retry prompt, joined on two lines and read from resources each time
        // the view is shown.
        textView.setText(getContext().getString(R.string.load_failed) + "\n" + getContext().getString(R.string.retry));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
