/*
 * Displays a fixed layout with no data: init and bindData are empty, so the view only shows the
 * resource named by getBindLayout through its VipViewBinding.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;

import com.galtavik.happy.R;
import com.galtavik.happy.c.VipViewBinding;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.chat.content.adapter.model.VipPageModel;

public class NoticeView extends BaseView<VipViewBinding, VipPageModel> {
    public NoticeView(Context context) {
        super(context);
    }

    public void init() {
    }

    protected void bindData(VipPageModel vipPageModel) {
    }

    public int getBindLayout() {
        return R.layout.lo;
    }
}
