/*
 * Shows the current user's avatar: bindData ignores its model and sets the binding's avatar URL
 * from b_2.g().getAvatarURL(), and layout lj renders it through VipViewBinding.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;

import co.weldania.core.b_2;

import com.galtavik.happy.R;
import com.galtavik.happy.c.VipViewBinding;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.chat.content.adapter.model.VipPageModel;

public class VipView extends BaseView<VipViewBinding, VipPageModel> {
    public VipView(Context context) {
        super(context);
    }

    public void init() {
    }

    public void bindData(VipPageModel vipPageModel) {
        mDataBinding.setAvatarUrl(b_2.g().getAvatarURL());
    }

    public int getBindLayout() {
        return R.layout.lj;
    }
}
