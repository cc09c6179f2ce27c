/*
 * Routes clicks from many unrelated screens through one listener class. The constructor pairs a
 * target object with an int type, and onClick switches on that type, casts the target to the class
 * that branch expects, and runs that branch's action. The actions are: spin the lucky-draw wheel
 * and request a prize, dismiss a dialog, open a cancel or complaint dialog, switch the home tab,
 * pick a complaint option, answer a connecting screen, or start a throttled purchase. A type that
 * does not match its target's class fails with ClassCastException at click time, not at
 * construction. Any type outside 0 to 8 falls into the purchase branch.
 */
package com.galtavik.happy.module.billing.ui.coin;

import app.chat.FragmentConsumer;
import app.chat.MessageContentFragment;
import app.chat.SendGiftUnlockDialog;
import app.analytics.AnalyticsEvents;
import billing.payment.BillingHelper;
import app.databinding.ContainerBindingBase;
import app.databinding.FlexboxFormBinding;
import app.databinding.LoadingListBinding;
import app.payment2.ExitFillUserDialog;
import ui.gift.ApiExecutor;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.webview.WebPaymentActivity;
import com.galtavik.happy.module.dialog.ComplainDialogFragment;
import com.galtavik.happy.module.dialog.DrawPrizeErrorConsumer;
import com.galtavik.happy.module.dialog.DrawPrizeSuccessConsumer;
import com.galtavik.happy.module.dialog.PrizeViewModel;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.live.fragment.ComplainDialog;
import com.galtavik.happy.module.live.fragment.FakeConnectingFragment;
import com.galtavik.happy.module.mine.prime.PrimeActivity;

import java.util.HashSet;

public final class DelegatingClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick, and so also the class the target is cast to.
     */
    private final int type;
    private final Object target;

    /**
     * Nothing is checked here; the caller must pass a target whose class matches the branch for
     * type.
     */
    public DelegatingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                MiLuckDrawActivity activity = (MiLuckDrawActivity) target;
                int num = MiLuckDrawActivity.DEFAULT_VALUE;
                // start the draw animation, then request the prize
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 2160.0F);
                // The wheel turns 0 to 2160 degrees, which is six full turns, at constant speed
                // over 2500 ms.
                animator.setDuration(2500L).setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new LuckDrawRotationListener(activity));
                animator.addListener(new LuckDrawSpinEndListener(activity));
                animator.start();
                // The posted task runs 3600 ms after the click, which is 1100 ms after the 2500 ms
                // spin ends.
                activity.handler.postDelayed(new androidx.constraintlayout.helper.widget.a_2(activity, 7), 3600L);
                ((LoadingListBinding) activity.binding).goButton.setBackground(activity.getResources().getDrawable(R.drawable.luck_go_gray));
                PrizeViewModel prizeViewModel = activity.prizeViewModel;
                // The prize type comes from the activity's "type" intent extra and is 0 when the
                // extra is absent.
                int prizeType = activity.getIntent().getIntExtra("type", 0);
                // The request runs at the same time as the animation. Its disposable is kept on
                // the view model, and the result goes to the success or error consumer, both bound
                // to that view model.
                prizeViewModel.drawPrizeDisposable = (io.reactivex.internal.observers.LambdaObserver) ApiExecutor.execute(ApiProvider.requestPrize(prizeType),
                        new DrawPrizeSuccessConsumer(prizeViewModel), new DrawPrizeErrorConsumer(prizeViewModel));
                return;
            }
            case 1: {
                ExitFillUserDialog dialog = (ExitFillUserDialog) target;
                dialog.dialog.dismiss();
                return;
            }
            case 2: {
                WebPaymentActivity activity = (WebPaymentActivity) target;
                activity.showCancelDialog();
                return;
            }
            case 3: {
                MessageContentFragment fragment = (MessageContentFragment) target;
                HashSet<String> hashSet = MessageContentFragment.sentFeedbackKeys;
                AnalyticsEvents.trackSimpleEvent("event_message_feedback_click");
                Bundle bundle = new Bundle();
                // The complaint dialog learns which conversation it concerns only through the
                // target_jid argument.
                bundle.putString("target_jid", fragment.targetJid);
                ComplainDialogFragment instance = new ComplainDialogFragment();
                instance.setArguments(bundle);
                // The dialog's result handler is bound back to the message fragment that opened
                // it.
                instance.listener = new FragmentConsumer(fragment, 2);
                instance.show(fragment.getFragmentManager(), "MessageComplainDialog");
                return;
            }
            case 4: {
                SendGiftUnlockDialog dialog = (SendGiftUnlockDialog) target;
                int i = SendGiftUnlockDialog.DEFAULT_INDEX;
                // Dismissing with state loss allowed means a click after the host's state is saved
                // does not throw.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 5: {
                Dialog dialog = (Dialog) target;
                AnalyticsEvents.trackSimpleEvent("event_chatroom_reminder_paid_dialog_close_click");
                dialog.dismiss();
                return;
            }
            case 6: {
                NewHomeActivity activity = (NewHomeActivity) target;
                int num = NewHomeActivity.FIRST_TAB;
                ViewDataBinding viewDataBinding = activity.binding;
                // The tab switches only when the binding exists; otherwise the click does nothing.
                if (viewDataBinding != null) {
                    activity.viewPager.setCurrentItem(activity.defaultTabMode);
                    return;
                }
                return;
            }
            case 7: {
                ComplainDialog dialog = (ComplainDialog) target;
                // The mode is set before onOptionSelected, so that handler already sees mode 1.
                dialog.complainMode = 1;
                dialog.onOptionSelected(v, ((FlexboxFormBinding) dialog.binding).subtitleText);
                return;
            }
            case 8: {
                FakeConnectingFragment fragment = (FakeConnectingFragment) target;
                // Removing the pending timeout first keeps it from firing after the user has
                // answered.
                fragment.handler.removeCallbacks(fragment.timeoutRunnable);
                fragment.onAnswerClicked();
                fragment.startConnecting();
                return;
            }
            default: {
                PrimeActivity activity = (PrimeActivity) target;
                // The click is logged every time, including clicks that the throttle below then
                // drops.
                AnalyticsEvents.trackValueEvent("event_become_prime_click", "source", activity.source);
                // Clicks closer together than delayMillis are ignored. For example, with
                // delayMillis at 1000, a click 400 ms after the last accepted one does nothing.
                // Math.abs also accepts a click if the clock has moved backwards.
                if (Math.abs(System.currentTimeMillis() - activity.lastTime) >= activity.delayMillis) {
                    activity.lastTime = System.currentTimeMillis();
                    BillingHelper helper = activity.billingManager;
                    SkuItem item = activity.selectedSku;
                    // With no billing helper, no purchase starts, but lastTime has already moved
                    // forward.
                    if (helper != null)
                        helper.purchase(item);
                }
                return;
            }
        }
    }
}
