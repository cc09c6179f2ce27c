/*
 * Builds the app's server calls as RxJava observables. Most public methods fill a RequestParams
 * map and give ApiClient.requestApi an endpoint name plus a function; that function takes the
 * string ApiClient supplies, encodes the params with the shared requestBuilder, and calls the
 * matching ApiRepository.getApi() method. Callback-style methods go through request, which picks
 * the API method by name in requestByName, subscribes through ApiExecutor, and turns a response's
 * public status field into onSuccess or onFail. The payment-channel request zips a UPI intent
 * check, cut off after three seconds, with the cached installed-app list before dispatching, and
 * delivers on the Android main thread.
 */
package com.galtavik.happy.module.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.facebook.u_2;
import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.utility.DisplayUtils;

import callbacks.KindSubscriber;
import app.payment3.PaymentChannelResolver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.internal.operators.observable.ObservableTimeoutTimed;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle3.LifecycleTransformer;
import ui.gift.ApiExecutor;
import app.dialog.LoginRequest;
import app.installed.PaymentManager;
import account.SessionManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every declared member is static, so callers use the class directly; the shared state it touches
 * is the static requestBuilder here, SessionManager's mainInfo, and PaymentManager's installApps
 * and supportUpiSchema.
 */
public class ApiProvider {
    private static final String TAG = ApiProvider.class.getSimpleName();
    /**
     * Created once when the class loads and shared by every method; buildRequest takes an endpoint
     * name and params and returns the MessageNano body passed to the API call. Each inline
     * function that calls buildRequest passes the same name it gave to ApiClient.requestApi, so
     * renaming an endpoint means changing both strings.
     */
    private static DefaultRequestBuilder requestBuilder = DefaultRequestBuilder.create();

    public static void test() {
    }

    /**
     * Emits one array of InstalledAppInfo for the package names listed in the session's
     * mainInfo.detectPkgNames, keeping only names this device resolves, then completes. Example:
     * names {a, b} with only b installed give a one-element array describing b; no session info
     * gives an empty array.
     */
    private static void collectInstalledApps(ObservableEmitter emitter) throws Exception {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        // All three checks matter: a missing mainInfo, a null array and a zero-length array each
        // take the empty-array branch instead of failing in the loop.
        if (mainInfo != null && mainInfo.detectPkgNames != null && mainInfo.detectPkgNames.length != 0) {
            List<VCProto.InstalledAppInfo> installedAppInfos = new ArrayList<>();
            // The result keeps the order of detectPkgNames, and a name listed twice is looked up
            // and added twice.
            for (String pkg : mainInfo.detectPkgNames) {
                try {
                    Context context = MiApp.instance;
                    String tag = DisplayUtils.TAG;
                    PackageInfo pkgInfo = null;
                    try {
                        // Flags 0 asks for no extra sections, which is enough for the package name
                        // and the two version fields read below.
                        pkgInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                    } catch (Exception ignored) {
                    }
                    // a package that is not installed leaves pkgInfo null and is skipped by the outer catch
                    VCProto.InstalledAppInfo info = new VCProto.InstalledAppInfo();
                    info.pkgName = pkgInfo.packageName;
                    info.versionCode = pkgInfo.versionCode;
                    info.versionName = pkgInfo.versionName;
                    installedAppInfos.add(info);
                } catch (Throwable ignored) {
                }
            }
            // toArray with a zero-length array lets the list size the result, so an empty list
            // gives an empty array, never null.
            VCProto.InstalledAppInfo[] installedApps = installedAppInfos.toArray(new VCProto.InstalledAppInfo[0]);
            emitter.onNext(installedApps);
        } else {
            emitter.onNext(new VCProto.InstalledAppInfo[0]);
        }
        // Reached from both branches, so every subscriber sees exactly one array followed by
        // completion.
        emitter.onComplete();
    }

    /**
     * Sends a new, empty RequestParams rather than null to maintenance_status; the
     * RequestParamsMapper instance is the function ApiClient applies.
     */
    public static Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus() {
        return ApiClient.requestApi("maintenance_status", new RequestParamsMapper(new RequestParams(), 0));
    }

    /**
     * Requests confirm as soon as ApiClient applies the function, with no wait; the overload below
     * adds a delay in front of the same endpoint.
     */
    public static Observable<VCProto.PaymentVerifyResponse> requestPaymentVerify(RequestParams params) {
        return ApiClient.requestApi("confirm", new RequestParamsMapper(params, 1));
    }

    /**
     * Each subscription waits delay seconds on the computation scheduler, then flatMaps the single
     * placeholder item into the confirm request. Example: delay 5 starts the request five seconds
     * after subscribe; delay 0 still moves the work onto a computation thread before the request.
     */
    public static Observable<VCProto.PaymentVerifyResponse> requestPaymentVerify(RequestParams params, int delay) {
        return Observable.just(new Object())
                .delay(delay, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap(new RequestParamsApplier(params, 1));
    }

    /**
     * 获取支付列表
     *
     * @return payment info list
     */
    public static Observable<VCProto.PaymentChannelsV2Response> requestPaymentChannelV2() {
        // Both sources are built at call time: the UPI check inside runs only when the zip is
        // subscribed, but the installed-app array is read from PaymentManager right now.
        Observable<Integer> upiResolve = createUpiResolveObservable();
        Observable installedApps = createInstallAppObservable();
        // Runs synchronously when this method is called, not when the returned observable is
        // subscribed, and its return value is not part of the stream.
        PaymentChannelResolver.checkComponentStates(MiApp.instance, "get_channel");
        // zip pairs the first item of each source through the given zipper; since the
        // installed-app source emits a single array, the zipped stream emits at most one item.
        Observable zipped = Observable.zip(upiResolve, installedApps, new u_2(12));
        // An error from the zip is replaced by ApiListFunction's value so the dispatch still runs;
        // subscribeOn(io) runs the subscription, the UPI check included, on an io thread, and
        // observeOn hands the response to the Android main thread.
        return new ObservableOnErrorReturn<>(zipped, new ApiListFunction(0))
                .flatMap(new ApiDispatchFunction(2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<VCProto.PaymentReportResponse> updatePaymentReport(
            RequestParams params) {
        // The params object is captured by reference, so buildRequest sees its contents as they
        // stand when ApiClient applies this function, not as they were when updatePaymentReport
        // was called.
        return ApiClient.requestApi("payment_report",
                new Function<String, Observable<VCProto.PaymentReportResponse>>() {
                    @Override
                    public Observable<VCProto.PaymentReportResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestPaymentReport(s,
                                requestBuilder.buildRequest("payment_report", params));
                    }
                });
    }

    public static Observable<VCProto.UpdateResponse> requestUpdate() {
        // The local stays null, so buildRequest receives null params for update_version.
        RequestParams params = null;
        return ApiClient.requestApi("update_version",
                new Function<String, Observable<VCProto.UpdateResponse>>() {
                    @Override
                    public Observable<VCProto.UpdateResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestUpdate(s,
                                requestBuilder.buildRequest("update_version", params));
                    }
                });
    }

    /**
     * Unlike the request-based methods, this hands the stream straight to
     * ApiExecutor.executeWithAnchor with only a success consumer, so no status check or failure
     * callback is applied here.
     */
    public static void requestWorkInfo(LifecycleTransformer<VCProto.CheckWorkInfoResponse> anchor, String jid,
                                       Consumer<VCProto.CheckWorkInfoResponse> success
    ) {
        RequestParams serviceParams = RequestParams.create();
        serviceParams.put("targetJid", jid);
        ApiExecutor.executeWithAnchor(ApiClient.requestApi("check_work_info",
                new Function<String, Observable<VCProto.CheckWorkInfoResponse>>() {
                    @Override
                    public Observable<VCProto.CheckWorkInfoResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestWorkInfo(s,
                                requestBuilder.buildRequest("check_work_info", serviceParams));
                    }
                }), anchor, success);
    }

    /**
     * Goes through request with null params, so the signout response reaches callback.onSuccess
     * only when its status field reads 1 or is absent.
     */
    public static void requestLogout(LifecycleTransformer anchor, ApiCallback<VCProto.LogoutResponse> callback) {
        request(anchor, "signout", null, callback);
    }

    /**
     * Callback form of get_vcard; requestVCard() further down returns the stream itself without
     * the status check.
     */
    public static void requestVCard(LifecycleTransformer anchor, ApiCallback<VCProto.VCardResponse> callback) {
        request(anchor, "get_vcard", null, callback);
    }

    /**
     * 更新个人数据
     */
    public static void requestUpdateVCard(LifecycleTransformer anchor, VCProto.VCard vCard,
                                          ApiCallback<VCProto.UpdateVCardResponse> callback) {
        // The whole VCard object goes in under "vcard"; request then sends it through the
        // update_vcard case of requestByName.
        RequestParams service_params = RequestParams.create();
        service_params.put("vcard", vCard);
        request(anchor, "update_vcard", service_params, callback);
    }

    public static void requestRecordProfileUpdate(LifecycleTransformer anchor, int infoType, ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        // The single infoType is wrapped in a one-element array so both overloads put an int[]
        // under "infoType". Example: infoType 3 is sent as [3].
        RequestParams params = RequestParams.create();
        params.put("infoType", new int[]{infoType});
        request(anchor, "record_profile_update", params, callback);
    }

    public static void requestRecordProfileUpdate(LifecycleTransformer anchor, int[] infoTypes,
                                                  ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        // infoTypes goes in as given; a null or empty array is not checked here.
        RequestParams params = RequestParams.create();
        params.put("infoType", infoTypes);
        request(anchor, "record_profile_update", params, callback);
    }

    public static void requestUserPwdLogin(LifecycleTransformer anchor, String userJid, String password,
                                           ApiCallback<VCProto.UserPwdLoginResponse> callback) {
        // The userJid argument is sent under the key userId, together with the password, to
        // usr_pwd_login.
        RequestParams service_params = RequestParams.create();
        service_params.put("userId", userJid);
        service_params.put("password", password);
        request(anchor, "usr_pwd_login", service_params, callback);
    }

    public static void requestConfirmWork(LifecycleTransformer anchor,
                                          ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        // No service params; the response type is shared with record_profile_update, so the same
        // status check applies.
        request(anchor, "confirm_work", null, callback);
    }

    public static Disposable requestComplain(String targetJid,
                                             int complainType,
                                             String tagId,
                                             String content,
                                             String messageId,
                                             int messageType,
                                             ApiCallback<VCProto.ComplainResponse> callback) {
        // The null anchor passed to request means no lifecycle transformer; the returned
        // Disposable is the caller's only way to cancel.
        RequestParams serviceParams = RequestParams.create();
        serviceParams.put("targetJid", targetJid);
        serviceParams.put("type", complainType);
        serviceParams.put("tagId", tagId);
        serviceParams.put("content", content);
        // Keys follow the code as written: messageId is sent as sid and messageType as duration.
        serviceParams.put("sid", messageId);
        serviceParams.put("duration", messageType);
        return request(null, "complain", serviceParams, callback);
    }

    public static void requestTopFans(LifecycleTransformer anchor, int topType, ApiCallback<VCProto.RankResponse> callback) {
        // rankType is fixed at 1 and topType is sent as index. Example: topType 2 sends rankType
        // 1, index 2.
        RequestParams serviceParams = RequestParams.create();
        serviceParams.put("rankType", (1));
        serviceParams.put("index", topType);
        request(anchor, "rank", serviceParams, callback);
    }

    public static Observable<VCProto.AccountServiceResponse> requestAccountService(RequestParams serviceParams) {
        // Observable form of account_info: the raw response comes back with no status check, while
        // the overload below routes the same endpoint through request.
        return ApiClient.requestApi("account_info",
                new Function<String, Observable<VCProto.AccountServiceResponse>>() {
                    @Override
                    public Observable<VCProto.AccountServiceResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestAccountService(s,
                                requestBuilder.buildRequest("account_info", serviceParams));
                    }
                });
    }

    public static void requestAccountService(LifecycleTransformer anchor, RequestParams params,
                                             ApiCallback<VCProto.AccountServiceResponse> callback) {
        // Callback form of account_info; a response whose status is not 1 goes to callback.onFail
        // as "status: N".
        request(anchor, "account_info", params, callback);
    }

    /**
     * 请求用户登录
     */
    public static Observable<VCProto.LoginResponse> requestLogin(LifecycleTransformer anchor, LoginRequest login) {
        // LoginRequest fields map to server keys as written: account to openId, password to
        // loginToken, loginType to loginChannel, token to jid.
        RequestParams serviceParams = RequestParams.create();
        serviceParams.put("openId", login.account);
        serviceParams.put("loginToken", login.password);
        serviceParams.put("loginChannel", login.loginType);
        serviceParams.put("jid", login.token);
        // compose applies the rxlifecycle transformer, so the login stream stops when the bound
        // lifecycle reaches its end event.
        return requestLogin(serviceParams).compose(anchor);
    }

    /**
     * 请求用户登录
     */
    public static Observable<VCProto.LoginResponse> requestLogin(RequestParams serviceParams) {
        // Shared by the anchored overload above; it takes prepared params, so callers that build
        // their own login fields can use it directly.
        return ApiClient.requestApi("login",
                new Function<String, Observable<VCProto.LoginResponse>>() {
                    @Override
                    public Observable<VCProto.LoginResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestLogin(s,
                                requestBuilder.buildRequest("login", serviceParams));
                    }
                });
    }

    public static void requestLogin(LifecycleTransformer anchor,
                                    LoginRequest request,
                                    ApiCallback<VCProto.LoginResponse> callback) {
        // Same key mapping as the anchored Observable form, but the response passes through
        // request's status check before reaching the callback.
        RequestParams params = RequestParams.create();
        params.put("openId", request.account);
        params.put("loginToken", request.password);
        params.put("loginChannel", request.loginType);
        params.put("jid", request.token);
        request(anchor, "login", params, callback);
    }

    /**
     * 获取个人系统信息
     *
     * @param callback ApiCallback<VCProto.MainInfoResponse>
     */
    public static void requestMainInfo(LifecycleTransformer anchor,
                                       ApiCallback<VCProto.MainInfoResponse> callback) {
        // main_info with null params through request; requestMainInfo() near the end returns the
        // same endpoint as a stream with no status check.
        request(anchor, "main_info", null, callback);
    }

    public static Observable<VCProto.CPayCreateOrderResponse> requestCodaPayOrder(RequestParams params) {
        // The order body is built from params only when ApiClient applies the function.
        return ApiClient.requestApi("codapay_create_orders",
                new Function<String, Observable<VCProto.CPayCreateOrderResponse>>() {
                    @Override
                    public Observable<VCProto.CPayCreateOrderResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestCodaOrder(s,
                                requestBuilder.buildRequest("codapay_create_orders", params));
                    }
                });
    }

    public static Observable<VCProto.UnitPriceResponse> requestUnitPrice() {
        RequestParams params = null;
        // Like requestUpdate, the local stays null, so unit_price is built with null params.
        return ApiClient.requestApi("unit_price",
                new Function<String, Observable<VCProto.UnitPriceResponse>>() {
                    @Override
                    public Observable<VCProto.UnitPriceResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestUnitPrice(s,
                                requestBuilder.buildRequest("unit_price", params));
                    }
                });
    }

    public static Observable<VCProto.FortumoConfirmResponse> requestFortumoConfirm(RequestParams params) {
        // The endpoint name keeps its hyphen; the same string must appear in both requestApi and
        // buildRequest.
        return ApiClient.requestApi("fpay-confirm",
                new Function<String, Observable<VCProto.FortumoConfirmResponse>>() {
                    @Override
                    public Observable<VCProto.FortumoConfirmResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestFortumoConfirm(s,
                                requestBuilder.buildRequest("fpay-confirm", params));
                    }
                });
    }

    public static Observable<VCProto.RechargePrizeResponse> requestDrawPrize() {
        // Takes no arguments; buildRequest gets null params for get_recharge_prizes.
        return ApiClient.requestApi("get_recharge_prizes",
                new Function<String, Observable<VCProto.RechargePrizeResponse>>() {
                    @Override
                    public Observable<VCProto.RechargePrizeResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestRechargePrize(s,
                                requestBuilder.buildRequest("get_recharge_prizes", null));
                    }
                });
    }

    public static Observable<VCProto.DeductionResponse> requestDeductionInvite(RequestParams params) {
        return ApiClient.requestApi("deduction_invite",
                new Function<String, Observable<VCProto.DeductionResponse>>() {
                    @Override
                    public Observable<VCProto.DeductionResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestDeduction(s,
                                requestBuilder.buildRequest("deduction_invite", params));
                    }
                });
    }

    public static Observable<VCProto.IABVerifyResponse> requestIabVerify(RequestParams params) {
        return ApiClient.requestApi("iab_verify",
                new Function<String, Observable<VCProto.IABVerifyResponse>>() {
                    @Override
                    public Observable<VCProto.IABVerifyResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestIabVerify(s,
                                requestBuilder.buildRequest("iab_verify", params));
                    }
                });
    }

    public static Observable<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(RequestParams params) {
        return ApiClient.requestApi("gpay_create_order",
                new Function<String, Observable<VCProto.GpayCreateOrderResponse>>() {
                    @Override
                    public Observable<VCProto.GpayCreateOrderResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestGPayCreateOrder(s,
                                requestBuilder.buildRequest("gpay_create_order", params));
                    }
                });
    }

    public static Observable<VCProto.GetMigrateCodeResponse> requestMigrate() {
        // No params are sent for get_migrate_code; version_migrate, used by requestRealMigrate, is
        // a separate endpoint.
        return ApiClient.requestApi("get_migrate_code",
                new Function<String, Observable<VCProto.GetMigrateCodeResponse>>() {
                    @Override
                    public Observable<VCProto.GetMigrateCodeResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestMigrateCode(s,
                                requestBuilder.buildRequest("get_migrate_code", null));
                    }
                });
    }

    public static void requestRealMigrate(LifecycleTransformer anchor, LoginRequest request,
                                          ApiCallback<VCProto.MigrateResponse> callback) {
        RequestParams params = RequestParams.create();
        // account and password fall back to the empty string when null, while loginType and extra
        // go in as they are, extra under the key migrate_code.
        params.put("openId", request.account != null ? request.account : "");
        params.put("loginToken", request.password != null ? request.password : "");
        params.put("loginChannel", request.loginType);
        params.put("migrate_code", request.extra);
        request(anchor, "version_migrate", params, callback);
    }

    public static Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(String anchorJid) {
        RequestParams params = RequestParams.create();
        // The anchorJid argument is sent under the key userJid.
        params.put("userJid", anchorJid);
        return ApiClient.requestApi("reward_sms_anchor",
                new Function<String, Observable<VCProto.RewardSMSAnchorResponse>>() {
                    @Override
                    public Observable<VCProto.RewardSMSAnchorResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestRewardSMSAnchor(s,
                                requestBuilder.buildRequest("reward_sms_anchor", params));
                    }
                });
    }

    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(String userJid) {
        RequestParams params = RequestParams.create();
        // The userJid argument is sent under the key anchorJid, the same key the three-argument
        // overload uses for its anchorJid.
        params.put("anchorJid", userJid);
        return ApiClient.requestApi("reward_sms_user",
                new Function<String, Observable<VCProto.RewardSMSUserResponse>>() {
                    @Override
                    public Observable<VCProto.RewardSMSUserResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestRewardSMSUser(s,
                                requestBuilder.buildRequest("reward_sms_user", params));
                    }
                });
    }

    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(String anchorJid, int msgType,
                                                                                String msgId) {
        RequestParams params = RequestParams.create();
        // Adds msgType and msgId to the anchorJid of the one-argument form; both overloads target
        // reward_sms_user.
        params.put("anchorJid", anchorJid);
        params.put("msgType", msgType);
        params.put("msgId", msgId);
        return ApiClient.requestApi("reward_sms_user",
                new Function<String, Observable<VCProto.RewardSMSUserResponse>>() {
                    @Override
                    public Observable<VCProto.RewardSMSUserResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestRewardSMSUser(s,
                                requestBuilder.buildRequest("reward_sms_user", params));
                    }
                });
    }

    public static Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(
            String[] userJid) {
        RequestParams params = RequestParams.create();
        // The whole jid array goes under userJids in a single request.
        params.put("userJids", userJid);
        return ApiClient.requestApi("reward_sms_status",
                new Function<String, Observable<VCProto.RewardSMSStatusResponse>>() {
                    @Override
                    public Observable<VCProto.RewardSMSStatusResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestRewardSMSStatus(s,
                                requestBuilder.buildRequest("reward_sms_status", params));
                    }
                });
    }

    public static Observable<VCProto.GetMultiOnlineStatusResponse> requestMultiOnlineStatus(String[] userJids,
                                                                                           String[] anchorJids) {
        RequestParams params = RequestParams.create();
        // Both arrays travel in one multi_online_status request, under userJids and anchorJids.
        params.put("userJids", userJids);
        params.put("anchorJids", anchorJids);
        return ApiClient.requestApi("multi_online_status",
                new Function<String, Observable<VCProto.GetMultiOnlineStatusResponse>>() {
                    @Override
                    public Observable<VCProto.GetMultiOnlineStatusResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestMultiOnlineStatus(s,
                                requestBuilder.buildRequest("multi_online_status", params));
                    }
                });
    }

    public static Observable<VCProto.WebrtcLogCollectionResponse> requestWebRTCLogCollection(
            String fileUrl, String sid, String caller, String callee, long createAt) {
        RequestParams serviceParams = RequestParams.create();
        // Four string keys repeat the argument names; createAt alone is renamed, going out as the
        // long eventTime.
        serviceParams.put("fileUrl", fileUrl);
        serviceParams.put("sid", sid);
        serviceParams.put("caller", caller);
        serviceParams.put("callee", callee);
        serviceParams.put("eventTime", createAt);
        return ApiClient.requestApi("collect_webrtc_log",
                new Function<String, Observable<VCProto.WebrtcLogCollectionResponse>>() {
                    @Override
                    public Observable<VCProto.WebrtcLogCollectionResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestWebrtcLogCollection(s,
                                requestBuilder.buildRequest("collect_webrtc_log", serviceParams));
                    }
                });
    }

    public static Observable<VCProto.UserAutoGreetResponse> requestUserAutoGreet(String language) {
        RequestParams params = RequestParams.create();
        params.put("language", language);
        return ApiClient.requestApi("user_auto_greet",
                new Function<String, Observable<VCProto.UserAutoGreetResponse>>() {
                    @Override
                    public Observable<VCProto.UserAutoGreetResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestUserAutoGreet(s,
                                requestBuilder.buildRequest("user_auto_greet", params));
                    }
                });
    }

    public static Observable<VCProto.SMSSyncResponse> requestSMSSync(String userJid) {
        RequestParams params = RequestParams.create();
        // The userJid argument is sent under targetJid.
        params.put("targetJid", userJid);
        return ApiClient.requestApi("sync_sms",
                new Function<String, Observable<VCProto.SMSSyncResponse>>() {
                    @Override
                    public Observable<VCProto.SMSSyncResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestSMSSync(s,
                                requestBuilder.buildRequest("sync_sms", params));
                    }
                });
    }


    public static Disposable requestUnlockMessage(UnlockMessageModel model,
                                                  ApiCallback<VCProto.UnlockPrivateResponse> callback) {
        // Five model fields are copied into the params, keyed as written, for example messageId as
        // message_id. As with requestComplain, the anchor is null and the Disposable is returned.
        RequestParams params = RequestParams.create();
        params.put("price", model.price);
        params.put("message_id", model.messageId);
        params.put("targetJid", model.targetJid);
        params.put("category", model.category);
        params.put("url", model.url);
        return request(null, "unlock_private", params, callback);
    }

    public static Observable<VCProto.DrawActivityResponse> requestDrawActivity() {
        // draw_activity is built with null params.
        return ApiClient.requestApi("draw_activity",
                new Function<String, Observable<VCProto.DrawActivityResponse>>() {
                    @Override
                    public Observable<VCProto.DrawActivityResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestDrawActivity(s,
                                requestBuilder.buildRequest("draw_activity", null));
                    }
                });
    }

    public static Observable<VCProto.DrawPrizeResponse> requestPrize(int level) {
        // level is sent under the key type.
        RequestParams drawParams = RequestParams.create();
        drawParams.put("type", level);
        return ApiClient.requestApi("get_draw_prize",
                new Function<String, Observable<VCProto.DrawPrizeResponse>>() {
                    @Override
                    public Observable<VCProto.DrawPrizeResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestPrize(s,
                                requestBuilder.buildRequest("get_draw_prize", drawParams));
                    }
                });
    }

    public static Observable<VCProto.RankResponse> requestRank(RequestParams params) {
        // Observable form of rank with caller-built params; requestTopFans builds its own params
        // and reports through a callback.
        return ApiClient.requestApi("rank", new Function<String, Observable<VCProto.RankResponse>>() {
            @Override
            public Observable<VCProto.RankResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestRank(s,
                        requestBuilder.buildRequest("rank", params));
            }
        });
    }

    public static Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(
            RequestParams request) {
        // phone_binding goes through a RequestParamsFunction instance rather than an inline
        // function.
        return ApiClient.requestApi("phone_binding", new RequestParamsFunction(request, 1));
    }

    public static Observable<VCProto.StoryQuestionTextResponse> requestStoryAnswer(String targetJid,
                                                                                   String answer, String msgId, int msgDuration) {
        RequestParams params = RequestParams.create();
        // msgId is sent as msg_id and msgDuration as step; the other two keep their argument
        // names.
        params.put("targetJid", targetJid);
        params.put("answer", answer);
        params.put("msg_id", msgId);
        params.put("step", msgDuration);
        return ApiClient.requestApi("story_question_text",
                new Function<String, Observable<VCProto.StoryQuestionTextResponse>>() {
                    @Override
                    public Observable<VCProto.StoryQuestionTextResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestStoryAnswer(s,
                                requestBuilder.buildRequest("story_question_text", params));
                    }
                });
    }

    public static Observable<VCProto.AnchorListHotResponse> requestAnchorListHot(RequestParams params) {
        // The hot list is served by the anchor_list_home_v2 endpoint name.
        return ApiClient.requestApi("anchor_list_home_v2",
                new Function<String, Observable<VCProto.AnchorListHotResponse>>() {
                    @Override
                    public Observable<VCProto.AnchorListHotResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestAnchorListHot(s,
                                requestBuilder.buildRequest("anchor_list_home_v2", params));
                    }
                });

    }

    public static Observable<VCProto.AnchorListNewResponse> requestAnchorListNew(RequestParams params) {
        return ApiClient.requestApi("anchor_list_new",
                new Function<String, Observable<VCProto.AnchorListNewResponse>>() {
                    @Override
                    public Observable<VCProto.AnchorListNewResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestAnchorListNew(s,
                                requestBuilder.buildRequest("anchor_list_new", params));
                    }
                });
    }

    public static Observable<VCProto.AnchorListStarResponse> requestAnchorListStar(RequestParams params) {
        return ApiClient.requestApi("anchor_list_star",
                new Function<String, Observable<VCProto.AnchorListStarResponse>>() {
                    @Override
                    public Observable<VCProto.AnchorListStarResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestAnchorListStar(s,
                                requestBuilder.buildRequest("anchor_list_star", params));
                    }
                });
    }

    public static Observable<VCProto.GetAttributionResultResponse> getAttributionResult(String adid) {
        RequestParams params = RequestParams.create();
        // TextUtils.isEmpty is true for null as well as for a string with no characters, so
        // adjust_attribution is put only when adid has content.
        if (!TextUtils.isEmpty(adid)) {
            params.put("adjust_attribution", adid);
        }
        return ApiClient.requestApi("get_attribution", new ApiRequest(params, 0));
    }

    public static Observable<VCProto.RewardResponse> requestReward(RequestParams params) {
        return ApiClient.requestApi("reward",
                new Function<String, Observable<VCProto.RewardResponse>>() {
                    @Override
                    public Observable<VCProto.RewardResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestReward(s,
                                requestBuilder.buildRequest("reward", params));
                    }
                });
    }

    public static Observable<VCProto.VPBDealResponse> requestVpbDeal(RequestParams params) {
        return ApiClient.requestApi("vpb_deal",
                new Function<String, Observable<VCProto.VPBDealResponse>>() {
                    @Override
                    public Observable<VCProto.VPBDealResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestVpbDeal(s,
                                requestBuilder.buildRequest("vpb_deal", params));
                    }
                });
    }

    public static Observable<VCProto.ActivityResponse> requestActivity() {
        // A freshly created RequestParams with nothing put in it is sent, unlike the methods that
        // pass null.
        RequestParams params = RequestParams.create();
        return ApiClient.requestApi("ranking_activity",
                new Function<String, Observable<VCProto.ActivityResponse>>() {
                    @Override
                    public Observable<VCProto.ActivityResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestActivity(s,
                                requestBuilder.buildRequest("ranking_activity", params));
                    }
                });
    }

    public static Observable<VCProto.ApplyDeleteAccountResponse> requestApplyDeleteAccount(boolean isCancelDelete,
                                                                                          String applyReason) {
        // Built with new RequestParams() rather than RequestParams.create(); the boolean goes
        // under is_cancel_delete and applyReason under apply_reason.
        RequestParams params = new RequestParams();
        params.put("is_cancel_delete", isCancelDelete);
        params.put("apply_reason", applyReason);
        return ApiClient.requestApi("apply_delete_account",
                new Function<String, Observable<VCProto.ApplyDeleteAccountResponse>>() {
                    @Override
                    public Observable<VCProto.ApplyDeleteAccountResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestApplyDeleteAccount(s,
                                requestBuilder.buildRequest("apply_delete_account", params));
                    }
                });
    }

    public static Observable<VCProto.EventsControlResponse> requestBIEvents() {
        // As with requestActivity, an empty RequestParams is sent for get_event_control.
        RequestParams params = RequestParams.create();
        return ApiClient.requestApi("get_event_control",
                new Function<String, Observable<VCProto.EventsControlResponse>>() {
                    @Override
                    public Observable<VCProto.EventsControlResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestBIEvents(s,
                                requestBuilder.buildRequest("get_event_control", params));
                    }
                });
    }

    public static Observable<String> requestGameLobby() {
        // The string ApiClient supplies for game_lobby is emitted as the single item; no API call
        // is made here.
        return ApiClient.requestApi("game_lobby", new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String s) {
                return Observable.just(s);
            }
        });
    }

    public static Observable<String> requestGameServer(String name) {
        return ApiClient.requestApi("game_apis", new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String s) {
                // Parses the string as a JSON object and takes the value under name; a parse
                // failure or a missing key throws JSONException, which leaves the empty string.
                // Example: {"x":"h"} with name "x" gives "h"; name "y" gives "".
                String server = "";
                try {
                    server = new JSONObject(s).getString(name);
                } catch (JSONException e) {
                }
                return Observable.just(server);
            }
        });
    }

    public static Observable<String> requestGameServerForceUpdate(String name) {
        // Same extraction as requestGameServer, but the string comes through
        // ApiClient.requestApiForceUpdate.
        return ApiClient.requestApiForceUpdate("game_apis", new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String s) {
                String server = "";
                try {
                    server = new JSONObject(s).getString(name);
                } catch (JSONException e) {
                }
                return Observable.just(server);
            }
        });
    }

    public static Observable<ResponseBody> uploadLogFile(File file) {
        return ApiClient.requestApi("log_file_upload", new Function<String, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> apply(String s) throws Exception {
                // RequestBody.create with a File reads the file when the body is written, so the
                // file must still exist when the upload runs.
                RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                // Attached as multipart field "file" under the file's own name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                return ApiRepository.getApi().uploadFile(s, part);
            }
        });
    }

    public static Observable<VCProto.PaymentOrderResponse> requestPaymentOrder(RequestParams params) {
        // create_order uses a RequestParamsFunction instance; paymentOrderCall holds the call it
        // makes for the same endpoint name.
        return ApiClient.requestApi("create_order", new RequestParamsFunction(params, 2));
    }

    public static Observable<VCProto.PaymentHistoryTokenResponse> requestPaymentToken() {
        // An empty new RequestParams goes to payment_history_token through a
        // RequestParamsQueryFunction.
        return ApiClient.requestApi("payment_history_token",
                new RequestParamsQueryFunction(new RequestParams(), 1));
    }

    public static Observable<VCProto.WebJumpInfoResponse> requestWebJumpInfo() {
        // web_jump_info takes no caller params.
        return ApiClient.requestApi("web_jump_info", new ApiListCopyFunction(0));
    }

    public static Observable<VCProto.RecommendFriendListResponse> requestRecommendFriendList() {
        RequestParams params = RequestParams.create();
        return ApiClient.requestApi("recommend_friend_list", new RequestParamsFunction(params, 0));
    }

    public static Observable<VCProto.TranslateResponse> requestTranslate(RequestParams params) {
        return ApiClient.requestApi("translate",
                new Function<String, Observable<VCProto.TranslateResponse>>() {
                    @Override
                    public Observable<VCProto.TranslateResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestTranslate(s,
                                requestBuilder.buildRequest("translate", params));
                    }
                });
    }

    /**
     * The call is built lazily inside the function: buildRequest encodes params for name and
     * requestByName picks the API method, so name must be one of requestByName's cases. The
     * stream, the anchor, which may be null, and the two consumers go to ApiExecutor.execute,
     * whose Disposable is returned.
     */
    private static <T> Disposable request(LifecycleTransformer anchor, final String name,
                                          final /*nullable*/
                                          RequestParams params, final ApiCallback<T> callback) {
        return ApiExecutor.execute(
                ApiClient.requestApi(name, new Function<String, Observable<T>>() {
                    @Override
                    public Observable<T> apply(String s) throws Exception {
                        MessageNano build = requestBuilder.buildRequest(name, params);
                        // The cast is unchecked; T is only as right as the ApiCallback type the
                        // caller chose for this name.
                        return (Observable<T>) requestByName(name, s, build);
                    }
                }),
                anchor,
                new Consumer<T>() {
                    @Override
                    public void accept(T protoResponse) throws Exception {
                        String simpleName = ApiProvider.TAG;
                        if (protoResponse != null) {
                            protoResponse.toString();
                        }
                        // With no callback, both the success and the failure path stop here
                        // without reporting.
                        if (callback == null) {
                            return;
                        }

                        if (protoResponse != null) {
                            int status = 1;
                            try {
                                // Reads a public int field named status by reflection; a response
                                // class without one throws here, the trace is printed, and status
                                // keeps its default 1, which counts as success.
                                Field responseStatus = protoResponse.getClass().getField("status");
                                status = responseStatus.getInt(protoResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only status 1 succeeds. Example: status 0 calls
                            // callback.onFail("status: 0").
                            if (status == 1) {
                                callback.onSuccess(protoResponse);
                            } else {
                                callback.onFail("status: " + status);
                            }
                        } else {
                            callback.onFail("empty response");
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String tag = ApiProvider.TAG;
                        throwable.getMessage();
                        // The failure text is the throwable's message, which is null for
                        // exceptions created without one.
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Maps an endpoint name to the API method taking the same base string and body; fourteen names
     * are listed, and any other name returns null. The result is an Object so request can cast it
     * to its own T.
     */
    private static Object requestByName(String name, String baseUrl, MessageNano build) {
        VSApi api = ApiRepository.getApi();
        switch (name) {
            case "version_migrate":
                return api.requestMigrate(baseUrl, build);
            case "check_work_info":
                return api.requestWorkInfo(baseUrl, build);
            case "complain":
                return api.requestComplain(baseUrl, build);
            case "update_vcard":
                return api.requestUpdateVCard(baseUrl, build);
            case "usr_pwd_login":
                return api.requestUserPwdLogin(baseUrl, build);
            case "main_info":
                return api.requestMainInfo(baseUrl, build);
            case "record_profile_update":
                return api.requestRecordProfileUpdate(baseUrl, build);
            case "rank":
                return api.requestRank(baseUrl, build);
            case "login":
                return api.requestLogin(baseUrl, build);
            case "account_info":
                return api.requestAccountService(baseUrl, build);
            case "get_vcard":
                return api.requestVCard(baseUrl, build);
            case "unlock_private":
                return api.requestUnlockMessage(baseUrl, build);
            case "signout":
                return api.requestLogout(baseUrl, build);
            case "confirm_work":
                return api.requestConfirmWork(baseUrl, build);
            default:
                return null;
        }
    }

    /**
     * Rethrows t unchanged, without wrapping: at each throw sneakyThrow(e) site T is inferred as
     * RuntimeException and the erased cast never fails, so checked exceptions leave methods that
     * do not declare them. The method never returns; the RuntimeException return type only lets
     * callers write throw before the call so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * 检测upi是否可用
     * 1：可用
     * 0：不可用
     * -1：解析失败（异常）
     * -2：参数异常
     * -3：未配置schema
     */
    private static Observable<Integer> createUpiResolveObservable() {
        KindSubscriber subscriber = new KindSubscriber(15);
        // ObservableCreate runs its source each time it is subscribed, so every subscriber starts
        // its own check.
        ObservableCreate source = new ObservableCreate<>(subscriber);
        // The three-second limit below counts from subscription to the first item, timed on the
        // computation scheduler; if nothing arrives by then, a TimeoutException is raised.
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("timeUnit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Wraps the UPI check so that it ends on timeout. The fallback then turns that error into
        // a value.
        // The first commit lost the timeout's length; 3 (seconds) is taken here.
        Observable timed = source.timeout(3, unit, scheduler);
        android.support.v4.media.a_2 fallback = new android.support.v4.media.a_2();
        return new ObservableOnErrorReturn<>(timed, fallback);
    }

    /**
     * Reads PaymentManager.installApps once, when this method runs; a later reassignment of that
     * field is not seen by the returned observable, and a null field becomes an empty array.
     */
    private static Observable<VCProto.InstalledAppInfo[]> createInstallAppObservable() {
        PaymentManager paymentManager = PaymentManager.getInstance();
        return Observable.just(paymentManager.installApps == null
                ? new VCProto.InstalledAppInfo[0] : paymentManager.installApps);
    }

    public static Observable<VCProto.InstalledAppInfo[]>
    createInstallAppObservableAsync() {
        // Unlike createInstallAppObservable, the work runs per subscription inside
        // ObservableCreate instead of being read at call time.
        return new ObservableCreate<>(new u_2(13));
    }

    private static void resolveUpi(ObservableEmitter emitterWrapper) throws Exception {
        // Emits one UPI status code from the session's commonConfig, then completes; the codes
        // follow the list above createUpiResolveObservable. Example: a null URI string gives -3,
        // and a non-empty URI that no package resolves gives 0.
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        int result;
        // Each missing level of mainInfo.commonConfig.upiIntentSchema yields -2, so the field
        // reads further down cannot meet null.
        if (mainInfo == null) {
            result = -2;
        } else if (mainInfo.commonConfig == null) {
            result = -2;
        } else if (mainInfo.commonConfig.upiIntentSchema == null) {
            result = -2;
        } else {
            String intentUri = mainInfo.commonConfig.upiIntentSchema.upiIntentSchema;
            if (TextUtils.isEmpty(intentUri)) {
                result = -3;
            } else {

                // A local PaymentChannel is built only to carry the intent URI and block list, so
                // queryResolvePackages can be reused for the check.
                VCProto.PaymentChannel params = new VCProto.PaymentChannel();
                VCProto.IntentConfig intentConfig = new VCProto.IntentConfig();
                params.intentConfig = intentConfig;
                intentConfig.appBlockList =
                        mainInfo.commonConfig.upiIntentSchema.appBlockList;
                intentConfig.uRI = intentUri;
                // Passes the same "get_channel" label that requestPaymentChannelV2 gives to
                // checkComponentStates.
                ArrayList validChannels = PaymentChannelResolver.queryResolvePackages(
                        MiApp.instance, params, "get_channel");
                // A null or empty list gives 0; one or more entries gives 1.
                if (validChannels != null && validChannels.size() > 0) {
                    result = 1;
                } else {
                    result = 0;
                }
            }
        }

        emitterWrapper.onNext(result);
        emitterWrapper.onComplete();
    }

    private static Integer upiResolveFallback(Throwable error) throws Exception {
        // Any throwable, a timeout included, maps to -1, the code listed for a failed resolve.
        return -1;
    }

    private static RequestParams buildChannelParams(Integer result, VCProto.InstalledAppInfo[] installedApps)
            throws Exception {
        RequestParams params = new RequestParams();
        // result is unboxed for the comparison, so a null Integer throws NullPointerException;
        // only 1 counts as resolved. Example: -1 after a timeout sends resolve_result false.
        boolean resolved = result == 1;
        params.put("resolve_result", resolved);
        params.put("install_info", installedApps);
        // The same flag is stored in the PaymentManager singleton each time params are built, so
        // later readers see the latest check.
        PaymentManager.getInstance().supportUpiSchema = resolved;
        return params;
    }

    private static RequestParams channelParamsFallback(Throwable error) throws Exception {
        // The error is ignored and fresh empty params are returned.
        return new RequestParams();
    }

    /**
     * Nine of the ten private call helpers take (params, s) and call one API method with the body
     * built for one endpoint name; webJumpInfoCall takes s alone and sends null params.
     */
    private static Observable paymentChannelV2Call(RequestParams params, String s) throws Exception {
        return ApiRepository.getApi()
                .requestPaymentChannel(s, requestBuilder.buildRequest("payment_channels_v2", params));
    }

    private static ObservableSource paymentChannelV2Request(RequestParams params) throws Exception {
        // Returns the payment_channels_v2 stream for params already built; the
        // RequestParamsQueryFunction instance is what ApiClient applies.
        return ApiClient.requestApi("payment_channels_v2", new RequestParamsQueryFunction(params, 0));
    }

    private static Observable paymentOrderCall(RequestParams params, String s) throws Exception {
        return ApiRepository.getApi().requestPaymentOrder(s, requestBuilder.buildRequest("create_order", params));
    }

    private static Observable paymentTokenCall(RequestParams params, String s) throws Exception {
        return ApiRepository.getApi()
                .requestPaymentToken(s, requestBuilder.buildRequest("payment_history_token", params));
    }

    private static Observable paymentVerifyCall(RequestParams params, String s) throws Exception {
        return ApiRepository.getApi().requestPaymentVerify(s, requestBuilder.buildRequest("confirm", params));
    }

    private static ObservableSource delayedPaymentVerifyRequest(RequestParams params, Object trigger)
            throws Exception {
        // trigger is not read; only params shapes the request.
        return ApiClient.requestApi("confirm", new RequestParamsApplier(params, 0));
    }

    private static Observable delayedPaymentVerifyCall(RequestParams params, String s) throws Exception {
        // Same body as paymentVerifyCall; both encode params under the confirm name.
        return ApiRepository.getApi().requestPaymentVerify(s, requestBuilder.buildRequest("confirm", params));
    }

    private static Observable phoneBindingCall(RequestParams params, String s) throws Exception {
        return ApiRepository.getApi().requestPhoneBinding(s, requestBuilder.buildRequest("phone_binding", params));
    }

    private static Observable recommendFriendListCall(RequestParams params, String s) throws Exception {
        return ApiRepository.getApi()
                .requestRecommendFriendList(s, requestBuilder.buildRequest("recommend_friend_list", params));
    }

    private static Observable webJumpInfoCall(String s) throws Exception {
        return ApiRepository.getApi().requestWebJumpInfo(s, requestBuilder.buildRequest("web_jump_info", null));
    }

    private static Observable attributionResultCall(RequestParams params, String s) throws Exception {
        return ApiRepository.getApi().getAttributionResult(s, requestBuilder.buildRequest("get_attribution", params));
    }

    private static Observable maintenanceStatusCall(RequestParams params, String s) throws Exception {
        return ApiRepository.getApi()
                .requestMaintenanceStatus(s, requestBuilder.buildRequest("maintenance_status", params));
    }

    // Entry points for the callback classes of this package; checked exceptions pass through unchecked.

    public static Observable invokeRecommendFriendList(RequestParams params, String s) {
        try {
            return recommendFriendListCall(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokeDelayedPaymentVerifyCall(RequestParams params, String s) {
        try {
            return delayedPaymentVerifyCall(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ObservableSource invokeDelayedPaymentVerifyRequest(RequestParams params, Object trigger) {
        try {
            return delayedPaymentVerifyRequest(params, trigger);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ObservableSource invokePaymentChannelV2Request(RequestParams params) {
        try {
            return paymentChannelV2Request(params);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokePaymentOrder(RequestParams params, String s) {
        try {
            return paymentOrderCall(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokeMaintenanceStatus(RequestParams params, String s) {
        try {
            return maintenanceStatusCall(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void invokeResolveUpi(ObservableEmitter subscriber) {
        try {
            // Hands the emitter to resolveUpi, which writes exactly one code and completes.
            resolveUpi(subscriber);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokeWebJumpInfo(String s) {
        try {
            return webJumpInfoCall(s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokePhoneBinding(RequestParams params, String s) {
        try {
            return phoneBindingCall(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokePaymentToken(RequestParams params, String s) {
        try {
            return paymentTokenCall(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static RequestParams invokeBuildChannelParams(Integer result, VCProto.InstalledAppInfo[] installedApps) {
        try {
            // Public route to buildChannelParams, so the PaymentManager flag is set on every call.
            return buildChannelParams(result, installedApps);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Integer invokeUpiResolveFallback(Throwable error) {
        try {
            return upiResolveFallback(error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void invokeCollectInstalledApps(ObservableEmitter subscriber) {
        try {
            // Public route to collectInstalledApps; the emitter receives one array and completion.
            collectInstalledApps(subscriber);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static RequestParams invokeChannelParamsFallback(Throwable error) {
        try {
            // Public route to channelParamsFallback, which ignores the error and returns empty
            // params.
            return channelParamsFallback(error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokeAttributionResult(RequestParams params, String s) {
        try {
            return attributionResultCall(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokePaymentVerify(RequestParams params, String s) {
        try {
            return paymentVerifyCall(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable invokePaymentChannelV2Call(RequestParams params, String s) {
        try {
            return paymentChannelV2Call(params, s);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Observable<VCProto.PayTMOrderResponse> requestPayTMOrder(RequestParams params) {
        // paytm_create_order is built from the caller's params when ApiClient applies the
        // function.
        return ApiClient.requestApi("paytm_create_order",
                new Function<String, Observable<VCProto.PayTMOrderResponse>>() {
                    @Override
                    public Observable<VCProto.PayTMOrderResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestPayTMOrder(s,
                                requestBuilder.buildRequest("paytm_create_order", params));
                    }
                });
    }

    public static Observable<VCProto.PayTMVerifyResponse> requestPayTMVerify(RequestParams params) {
        // paytm_confirm uses the caller's params unchanged.
        return ApiClient.requestApi("paytm_confirm",
                new Function<String, Observable<VCProto.PayTMVerifyResponse>>() {
                    @Override
                    public Observable<VCProto.PayTMVerifyResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestPayTMVerify(s,
                                requestBuilder.buildRequest("paytm_confirm", params));
                    }
                });
    }

    public static Observable<VCProto.VCardResponse> requestVCard() {
        // Observable form of get_vcard with null params; unlike requestVCard(anchor, callback),
        // the response's status field is not checked.
        return ApiClient.requestApi("get_vcard",
                new Function<String, Observable<VCProto.VCardResponse>>() {
                    @Override
                    public Observable<VCProto.VCardResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestVCard(s,
                                requestBuilder.buildRequest("get_vcard", null));
                    }
                });
    }

    public static Observable<VCProto.UpdateVCardResponse> requestUpdateVCard(VCProto.VCard vCard) {
        // Same "vcard" key as the callback overload, but the response comes back as a stream with
        // no status check.
        RequestParams service_params = RequestParams.create();
        service_params.put("vcard", vCard);
        return ApiClient.requestApi("update_vcard",
                new Function<String, Observable<VCProto.UpdateVCardResponse>>() {
                    @Override
                    public Observable<VCProto.UpdateVCardResponse> apply(String s) throws Exception {
                        return ApiRepository.getApi().requestUpdateVCard(s,
                                requestBuilder.buildRequest("update_vcard", service_params));
                    }
                });
    }

    public static Observable<VCProto.MainInfoResponse> requestMainInfo() {
        // Stream form of main_info with null params; callers read the response's status
        // themselves.
        return ApiClient.requestApi("main_info", new Function
                <String, Observable<VCProto.MainInfoResponse>>() {
            @Override
            public Observable<VCProto.MainInfoResponse> apply(String s) throws Exception {
                return ApiRepository.getApi().requestMainInfo(s,
                        requestBuilder.buildRequest("main_info", null));
            }
        });
    }

    public static Observable<VCProto.AnchorListMatchResponse> requestAnchorMatchList(
            RequestParams params) {
        // The match list uses the match_anchor_list_hot endpoint name with the caller's params.
        return ApiClient.requestApi("match_anchor_list_hot",
                new Function<String, Observable<VCProto.AnchorListMatchResponse>>() {
                    @Override
                    public Observable<VCProto.AnchorListMatchResponse> apply(String s)
                            throws Exception {
                        return ApiRepository.getApi().requestAnchorMatch(s,
                                requestBuilder.buildRequest("match_anchor_list_hot", params));
                    }
                });
    }

    /**
     * 请求服务器认证
     */
    public static Observable<VCProto.GameTokenResponse> requestGameToken(RequestParams params) {
        // get_game_token is built from the caller's params on each apply, so every subscription
        // gets a freshly encoded body.
        return ApiClient.requestApi("get_game_token",
                new Function<String, Observable<VCProto.GameTokenResponse>>() {
                    @Override
                    public Observable<VCProto.GameTokenResponse> apply(String s) throws Exception {
                        String tag = ApiProvider.TAG;
                        return ApiRepository.getApi()
                                .requestGameToken(s,
                                        requestBuilder.buildRequest("get_game_token", params));
                    }
                });
    }
}
