/*
 * Binding for a phone-binding reward layout: thirteen ids map to slots 1 to 13, and the views
 * found there are cast to their widget types and passed to the ChatHeaderBinding2 parent in that
 * parent's parameter order, not slot order. There are no variables; mDirtyFlags only records
 * whether a rebind is pending, set to 1 by d0 during construction and cleared to 0 by e.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class BindPhoneRewardBinding extends ChatHeaderBinding2  {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.phone_number, 5);
        sViewsWithIds.put(R.id.btn_bind, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.tv_quick_match, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.reward_title, 10);
        sViewsWithIds.put(R.id.reward_msg, 11);
        sViewsWithIds.put(R.id.reward_coupon, 12);
        sViewsWithIds.put(R.id.reward_group, 13);
    }

    public long mDirtyFlags = -1L;

    public BindPhoneRewardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 14 is slot 0 for the root plus the thirteen ids above; the private constructor casts
        // bindings[0] to ConstraintLayout.
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private BindPhoneRewardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the parent constructor's order, so slot 6 (btn_bind) goes first and
        // slot 4 (tv_title) last; a new layout id needs both a map entry and a cast here.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[9]
            , (com.galtavik.happy.module.chat.header.MessageChatHeader) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            // True while any dirty bit is set, which after construction means until e runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }
}
