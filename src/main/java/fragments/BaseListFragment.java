/*
 * Declares the two hooks each ranking list fills in, plus a helper that reuses the tips view's
 * failure layout to show an empty list.
 */
package fragments;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.TipsView;

import base.BaseBindingFragment;

/**
 * Base of the ranking lists: a binding fragment with the tips view that shows a failed load and
 * an empty list's text. Each list loads its data in loadRankData.
 */
public abstract class BaseListFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> {
    public TipsView tipsView;

    public abstract void loadRankData();

    /** The tips view with the given text in place of the failure prompt. */
    public void showEmptyView(String text) {
        // Without a tips view, nothing is shown.
        if (tipsView == null) {
            return;
        }
        tipsView.showLoadFailView();
        // Only direct TextView children get the text; TextViews nested deeper keep theirs.
        for (int i = 0; i < tipsView.getChildCount(); i++) {
            View child = tipsView.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setText(text);
            }
        }
    }

    public abstract String getRoot();
}
