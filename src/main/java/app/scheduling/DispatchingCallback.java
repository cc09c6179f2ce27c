/*
 * Routes callbacks through one object: get() loads the stored events of a transport context from a
 * scheduler runtime, and accept() picks a branch by caseId to handle a payment verification
 * result, forward a list to a stream emitter, or hand a screenshot file to a listener. The target
 * and argument given at construction must have the types the chosen branch casts to, or a
 * ClassCastException follows.
 */
package app.scheduling;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.execution.TaskExecutor;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import app.transport.TransportContext;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.webview.WebViewChannelActivity;
import com.galtavik.happy.utility.IntentUtils;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import match.MatchViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DispatchingCallback implements TaskExecutor.Supplier, Consumer {
    /**
     * Chooses the branch in accept(): 1 and 2 are handled explicitly, and any other value takes
     * the default screenshot branch; get() ignores it.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    public DispatchingCallback(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // app.execution.TaskExecutor.Supplier
    public final Object get() {
        // Assumes target is a SchedulerRuntime and argument a TransportContext; the loaded events
        // are returned as the store gives them.
        SchedulerRuntime schedulerRuntime = (SchedulerRuntime) this.target;
        return schedulerRuntime.store.loadEventsFor((TransportContext) this.argument);
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        Object obj2 = this.argument;
        Object obj3 = this.target;
        switch (i) {
            case 1:
                WebViewChannelActivity webViewChannelActivity = (WebViewChannelActivity) obj3;
                Bundle bundle = (Bundle) obj2;
                VCProto.PaymentVerifyResponse paymentVerifyResponse = (VCProto.PaymentVerifyResponse) obj;
                int i2 = WebViewChannelActivity.DEFAULT_RESULT_CODE;
                String str = "failed";
                if (paymentVerifyResponse != null) {
                    String str2 = "exception";
                    webViewChannelActivity.getClass();
                    // Success needs both status 1 and a pay status of TXN_SUCCESS; then the
                    // account info is saved before finishing with success, success. Any other
                    // non-null response finishes with failed, exception, and so does a null one.
                    if (paymentVerifyResponse.status == 1 && TextUtils.equals(paymentVerifyResponse.payStatus, "TXN_SUCCESS")) {
                        SessionManager.getInstance().saveAccountInfo(paymentVerifyResponse.accountInfo);
                        str = "success";
                        str2 = str;
                        webViewChannelActivity.finishWithResult(str, str2, bundle);
                    } else {
                        webViewChannelActivity.finishWithResult(str, str2, bundle);
                    }
                } else {
                    webViewChannelActivity.finishWithResult(str, "exception", bundle);
                }
                // The tracked result matches the first value passed to finishWithResult: success
                // or failed.
                AnalyticsEvents.trackOtherPaymentVerify(str, null, bundle, null);
                return;
            case 2:
                ObservableEmitter emitter = (ObservableEmitter) obj3;
                List list = (List) obj2;
                Throwable th = (Throwable) obj;
                MatchViewModel matchViewModel = MatchViewModel.instance;
                ((ObservableEmitter) emitter).onNext(list);
                return;
            default:
                IntentUtils intentUtils = (IntentUtils) obj3;
                String str3 = (String) obj2;
                Long l = (Long) obj;
                ArrayList arrayList = intentUtils.shotListeners;
                // Only the most recently added listener, the last in the list, gets the file Uri;
                // with no listeners nothing happens.
                if (!arrayList.isEmpty()) {
                    ((IntentUtils.OnShotListener) arrayList.get(arrayList.size() - 1)).onShot(Uri.fromFile(new File(str3)));
                    return;
                }
                return;
        }
    }
}
