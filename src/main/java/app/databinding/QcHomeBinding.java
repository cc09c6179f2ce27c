/*
 * Abstract binding base holding a QcBottomView and a QcHomeViewPager; the constructor only stores
 * the two views passed by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.random.QcBottomView;
import com.galtavik.happy.random.QcHomeViewPager;

public abstract class QcHomeBinding extends ViewDataBinding {
    public final QcBottomView bottomView;
    public final QcHomeViewPager homePager;

    public QcHomeBinding(Object component, View root, QcBottomView bottomView, QcHomeViewPager homePager) {
        super(0, root, component);
        this.bottomView = bottomView;
        this.homePager = homePager;
    }
}
