/*
 * One click listener class that dispatches on type. Type 0 passes arg as a PaymentOption to
 * UpiItemBinder's listener. Type 1 runs arg as a click listener and then dismisses the
 * ChoosePaymentResultDialog's dialog if it is showing. Type 2 passes arg as a SkuItem to
 * PriceView's subscribe listener. Any other type logs a VIP click, opens VipDialogFragment with
 * target as a String and dismisses arg as a Dialog. target and arg must have the types their case
 * casts to, or the click throws ClassCastException.
 */
package com.galtavik.happy.module.billing.ui.intent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.vip.VipDialogFragment;
import com.galtavik.happy.module.billing.ui.vip.item.PriceView;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;
import payment.dialog.ChoosePaymentResultDialog;

public final class ViewClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object arg;

    public ViewClickListener(int t,Object target, Object arg) {
        this.type = t;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {

        switch (type){
            case 0:
                 ((UpiItemBinder)target).itemClickListener.onItemClick((PaymentOption) arg);
                break;
            case 1:
                ((View.OnClickListener) arg).onClick(view);
                // The inner dialog may be null or already hidden; only a showing dialog is
                // dismissed.
                if(((ChoosePaymentResultDialog)target).dialog !=null && ((ChoosePaymentResultDialog)target).dialog.isShowing()) {
                    ((ChoosePaymentResultDialog)target).dialog.dismiss();
                }
                break;
            case 2:
                ((PriceView)target).subscribeClickListener.onSkuClick((SkuItem)arg);
                break;
            default:
                AnalyticsEvents.sendEvent("event_message_vip_click", AnalyticsEvents.newCommonParams());
                Activity activityFromView = UIHelper.getActivityFromView(view);
                // The host must be alive and an AppCompatActivity to reach the support fragment
                // manager; otherwise nothing opens and arg stays open.
                if (activityFromView != null && !activityFromView.isDestroyed() && !activityFromView.isFinishing()
                        && activityFromView instanceof AppCompatActivity) {
                    AppCompatActivity compatActivity = (AppCompatActivity) activityFromView;
                    VipDialogFragment dialogFragment = VipDialogFragment.newInstance("chatroom_dialog_vip", (String)target);
                    dialogFragment.show(compatActivity.getSupportFragmentManager(), VipDialogFragment.class.getName());
                    ((Dialog)arg).dismiss();
                }
                break;
        }
    }
}
