/*
 * Binds two optional texts onto a left and a right StateAnimatorButton inside a LinearLayout bar.
 * setLeftText and setRightText store the value and mark bits 1 and 2, d0 marks bit 4 for a full
 * pass, and e works out from those bits which buttons to refresh. The left button is hidden when
 * its text is empty; the right button's visibility is never changed.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.view.TextViewUtils;
import app.databinding.TagKeys;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public final class DialogButtonsBinding extends DualButtonBinding2 {
    public long mDirtyFlags;

    public DialogButtonsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 3, null, null));
    }

    private DialogButtonsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[1] is the left button, bindings[2] the right button and bindings[0] the bar.
        super(bindingComponent, root, (StateAnimatorButton) bindings[1], (StateAnimatorButton) bindings[2], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.buttonBar.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            // Bit 4 alone requests a full pass, and it is the only bit that makes e reset the left
            // button's state list animator.
            this.mDirtyFlags = 4L;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Id 6 sets the left text and id 53 the right text; any other id returns false, and a
        // value that is not a String fails the cast.
        if (6 == variableId) {
            setLeftText((String) variable);
            return true;
        } else if (53 != variableId) {
            return false;
        } else {
            setRightText((String) variable);
            return true;
        }
    }

    @Override // DualButtonBinding2
    public final void setLeftText(String LeftText) {
        this.leftText = LeftText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        o0();
    }

    @Override // DualButtonBinding2
    public final void setRightText(String RightText) {
        this.rightText = RightText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String leftText = this.leftText;
        String rightText = this.rightText;
        // Mask 5 is bit 1 or bit 4: the left text changed or a full pass was requested.
        long leftTextDirty = 5 & dirtyFlags;
        // 0 is View.VISIBLE, so a non-empty left text shows the button again after an empty one
        // had hidden it.
        int leftVisibility = 0;
        if (leftTextDirty != 0) {
            boolean isEmpty = TextUtils.isEmpty(leftText);
            if (leftTextDirty != 0) {
                if (isEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // the left button is hidden when it has no text
            if (isEmpty) {
                // 8 is View.GONE; TextUtils.isEmpty treats null and "" alike, so either one hides
                // the left button.
                leftVisibility = 8;
            }
        }
        // Mask 6 is bit 2 or bit 4. For example, setRightText("OK") alone gives flags 2: 2 & 5 is
        // 0, so the left button is left as it is, while 2 & 6 is 2, so the right text is set.
        long rightTextDirty = 6 & dirtyFlags;
        if (leftTextDirty != 0) {
            TextViewUtils.setTextIfChanged(this.leftButton, leftText);
            this.leftButton.setVisibility(leftVisibility);
        }
        if ((dirtyFlags & 4) != 0) {
            StateAnimatorButton stateAnimatorButton = this.leftButton;
            // Runs only on a full pass, such as the one the constructor requests, never on a text
            // change.
            stateAnimatorButton.setStateListAnimatorCompat(null);
        }
        if (rightTextDirty != 0) {
            TextViewUtils.setTextIfChanged(this.rightButton, rightText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
