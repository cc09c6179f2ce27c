/*
 * Static helpers for the account login pipeline. requestLogin sends the login request on an IO
 * thread and delivers the result on the main thread. onLoginResult either asks the user to cancel
 * a pending account deletion or stores the session and calls loginAfterLogout. loginAfterLogout
 * logs out a different XMPP user first when one is active, then calls loginXMPP. On a successful
 * XMPP login, loginXMPP notifies the registered start listeners, connects billing and flushes
 * tracking.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import account.delete.AccountDeletionHelper;
import actions.DismissAction;
import app.billing.BillingManager;
import app.billing.BillingManager2;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiErrorConsumer;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.ApiResponseFunction;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.prefs.ConfigPreferences;

import java.util.Iterator;

import login.LoginAction;
import mapping.ResultMapper;
import ui.gift.ApiExecutor;
import app.installed.PaymentManager;
import account.StartListener;
import account.SessionManager;
import tracking.TrackingManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

public final class LoginHelper {
    /**
     * True only for a non-null info whose jid and vcToken are both non-empty; these are the two
     * values loginAfterLogout needs.
     */
    public static boolean isValidUser(VCProto.UserInfo info) {
        return info != null && !TextUtils.isEmpty(info.jid) && !TextUtils.isEmpty(info.vcToken);
    }

    public static void onLoginResult(MiVideoChatActivity activity, ApiCallback callback,
                              VCProto.ComponentInfo componentInfo,
                              VCProto.UserInfo userInfo) {
        // A true flag routes the login through the cancel-deletion dialog.
        // ApplyDeleteAccountCallback then repeats the else branch if the user confirms, or fails
        // the callback if the user backs out.
        final boolean applyDeleteAccount0 = ConfigPreferences.getInstance().readBoolean("apply_delete_account");
        if (applyDeleteAccount0) {
            AccountDeletionHelper.showCancelDeletionDialog(activity, new ApplyDeleteAccountCallback(activity, callback, componentInfo, userInfo));
        } else {
            // Config and user info are saved before the XMPP login starts, so listeners notified
            // on success see the new session.
            SessionManager.applyComponentConfig(componentInfo);

            SessionManager sessionManager = SessionManager.getInstance();
            sessionManager.saveUserInfo(userInfo);

            String jid = userInfo.jid;
            String token = userInfo.vcToken;
            loginAfterLogout(activity, jid, token, callback);

        }
    }


    public static void requestLogin(MiVideoChatActivity activity, LoginRequest loginRequest, ApiCallback<Void> callback) {
        // bindUntilDestroy ties the request to the activity, so it is disposed when the activity
        // is destroyed.
        Observable observable = ApiProvider.requestLogin(activity.bindUntilDestroy(), loginRequest);
        ApiResponseFunction function = new ApiResponseFunction(2);
        ObservableMap ob = new ObservableMap<>(observable, function);

        // The network work runs on the IO scheduler; results and errors are delivered on the
        // Android main thread, where the consumers touch UI.
        Observable m = new ObservableHide<>(ob).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Errors go to ApiErrorConsumer, which reports them to the same callback; the completion
        // action does nothing.
        new ObservableHide<>(m).subscribe(

                new com.google.firebase.messaging.n_2(2, loginRequest, activity, callback),

                new ApiErrorConsumer(callback, 2), Functions.EMPTY_ACTION);

    }

    public static void showLoginReminder(MiVideoChatActivity activity, ApiCallback callback,
                                  VCProto.LoginResponse loginResponse,
                                  VCProto.UserInfo userInfo,
                                  boolean isAfterCancel) {

        // Runs the login when the user picks yes; isAfterCancel is passed through to it unchanged.
        LoginAction loginAction = new LoginAction(activity, callback, loginResponse, userInfo, isAfterCancel);

        DismissAction dismissAction = new DismissAction(2);


        AlertDialog.Builder aBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_login_reminder, null);
        aBuilder.setView(view);
        AlertDialog dialog = aBuilder.create();

        // The no button gets the dialog together with a DismissAction.
        view.findViewById(R.id.no).setOnClickListener(new DismissThenRunClickListener(dialog, dismissAction));

        // The yes button gets the dialog together with the LoginAction.
        view.findViewById(R.id.yes).setOnClickListener(new DismissThenRunListener(dialog, loginAction));


        // Not cancelable, so back or an outside tap cannot close it; the user must choose one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }




    public static void loginAfterLogout(MiVideoChatActivity activity,
                                 String jid,
                                 String token,
                                 ApiCallback<Void> callback) {

        String username = androidx.activity.n_2.j().getCurrentUserEntityID();
        // True when no current user entity ID is set or it equals the target jid. For example,
        // current "a" and jid "a" logs in directly, while current "a" and jid "b" logs out first.
        final boolean notLoggedIn = TextUtils.isEmpty(username) || username.equals(jid);
        if (notLoggedIn) {
            loginXMPP(activity, jid, token, callback);
        } else {
            //logout to login new account
            SessionManager sessionManager = SessionManager.getInstance();
            // Clears the previous account's stored main and account info, and its pending payment
            // state, before switching accounts.
            sessionManager.saveMainInfo(null);
            sessionManager.saveAccountInfo(null);
            PaymentManager paymentManager = PaymentManager.getInstance();
            paymentManager.pendingOrder = null;
            paymentManager.pendingProduct = null;
            paymentManager.pendingTime = 0L;
            // Both outcomes continue to loginXMPP, so a failed logout does not block logging in to
            // the new account.
            ApiHelper.logoutXMPP(activity.bindUntilDestroy(), new ApiCallback() {
                @Override
                public final void onSuccess(Object data) {
                    loginXMPP(activity, jid, token, callback);
                }

                @Override
                public final void onFail(String msg) {
                    loginXMPP(activity, jid, token, callback);
                }
            });
        }
    }

    public static void loginXMPP(MiVideoChatActivity activity, String jid, String token, ApiCallback<Void> callback) {
        // Wraps the caller's callback with the post-login work; the caller's callback may be null,
        // and each use checks for that.
        ApiCallback<Void> xCallback = new ApiCallback<Void>() {
            @Override
            public final void onSuccess(Void data) {
                {
                    User user = androidx.activity.n_2.x();
                    // Only when a user object is available, sends an ApiRequest of type 6 whose
                    // result and errors are both ignored.
                    if (user != null) {
                        ApiRequest request = new ApiRequest(user, 6);
                        SingleCreate single = new SingleCreate<>(request);
                        ResultMapper mapper = new ResultMapper(2);
                        ApiExecutor.execute(new SingleMap<>(single, mapper), new EmptyAction(), new ErrorConsumer());
                    }
                }
                SessionManager sessionManager = SessionManager.getInstance();
                // Iterates under the SessionManager monitor, so any code that changes
                // startListeners while holding the same lock cannot do so during this loop.
                synchronized (sessionManager) {
                    Iterator iterator = sessionManager.startListeners.iterator();
                    while (iterator.hasNext()) {
                        ((StartListener) iterator.next()).onStart();
                    }
                }
                {
                    BillingManager manager = BillingManager2.getInstance().billingClient;
                    // Connects billing only if a billing client has already been created.
                    if (manager != null) {
                        manager.connect();
                    }
                }
                if (callback != null) {
                    // The caller is notified after listeners and billing have been started, then
                    // tracking is flushed.
                    callback.onSuccess(null);
                }
                TrackingManager.getInstance().flush();
            }

            @Override
            public final void onFail(String msg) {
                if (callback != null) {
                    callback.onFail(msg);
                }
            }
        };
        // A null activity is allowed and passes a null lifecycle transformer, so the XMPP login is
        // not tied to any activity.
        ApiHelper.loginXMPP(activity == null ? null : activity.bindUntilDestroy(), jid, token, xCallback);
    }
}
