/*
 * An abstract data-binding base that only stores the screen's views in final fields. The subclass
 * passes them once in the constructor and may set more of its own, and PrimeActivity reads them.
 * No null checks are made.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.module.chat.header.MessageChatHeader;

/**
 * Base of the prime screen's layout (activity_prime, PrimeActivityBinding): the title bar, the
 * card and purchase containers that hold the included card and bottom layouts, the benefit list,
 * the hint and the footer. Written from its subclass and from PrimeActivity, which reads it.
 */
public abstract class ActivityPrimeBinding extends ViewDataBinding {
    public final ConstraintLayout footerView;
    public final TextView titleText;
    /** The title bar, moved below the status bar. */
    public final MessageChatHeader statusBar;
    public final TextView hintView;
    public final ConstraintLayout purchaseContainer;
    public final RecyclerView benefitList;
    public final Space space;
    /**
     * The frame that holds the included card layout; it is kept apart from purchaseContainer,
     * which holds the bottom layout.
     */
    public final FrameLayout cardContainer;

    /**
     * footerView and purchaseContainer are both ConstraintLayouts, and titleText and hintView are
     * both TextViews. Swapping either pair compiles but binds the wrong view, so the order must
     * match the declared order.
     */
    public ActivityPrimeBinding(Object bindingComponent, View root, ConstraintLayout footerView,
            TextView titleText, MessageChatHeader statusBar, TextView hintView,
            ConstraintLayout purchaseContainer, RecyclerView benefitList, Space space,
            FrameLayout cardContainer) {
        super(0, root, bindingComponent);
        this.footerView = footerView;
        this.titleText = titleText;
        this.statusBar = statusBar;
        this.hintView = hintView;
        this.purchaseContainer = purchaseContainer;
        this.benefitList = benefitList;
        this.space = space;
        this.cardContainer = cardContainer;
    }
}
