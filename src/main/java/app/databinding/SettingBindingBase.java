/*
 * Holds final references to the settings screen's three views, plus a mutable activity field for
 * the one variable the abstract setter takes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.module.setting.MiSettingActivity;
import com.galtavik.happy.ui.widgets.Toolbar;

/**
 * Binding base for the settings screen: the sign-out text, the list of setting rows and the
 * toolbar, with the activity as its one variable.
 */
public abstract class SettingBindingBase extends ViewDataBinding {
    public final TextView logOutText;
    public final RecyclerView settingRv;
    public final Toolbar toolbar;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it, for
     * example an implementation of setActivity.
     */
    public MiSettingActivity mActivity;

    public SettingBindingBase(Object bindingComponent, View root, TextView logOutText, RecyclerView settingRv,
            Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.logOutText = logOutText;
        this.settingRv = settingRv;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(MiSettingActivity activity);
}
