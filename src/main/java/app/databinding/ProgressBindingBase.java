/*
 * Abstract holder for a layout's text views, icon, two RelativeLayouts and two ProgressBars, plus
 * message and loading fields. It binds nothing itself: a subclass passes the views into the
 * constructor and implements setMessage and setLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public final TextView countView;
    public final TextView detailView;
    public final ImageView iconView;
    public final RelativeLayout contentLayout;
    public final TextView hintView;
    public final RelativeLayout footerLayout;
    public final TextView priceView;
    public final ProgressBar loadingBar;
    public final TextView statusView;
    public final ProgressBar secondaryBar;
    public final TextView subtitleView;
    public final TextView titleView;
    public boolean mLoading;
    public String mMessage;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in the order
     * of this list, for example iconView second and titleView third.
     */
    public ProgressBindingBase(Object _bindingComponent, View _root, TextView countView, ImageView iconView, TextView titleView, RelativeLayout contentLayout, TextView detailView, ProgressBar loadingBar, RelativeLayout footerLayout, TextView priceView, ProgressBar secondaryBar, TextView statusView, TextView hintView, TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.countView = countView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.detailView = detailView;
        this.loadingBar = loadingBar;
        this.footerLayout = footerLayout;
        this.priceView = priceView;
        this.secondaryBar = secondaryBar;
        this.statusView = statusView;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
    }

    public abstract void setMessage(String Message);

    public abstract void setLoading(boolean Loading);
}
