/*
 * A frame layout base for list rows: on construction it inflates the subclass's data-binding
 * layout into itself, sets full-width, content-height layout params and then calls init(), and
 * bindData later hands the row its data.
 */
package com.galtavik.happy.module.billing.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseView<T extends ViewDataBinding, D> extends FrameLayout {
    protected T mDataBinding;
    public abstract void bindData(D d) ;
    public abstract int getBindLayout();
    public abstract void init();
    public BaseView(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this frame makes the inflated root its child; getBindLayout() and init()
        // run from the superclass constructor, before any subclass field initializers.
        mDataBinding = DataBindingUtil.inflate(inflater, getBindLayout(), this, true);
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        init();
    }

}
