/*
 * Resolves backend endpoint URLs by name from a signed list served by the control center, caching
 * that list on disk for up to 12 hours. A lookup posts client and device details to the control
 * center, or reads the cached response. It checks the response status and its RSA signature
 * against a certificate bundled in the app's assets, then searches the first API group for the
 * requested name. Lookups run on a single-thread scheduler. The request helpers then switch to the
 * IO scheduler and hand the resolved URL to the caller's own request.
 */
package com.galtavik.happy.module.api;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.api.protocol.GetApiException;
import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.galtavik.happy.utility.CacheFiles;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApiClient {

    /**
     * Each of these values is matched against Api.name in parseApiGroup, so it must equal the name
     * the control center publishes. API_NAME_AMPLITUDE_EVENTS and API_NAME_BI both hold "events",
     * so either one resolves to the same URL.
     */
    public static final String API_DRAW_ACTIVITY = "draw_activity";//抽奖
    public static final String API_GET_ATTRIBUTION_RESULT = "get_attribution";
    public static final String API_NAME_ACCOUNT_SERVICE = "account_info";
    public static final String API_NAME_ACTIVITY = "ranking_activity";
    public static final String API_NAME_ANCHOR_LIST_HOT = "anchor_list_home_v2";
    public static final String API_NAME_ANCHOR_LIST_NEW = "anchor_list_new";
    public static final String API_NAME_ANCHOR_LIST_STAR = "anchor_list_star";
    public static final String API_NAME_APPLY_DELETE_ACCOUNT = "apply_delete_account";
    public static final String API_NAME_AMPLITUDE_EVENTS = "events";
    public static final String API_NAME_BI = "events";
    public static final String API_NAME_BI_EVENTS = "get_event_control";
    public static final String API_NAME_CHECK_REGISTER = "checkRegister";
    public static final String API_NAME_GAME_TOKEN = "get_game_token";
    public static final String API_NAME_CODA_PAY_ORDER = "codapay_create_orders";
    public static final String API_NAME_COLLECT_WEBRTC_LOG = "collect_webrtc_log";
    public static final String API_NAME_COMPLAIN = "complain";
    public static final String API_NAME_CONFIRM_WORK = "confirm_work";
    public static final String API_NAME_DEDUCTION_INVITE = "deduction_invite";

    public static final String API_NAME_FORTUMO_CONFIRMATION = "fpay-confirm";
    public static final String API_NAME_GAME_SERVER_RESPONSE = "game_apis";
    public static final String API_NAME_GAME_LOBBY = "game_lobby";
    public static final String API_NAME_GPAY_CREATE_ORDER = "gpay_create_order";
    public static final String API_NAME_IAB_VERIFY = "iab_verify";
    public static final String API_NAME_LOGIN = "login";
    public static final String API_NAME_USER_PWD_LOGIN = "usr_pwd_login";
    public static final String API_NAME_LOG_FILE_UPLOAD = "log_file_upload";
    public static final String API_NAME_MAIN_INFO = "main_info";
    public static final String API_NAME_MIGRATE_CODE = "get_migrate_code";
    public static final String API_NAME_MIGRATE_REQUEST = "version_migrate";
    public static final String API_NAME_MULTI_ONLINE_STATUS = "multi_online_status";
    public static final String API_NAME_PAYMENT_CHANNELS_V2 = "payment_channels_v2";
    public static final String API_NAME_PAYMENT_HISTORY_TOKEN = "payment_history_token";
    public static final String API_NAME_PAYMENT_ORDER = "create_order";
    public static final String API_NAME_PAYMENT_VERIFY = "confirm";
    public static final String API_NAME_PAYTM_ORDER = "paytm_create_order";
    public static final String API_NAME_PAYTM_VERIFY = "paytm_confirm";
    public static final String API_NAME_PHONE_BINDING = "phone_binding";
    public static final String API_MAINTENANCE_STATUS = "maintenance_status";
    public static final String API_MATCH_ANCHOR = "match_anchor_list_hot";
    public static final String API_NAME_QUESTION_ANSWER = "story_question_text";
    public static final String API_NAME_RANK = "rank";
    public static final String API_NAME_RECORD_PROFILE_UPDATE = "record_profile_update";
    public static final String API_RECOMMEND_FRIEND_LIST = "recommend_friend_list";
    public static final String API_NAME_REWARD = "reward";
    public static final String API_NAME_REWARD_SMS_ANCHOR = "reward_sms_anchor";
    public static final String API_NAME_REWARD_SMS_STATUS = "reward_sms_status";
    public static final String API_NAME_REWARD_SMS_USER = "reward_sms_user";
    public static final String API_NAME_SMS_SYNC = "sync_sms";
    public static final String API_NAME_SIGNOUT = "signout";
    public static final String API_NAME_TRANSLATE = "translate";
    public static final String API_NAME_UNIT_PRICE = "unit_price";
    public static final String API_NAME_UNLOCK_MESSAGE = "unlock_private";

    public static final String API_USER_AUTO_GREET = "user_auto_greet";
    public static final String API_NAME_UPDATE = "update_version";
    public static final String API_NAME_UPDATE_VCARD = "update_vcard";
    public static final String API_NAME_VCARD = "get_vcard";
    public static final String API_NAME_VPB_DEAL = "vpb_deal";
    public static final String API_NAME_WORK_INFO = "check_work_info";
    public static final String API_PAYMENT_REPORT = "payment_report";
    public static final String API_PRIZE_REQUEST = "get_draw_prize"; // 抽奖
    /**
     * Cache key for the control-center response: its md5Hex is the cache file's name, both when
     * its age is checked and when a fresh response is written.
     */
    public static final String CONTROL_CENTER_RESPONSE = "control_center_response_veego";
    public static final String API_RECHARGE_PRIZE = "get_recharge_prizes";
    public static final String API_WEB_JUMP_INFO = "web_jump_info";
    /**
     * Equal to 43,200,000 ms. A cached response written 5 hours ago is 18,000,000 ms old and is
     * reused, while one written 13 hours ago is ignored.
     */
    public static final long CACHE_PERIOD = TimeUnit.HOURS.toMillis(12);


    // control-center lookups run one after another on their own thread
    private static Scheduler sGetApiScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * Resolves apiName like getApiUrlByName but always asks the control center and skips the disk
     * cache. A valid response still overwrites the cache, so later cache-first lookups see the new
     * list.
     */
    public static Observable<String> apisForceUpdate(final String apiName) {
        // Never cleared on this path, so parseApisResponse writes every valid response to disk.
        final AtomicBoolean updateCache = new AtomicBoolean(true);
        Observable<ControlCenter.GetApisResponse> responses =
                Observable.just(CONTROL_CENTER_RESPONSE)
                          .flatMap(new Function<String, Observable<ControlCenter.GetApisResponse>>() {
                              @Override
                              public Observable<ControlCenter.GetApisResponse>
                              apply(String s) throws Exception {
                                  return apisForceUpdateResponse();
                              }
                          });
        // Wrapping in ObservableMap works the same as calling map on the upstream: each response
        // becomes the first group of its verified list.
        Observable<ControlCenter.ApiGroup> apiGroups = new ObservableMap<>(responses,
                new Function<ControlCenter.GetApisResponse, ControlCenter.ApiGroup>() {
                    @Override
                    public ControlCenter.ApiGroup
                    apply(ControlCenter.GetApisResponse responses) throws Exception {
                        return parseApisResponse(responses, updateCache);
                    }
                });
        return new ObservableMap<>(apiGroups,
                new Function<ControlCenter.ApiGroup, String>() {
                    @Override
                    public String apply(ControlCenter.ApiGroup apiGroup) throws Exception {
                        String url = parseApiGroup(apiGroup, apiName);
                        return url;
                    }
                })
                .subscribeOn(sGetApiScheduler);
    }
    private static boolean getTestUrls = false;

    /**
     * Network-only fetch. Unlike getApisResponse, it never consults checkControlCenterCache.
     */
    private static Observable<ControlCenter.GetApisResponse> apisForceUpdateResponse() {
        CCApi CC = CCRepository.getCCApi();
        return CC.getAPIs(buildGetApisRequest());
    }

    /**
     * Copies the app's package, version, channel and checksum values from ClientInfoCache into a
     * new message for each request.
     */
    public static ControlCenter.ClientInfo buildClientInfo() {
        ClientInfoCache cache = ClientInfoCache.get();
        ControlCenter.ClientInfo info = new ControlCenter.ClientInfo();
        info.channel = cache.getChannel();
        info.fileMD5 = cache.getFileMD5();
        info.pkgName = cache.getPkgName();
        info.signatureMD5 = cache.getSignatureMD5();
        info.versionCode = cache.getVersionCode();
        info.versionName = cache.getVersionName();
        return info;
    }

    /**
     * Builds a new DeviceInfo message from DeviceInfoCache values on each call, so a request
     * carries whatever the cache holds at that moment.
     */
    public static ControlCenter.DeviceInfo buildDeviceInfo() {
        DeviceInfoCache cache = DeviceInfoCache.get();
        ControlCenter.DeviceInfo info = new ControlCenter.DeviceInfo();
        info.androidId = cache.getAndroidId(true);
        info.configLanguage = cache.getConfigLanguage();
        info.deviceCountry = cache.getDeviceCountry();
        info.fingerprint = cache.getFingerprint();
        info.imei = cache.getImei();
        info.localLanguage = cache.getLocalLanguage();
        info.mac = cache.getMac();
        info.model = cache.getModel();
        info.netCarrier = cache.getNetCarrier();
        info.networkCountry = cache.getNetworkCountry();
        info.networkType = cache.getNetworkType();
        info.product = cache.getProduct();
        info.sdkInt = cache.getSdkInt();
        info.vendor = cache.getVendor();
        return info;
    }

    /**
     * Body for every control-center request, whether or not the call goes through the cache.
     */
    public static ControlCenter.GetApisRequest buildGetApisRequest() {
        ControlCenter.GetApisRequest request = new ControlCenter.GetApisRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        return request;
    }

    /**
     * Returns null when the cache file is missing, stale, unreadable or unparsable.
     * getApisResponse treats null as a signal to fetch from the network.
     */
    private static ControlCenter.GetApisResponse
    checkControlCenterCache(String key) {
        CacheFiles cacheFiles = CacheFiles.getInstance();
        File cacheFile = new File(cacheFiles.cacheDir, CacheFiles.md5Hex(key));
        // File.lastModified returns 0 for a missing file, which fails the lastModified > 0 test,
        // so no read is attempted.
        long lastModified = cacheFile.lastModified();
        // the cached response is only used while it is younger than CACHE_PERIOD
        boolean intodll = lastModified > 0
                && System.currentTimeMillis() - lastModified < CACHE_PERIOD;
        ControlCenter.GetApisResponse response = null;
        if (intodll) {
            try {
                InputStream cacheInputStream = null;
                byte[] bytes = null;
                try {
                    cacheInputStream = cacheFiles.openInputStream(key);
                    // available() only sizes the buffer's starting capacity. The loop below reads
                    // until end of stream, so a low estimate still yields all the bytes.
                    int cacheBytes = cacheInputStream.available();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(cacheBytes);
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = cacheInputStream.read(buffer)) != -1)
                        baos.write(buffer, 0, len);
                    bytes = baos.toByteArray();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    CacheFiles.closeQuietly(cacheInputStream);
                }
                // Any exception from parsing is caught below and leaves response null, which sends
                // the caller to the network.
                response = ControlCenter.GetApisResponse.parseFrom(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;

    }

    /**
     * Cache-first URL lookup. It uses the disk copy while it is younger than CACHE_PERIOD,
     * otherwise it calls the control center. It emits the URL for apiName or fails with
     * GetApiException.
     */
    public static Observable<String> getApiUrlByName(final String apiName) {
        final AtomicBoolean updateCache = new AtomicBoolean(true);
        Observable<ControlCenter.GetApisResponse> responses =
                Observable.just(CONTROL_CENTER_RESPONSE)
                          .flatMap(new Function<String, Observable<ControlCenter.GetApisResponse>>() {
                              @Override
                              public Observable<ControlCenter.GetApisResponse>
                              apply(String s) throws Exception {
                                  // The key passed here is always CONTROL_CENTER_RESPONSE, the
                                  // same name parseApisResponse uses when it writes the cache.
                                  return getApisResponse(s, updateCache);
                              }
                          });
        Observable<ControlCenter.ApiGroup> apiGroups = new ObservableMap<>(responses,
                new Function<ControlCenter.GetApisResponse, ControlCenter.ApiGroup>() {
                    @Override
                    public ControlCenter.ApiGroup
                    apply(ControlCenter.GetApisResponse responses) throws Exception {
                        return parseApisResponse(responses, updateCache);
                    }
                });
        return new ObservableMap<>(apiGroups,
                new Function<ControlCenter.ApiGroup, String>() {
                    @Override
                    public String apply(ControlCenter.ApiGroup apiGroup) throws Exception {
                        String url = parseApiGroup(apiGroup, apiName);
                        return url;
                    }
                })
                .subscribeOn(sGetApiScheduler);
    }

    /**
     * Checks that response.sign is a valid signature over apiGroupListBytes, using the public key
     * of the certificate in the app's assets, and only then parses those bytes. Failures inside
     * the block, such as a missing asset or unparsable data, are logged and rethrown as
     * GetApiException with code 0.
     */
    public static ControlCenter.ApiGroupList getApisGroupFromResponse(ControlCenter.GetApisResponse response)
            throws GetApiException {
        try {
            String path = "cert.x509.pem";
            // This stream is closed by readPublicKey's finally block, whether or not the
            // certificate parses.
            InputStream inputStream = MiApp.instance.getAssets().open(path);
            Certificate certificate = readPublicKey(inputStream);
            byte[] data = response.apiGroupListBytes;
            byte[] signature = response.sign;
            PublicKey publicKey = certificate.getPublicKey();
            // The signature covers the raw serialized bytes, so verification must happen before
            // parseFrom.
            boolean verify = verify(data, publicKey, signature);
            if (!verify)
                throw new GetApiException("verify server data failed:", -3);
            return ControlCenter.ApiGroupList.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new GetApiException("unknown exception:" + e.getMessage(), 0);
        }
    }

    /**
     * Despite the name, it returns the whole X.509 certificate. The caller takes the key from it.
     * The input stream is closed even when parsing throws.
     */
    public static X509Certificate readPublicKey(InputStream inputstream)
            throws IOException, GeneralSecurityException {
        X509Certificate certificate;
        try {
            CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");
            certificate = (X509Certificate) certificatefactory.generateCertificate(inputstream);
        } finally {
            inputstream.close();
        }
        return certificate;
    }

    /**
     * A cached response still passes through parseApisResponse, so its status and signature are
     * checked again on every lookup.
     */
    private static Observable<ControlCenter.GetApisResponse> getApisResponse(String key, AtomicBoolean updateCache) {
        ControlCenter.GetApisResponse response = checkControlCenterCache(key);
        if (response == null) {
            CCApi CC = CCRepository.getCCApi();
            return CC.getAPIs(buildGetApisRequest());
        }
        // On a cache hit the bytes are not rewritten. Their file time then stays put, and the
        // 12-hour window counts from the last network fetch rather than from the last read.
        updateCache.set(false);
        return Observable.just(response);
    }

    /**
     * Linear search where the first Api whose name equals apiName wins. TextUtils.equals also
     * accepts null names. An empty or missing group and a name with no match both throw
     * GetApiException with code -5.
     */
    private static String parseApiGroup(ControlCenter.ApiGroup group, String apiName) {
        if (group == null
                || group.apis == null
                || group.apis.length <= 0)
            throw new GetApiException("apiName:" + apiName + " not found in ApiGroup", -5);
        for (ControlCenter.Api api : group.apis) {
            if (TextUtils.equals(apiName, api.name)) {
                return api.url;
            }
        }
        throw new GetApiException("apiName:" + apiName + " not found in ApiGroup", -5);
    }

    /**
     * Status 1 is the only success value. Any other status throws with code -1, and a verified
     * list with no groups throws with code -4. The whole response, signature included, is what
     * gets cached, so the cache-read path can verify it again.
     */
    private static ControlCenter.ApiGroup parseApisResponse(ControlCenter.GetApisResponse response,
                                                            AtomicBoolean updateCache) {
        if (response.status == 1) {
            ControlCenter.ApiGroupList apiGroupList = getApisGroupFromResponse(response);
            if (apiGroupList != null
                    && apiGroupList.groups != null
                    && apiGroupList.groups.length > 0) {
                if (updateCache.get()) {
                    // keep the verified response on disk for later lookups
                    CacheFiles cacheFiles = CacheFiles.getInstance();
                    byte[] bytes = MessageNano.toByteArray(response);
                    // Same file name as in checkControlCenterCache: md5Hex of
                    // CONTROL_CENTER_RESPONSE in cacheDir.
                    File cacheFile = new File(cacheFiles.cacheDir, CacheFiles.md5Hex(CONTROL_CENTER_RESPONSE));
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(cacheFile);
                        outputStream.write(bytes);
                        outputStream.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        CacheFiles.closeQuietly(outputStream);
                    }
                }
                // Only the first group is searched. Any later groups in the list are ignored by
                // every lookup.
                return apiGroupList.groups[0];
            } else {
                throw new GetApiException("api group not found", -4);
            }

        } else
            throw new GetApiException("server status code:" + response.status, -1);
    }

    /**
     * Resolves the URL on the lookup thread, then runs function on the IO scheduler with that URL.
     * The Observable it returns becomes the result, and a failed lookup reaches the subscriber as
     * an error before function is called.
     */
    public static <T>
    Observable<T> requestApi(String apiName,
                             Function<String, Observable<T>> function) {

        return getApiUrlByName(apiName)
                .observeOn(Schedulers.io())
                .flatMap(function);
    }

    /**
     * Same as requestApi, but the URL comes from a fresh control-center fetch rather than the
     * cache.
     */
    public static <T>
    Observable<T> requestApiForceUpdate(String apiName,
                                        Function<String, Observable<T>> function) {
        return apisForceUpdate(apiName)
                .observeOn(Schedulers.io())
                .flatMap(function);
    }

    /**
     * The resolved URL is discarded. The lookup only gates the given observable, which is
     * subscribed on the IO scheduler after apiName resolves, and is not subscribed at all if the
     * lookup fails.
     */
    public static <T>
    Observable<T> requestApis(String apiName,
                              final Observable<T> observable) {

        return getApiUrlByName(apiName)
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, Observable<T>>() {
                    @Override
                    public Observable<T>
                    apply(String s) {
                        return observable;
                    }
                });
    }

    /**
     * Rebuilds an RSA key from the key's X.509 encoding and checks a SHA1withRSA signature. A
     * mismatch returns false, while a key that is not RSA makes the key factory throw.
     */
    public static boolean verify(byte[] data, PublicKey publicKey, byte[] signature)
            throws Exception {
        X509EncodedKeySpec x509KeySpec =
                new X509EncodedKeySpec(publicKey.getEncoded());
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        publicKey = keyFactory.generatePublic(x509KeySpec);
        Signature sig = Signature.getInstance("SHA1withRSA");
        sig.initVerify(publicKey);
        sig.update(data);
        return sig.verify(signature);
    }


}
