/*
 * Abstract base holding a title, count and status TextView and four LinearLayout panels for
 * subclasses. It also holds two mutable inputs, tabIndex and matchInfo, whose setters subclasses
 * must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.random.MatchFilterDialog;

public abstract class RandomMatchBaseBinding extends ViewDataBinding {
        public final TextView titleText;
        public final LinearLayout leftPanel;
        public final LinearLayout centerPanel;
        public final LinearLayout rightPanel;
        public final LinearLayout bottomPanel;
        public final TextView countText;
        public final TextView statusText;
        /**
         * Defaults to 0, and this class never writes it.
         */
        public int tabIndex;
        /**
         * Null until a subclass setter or other code assigns it.
         */
        public MatchFilterDialog matchInfo;

    /**
     * Each view is copied into its field unchanged, with no null checks.
     */
    public RandomMatchBaseBinding(Object _bindingComponent, View _root, TextView titleText, LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel, LinearLayout bottomPanel, TextView countText, TextView statusText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.countText = countText;
        this.statusText = statusText;
    }

    public abstract void setTabIndex(int tabIndex);

    public abstract void setMatchInfo(MatchFilterDialog matchInfo);
}
