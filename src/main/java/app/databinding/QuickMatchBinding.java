/*
 * Binds a quick-match filter panel to two variables held in RandomMatchBaseBinding: tabIndex and
 * matchInfo (a MatchFilterDialog). The setters mark bit 1 or 2 and call o0. e then repaints the
 * three option panels so that the one matching tabIndex gets the pink background, attaches
 * position-tagged click listeners on the full pass, and points the bottom panel at a reused
 * RechargeClickListener. Clicks come back through onItemClick, which maps each panel to a
 * selectFilter index on the current matchInfo. The bottom panel opens a recharge dialog for that
 * same filter.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.databinding.TagKeys;
import androidx.appcompat.content.res.AppCompatResources;
import ui.click.PositionClickListener;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.RechargeDialogFragment;
import com.galtavik.happy.random.FilterRechargeDialogListener;
import com.galtavik.happy.random.FilterRechargeListener;
import com.galtavik.happy.random.MatchFilterDialog;

public final class QuickMatchBinding extends RandomMatchBaseBinding implements PositionClickListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created the first time e needs it and then reused; only its filter field changes between
     * passes.
     */
    public RechargeClickListener filterListener;
    /**
     * Bits: 1 is tabIndex, 2 is matchInfo and 4 is a full rebind. -1 marks everything pending
     * until d0.
     */
    public long mDirtyFlags = -1;
    /**
     * Each of these three listeners is built with this binding as callback and a position number
     * (2, 3 and 1). onItemClick handles those positions.
     */
    public final PositionClickListener mboundView6;
    public final PositionClickListener mboundView7;
    public final PositionClickListener mboundView8;

    static {
        sViewsWithIds.put(R.id.tv_match_coins, 5);
        sViewsWithIds.put(R.id.filter_title, 6);
        sViewsWithIds.put(R.id.tv_female_cost, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int index, int localFieldId, Object obj) {
        return false;
    }

    /**
     * Opens the recharge dialog for the filter that e last assigned. e sets filter before
     * installing this listener on the bottom panel.
     */
    public static final class RechargeClickListener implements View.OnClickListener {
        public MatchFilterDialog filter;

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // The fragment is built from a fixed source name and the filter's tag. It gets two
            // wrappers around the same filter as callback and listener, and is shown on the
            // filter's own fragment manager.
            RechargeDialogFragment fragment = RechargeDialogFragment.newInstance("quick_match_filter_condition_dialog", this.filter.tag);
            fragment.callback = new FilterRechargeListener(this.filter);
            fragment.listener = new FilterRechargeDialogListener(this.filter);
            fragment.show(this.filter.fragmentManager, "tag_purchase_private_video");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Id 63 carries an Integer tab index and id 21 a MatchFilterDialog; any other id returns
        // false. A null value for id 63 throws when unboxed.
        if (63 == variableId) {
            setTabIndex((Integer) variable);
            return true;
        } else if (21 != variableId) {
            return false;
        } else {
            setMatchInfo((MatchFilterDialog) variable);
            return true;
        }
    }

    // The layout's views are collected once and handed to the private constructor.
    public QuickMatchBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private QuickMatchBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[5]);
        this.leftPanel.setTag(null);
        this.centerPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.bottomPanel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Position numbers tie each panel to onItemClick: centerPanel gets 2, rightPanel gets 3
        // and leftPanel gets 1, as wired in e.
        this.mboundView6 = new PositionClickListener(this, 2);
        this.mboundView7 = new PositionClickListener(this, 3);
        this.mboundView8 = new PositionClickListener(this, 1);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        Drawable centerDrawable;
        Drawable rightDrawable;
        Drawable leftDrawable;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int tabIndex = this.tabIndex;
        MatchFilterDialog matchFilterDialog = this.matchInfo;
        RechargeClickListener rechargeClickListener = null;
        boolean z = false;
        int i = 0;
        long j = dirtyFlags;
        // Tab 1 highlights the right panel, tab 0 the center and tab 2 the left; any other index
        // leaves all three transparent. Example: setTabIndex(0) sets only bit 1. The backgrounds
        // are redrawn with the center pink and the left and right transparent, while both listener
        // steps are skipped.
        if ((5 & j) != 0) {
            boolean z2 = tabIndex == 1;
            boolean z3 = tabIndex == 0;
            if (tabIndex == 2) {
                z = true;
            }
            if ((5 & j) != 0) {
                j = z2 ? j | 256 : j | 128;
            }
            if ((5 & j) != 0) {
                j = z3 ? j | 64 : j | 32;
            }
            if ((5 & j) != 0) {
                j = z ? j | 16 : j | 8;
            }
            if (z2) {
                i = 1;
            }
            rightDrawable = AppCompatResources.getDrawable(this.rightPanel.getContext(), i != 0 ? R.drawable.bg_pink_1fe54966_corn20 : R.drawable.bg_transparent_corn20);
            int i2 = 0;
            if (z3) {
                i2 = 1;
            }
            centerDrawable = AppCompatResources.getDrawable(this.centerPanel.getContext(), i2 != 0 ? R.drawable.bg_pink_1fe54966_corn20 : R.drawable.bg_transparent_corn20);
            leftDrawable = AppCompatResources.getDrawable(this.leftPanel.getContext(), z ? R.drawable.bg_pink_1fe54966_corn20 : R.drawable.bg_transparent_corn20);
        } else {
            leftDrawable = null;
            centerDrawable = null;
            rightDrawable = null;
        }
        // The bottom listener is built only when matchInfo is non-null. Otherwise
        // rechargeClickListener stays null and the call below clears the panel's click handler.
        if ((6 & j) != 0 && matchFilterDialog != null) {
            rechargeClickListener = this.filterListener;
            if (rechargeClickListener == null) {
                rechargeClickListener = new RechargeClickListener();
                this.filterListener = rechargeClickListener;
            }
            rechargeClickListener.filter = matchFilterDialog;
        }
        if ((j & 5) != 0) {
            ViewBindingAdapter.setBackground(this.leftPanel, leftDrawable);
            ViewBindingAdapter.setBackground(this.centerPanel, centerDrawable);
            ViewBindingAdapter.setBackground(this.rightPanel, rightDrawable);
        }
        // Bit 4 is set only by d0, so the panel listeners are attached on the full pass. They read
        // matchInfo at click time, so a later matchInfo change needs no re-attach.
        if ((j & 4) != 0) {
            this.leftPanel.setOnClickListener(this.mboundView8);
            this.centerPanel.setOnClickListener(this.mboundView6);
            this.rightPanel.setOnClickListener(this.mboundView7);
        }
        if ((j & 6) != 0) {
            this.bottomPanel.setOnClickListener(rechargeClickListener);
        }
    }

    @Override // ui.click.PositionClickListener.ItemClickCallback
    public final void onItemClick(int position, View v) {
        boolean z = true;
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    MatchFilterDialog matchFilterDialog = this.matchInfo;
                    if (matchFilterDialog == null) {
                        z = false;
                    }
                    if (z) {
                        matchFilterDialog.selectFilter(1);
                        return;
                    }
                    return;
                }
                return;
            }
            MatchFilterDialog matchFilterDialog2 = this.matchInfo;
            if (matchFilterDialog2 == null) {
                z = false;
            }
            if (z) {
                matchFilterDialog2.selectFilter(0);
                return;
            }
            return;
        }
        MatchFilterDialog matchFilterDialog3 = this.matchInfo;
        if (matchFilterDialog3 == null) {
            z = false;
        }
        if (z) {
            matchFilterDialog3.selectFilter(2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            // Bit 4 falls in every mask in e (5, 4 and 6), so the first pass draws the backgrounds
            // and wires all listeners.
            this.mDirtyFlags = 4L;
        }
        o0();
    }

    @Override // app.databinding.RandomMatchBaseBinding
    public final void setMatchInfo(MatchFilterDialog MatchInfo) {
        this.matchInfo = MatchInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        o0();
    }

    @Override // app.databinding.RandomMatchBaseBinding
    public final void setTabIndex(int TabIndex) {
        this.tabIndex = TabIndex;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        o0();
    }
}
