/*
 * Abstract binding for a list screen. Final fields give direct access to a pull-to-refresh
 * SmartRefreshLayout, a RecyclerView, a ShimmerLayout placeholder, an empty view, a count text, a
 * MatchImageView and a state button. Three variables, title, loading and userInfo, are set through
 * abstract setters that the concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.MatchImageView;
import io.supercharge.shimmerlayout.ShimmerLayout;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageButton;

import match.MatchFragment;

public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * Plain mutable fields next to the abstract setters. Nothing in this class writes them, so
     * they start as null, false and null.
     */
    public String title;
    public boolean loading;
    public MatchFragment userInfo;
    public final StateAnimatorImageButton stateButton;
    public final MatchImageView matchImage;
    public final EmptyView emptyView;
    public final RecyclerView recyclerView;
    public final TextView countText;
    public final SmartRefreshLayout refreshLayout;
    public final ShimmerLayout shimmerLayout;
    public final ConstraintLayout rootLayout;

    public ListScreenBinding(Object _bindingComponent, View _root, StateAnimatorImageButton stateButton, MatchImageView matchImage, EmptyView emptyView, RecyclerView recyclerView, TextView countText, SmartRefreshLayout refreshLayout, ShimmerLayout shimmerLayout, ConstraintLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.stateButton = stateButton;
        this.matchImage = matchImage;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.refreshLayout = refreshLayout;
        this.shimmerLayout = shimmerLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract: how a new value is stored and when the views refresh is up to the concrete binding
     * for each of these three setters.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setTitle(String title);

    public abstract void setUserInfo(MatchFragment userInfo);
}
