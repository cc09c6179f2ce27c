/*
 * Abstract base binding that keeps final references to an animated action button, a left and a
 * right LinearLayout with their title and subtitle text, a left icon and an extra text view. A
 * subclass passes every view through the constructor, which gives the root and binding component
 * to ViewDataBinding with zero observed local fields and then stores each view. No data is bound
 * here, so every view update is left to subclasses or callers working on these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class ButtonListBinding2 extends ViewDataBinding {
      public ButtonListBinding2(Object _bindingComponent, View _root
        , StateAnimatorButton actionButton
        , LinearLayout leftLayout
        , ImageView leftIcon
        , TextView leftTitle
        , TextView leftSubtitle
        , LinearLayout rightLayout
        , TextView rightTitle
        , TextView rightSubtitle
        , TextView extraText
    ) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.leftLayout = leftLayout;
        this.leftIcon = leftIcon;
        this.leftTitle = leftTitle;
        this.leftSubtitle = leftSubtitle;
        this.rightLayout = rightLayout;
        this.rightTitle = rightTitle;
        this.rightSubtitle = rightSubtitle;
        this.extraText = extraText;
    }
    @NonNull
    public final StateAnimatorButton actionButton;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView leftTitle;
    @NonNull
    public final TextView leftSubtitle;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView rightTitle;
    @NonNull
    public final TextView rightSubtitle;
    @NonNull
    public final TextView extraText;
}
