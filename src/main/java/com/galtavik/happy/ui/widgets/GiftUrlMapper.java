/*
 * Ignores its input and passes the result of AppHelper.findPropById for the stored giftId to
 * CallStatusUtil.getIconUrl, returning that URL.
 */
package com.galtavik.happy.ui.widgets;

import app.common.AppHelper;
import callstatus.CallStatusUtil;

import io.reactivex.functions.Function;
public final class GiftUrlMapper implements Function {
    final public String giftId;

    public GiftUrlMapper(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public Object apply(Object cached) throws Exception {
        return CallStatusUtil.getIconUrl(AppHelper.findPropById(giftId));
    }
}
