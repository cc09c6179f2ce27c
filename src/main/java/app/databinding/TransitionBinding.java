/*
 * Holds a single QmTransition view as a public final field, which the constructor sets once from
 * the given root and component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.random.QmTransition;

public abstract class TransitionBinding extends ViewDataBinding {
    // views
    public final QmTransition transition;

    public TransitionBinding(Object component, View root, QmTransition transition) {
        super(0, root, component);
        this.transition = transition;
    }
}
