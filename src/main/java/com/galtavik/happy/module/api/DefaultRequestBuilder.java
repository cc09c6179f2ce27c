/*
 * Turns an action string and a RequestParams bag into the matching VCProto nano protobuf request
 * message. buildRequest is the single entry point. It switches on the action and hands off to one
 * builder per action. Each builder creates a fresh message, fills the device and client headers
 * (and for most also the user header) from inherited helpers, then copies named entries out of the
 * params. The class holds no fields, so calls share no state here; some builders read
 * PaymentManager.getInstance(), ConfigPreferences.getInstance() or MiApp.instance instead of
 * params. An action with no matching case ends in a RuntimeException.
 */
package com.galtavik.happy.module.api;

import android.text.TextUtils;

import app.action.ChatConfig;
import app.installed.PaymentManager;
import app.prefs.ConfigPreferences;
import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.DeviceUtils;

/**
 * Implements absRequestBuilder for RequestParams. buildDeviceInfo, buildClientInfo and
 * buildUserInfo are not declared here, so they come from that base class. Several builders are
 * public and can be called directly, bypassing buildRequest.
 */
class DefaultRequestBuilder extends absRequestBuilder<RequestParams> {

    public DefaultRequestBuilder() {}

    /**
     * Factory form of the no-argument constructor. Each call returns a new instance, although
     * instances carry no state of their own.
     */
    public static DefaultRequestBuilder create() {
        return new DefaultRequestBuilder();
    }

    /**
     * Sends the three headers plus a single target jid, passing an empty string as the default for
     * a missing "targetJid".
     */
    private VCProto.CheckWorkInfoRequest buildWorkInfoRequest(RequestParams params) {
        VCProto.CheckWorkInfoRequest request = new VCProto.CheckWorkInfoRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.targetJid = RequestParams.get(params, "targetJid", "");
        return request;
    }

    private VCProto.RewardSMSStatusRequest buildRewardSMSStatusRequest(RequestParams params) {
        VCProto.RewardSMSStatusRequest request = new VCProto.RewardSMSStatusRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The default here is a zero-length String array rather than null, so callers that omit
        // "userJids" pass an empty list of ids.
        request.userJids = RequestParams.get(params, "userJids", new String[0]);
        return request;
    }

    private VCProto.RewardSMSAnchorRequest buildRewardSMSAnchorRequest(RequestParams params) {
        VCProto.RewardSMSAnchorRequest request = new VCProto.RewardSMSAnchorRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Same header pattern as the status request, but with one "userJid" string instead of an
        // array.
        request.userJid = RequestParams.get(params, "userJid", "");
        return request;
    }

    private VCProto.RewardSMSUserRequest buildRewardSMSUserRequest(RequestParams params) {
        VCProto.RewardSMSUserRequest request = new VCProto.RewardSMSUserRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.anchorJid = RequestParams.get(params, "anchorJid", "");
        // msgType takes an int default of 0, while anchorJid and msgId take empty-string defaults.
        request.msgType = RequestParams.get(params, "msgType", 0);
        request.msgId = RequestParams.get(params, "msgId", "");
        return request;
    }

    /**
     * Takes no params: the request is fully described by the three headers. buildRequest calls it
     * for "get_vcard" without touching params.
     */
    private VCProto.VCardRequest buildVCardRequest() {
        VCProto.VCardRequest request = new VCProto.VCardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.RecordProfileUpdateRequest buildRecordProfileUpdateRequest(RequestParams params) {
        VCProto.RecordProfileUpdateRequest request = new VCProto.RecordProfileUpdateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The only builder that passes null as an explicit default. A missing "infoType" therefore
        // leaves null in the field rather than an empty value.
        request.infoType = RequestParams.get(params, "infoType", null);
        return request;
    }

    /**
     * Public and parameterless, so it can be built outside buildRequest. It holds only the three
     * headers.
     */
    public VCProto.RecommendFriendListRequest buildRecommendFriendList() {
        VCProto.RecommendFriendListRequest request = new VCProto.RecommendFriendListRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.UpdateVCardRequest buildUpdateVCardRequest(RequestParams params) {
        VCProto.UpdateVCardRequest request = new VCProto.UpdateVCardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The two-argument get is cast to VCProto.VCard here. A "vcard" entry of any other type
        // would raise ClassCastException at this cast.
        request.vCard = (VCProto.VCard) RequestParams.get(params, "vcard");
        return request;
    }

    /**
     * Header-only request for the draw activity; the client header is set before the device header
     * here, but each field is independent, so the order has no effect.
     */
    private VCProto.DrawActivityRequest buildDrawActivity() {
        VCProto.DrawActivityRequest request = new VCProto.DrawActivityRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.toString();
        return request;
    }

    private VCProto.DrawPrizeRequest buildPrize(RequestParams params) {
        VCProto.DrawPrizeRequest request = new VCProto.DrawPrizeRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // "type" is read with the two-argument get, so no fallback value is supplied for a missing
        // entry.
        request.type = RequestParams.get(params, "type");
        return request;
    }

    /**
     * Header-only request; takes no params, matching the parameterless "get_recharge_prizes" case
     * in buildRequest.
     */
    private VCProto.RechargePrizeRequest buildRechargePrize() {
        VCProto.RechargePrizeRequest request = new VCProto.RechargePrizeRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.CPayCreateOrderRequest buildCodaPayOrderRequest(RequestParams params) {
        VCProto.CPayCreateOrderRequest request = new VCProto.CPayCreateOrderRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The fallback DeviceUtils.getCountryCode() is an ordinary argument, so Java evaluates it
        // on every call, even when "country_code" is present in params.
        request.country = RequestParams.get(params, "country_code", DeviceUtils.getCountryCode());
        request.currency = RequestParams.get(params, "currency", "");
        // price is copied as a string, not a number, with an empty-string default like currency,
        // product_id and type.
        request.price = RequestParams.get(params, "price", "");
        request.productId = RequestParams.get(params, "product_id", "");
        request.type = RequestParams.get(params, "type", "");
        return request;
    }

    private VCProto.PaymentVerifyRequest buildPaymentVerifyRequest(RequestParams params) {
        VCProto.PaymentVerifyRequest request = new VCProto.PaymentVerifyRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.orderId = RequestParams.get(params, "orderId", "");
        // Params keys use snake_case ("channel_type", "extra_result_code") while message fields
        // use camelCase. For example, "extra_result_code" lands in resultCode and
        // "extra_result_data" in resultData.
        request.channelType = RequestParams.get(params, "channel_type", "");
        request.channelName = RequestParams.get(params, "channel_name", "");
        request.resultCode = RequestParams.get(params, "extra_result_code", "");
        request.resultData = RequestParams.get(params, "extra_result_data", "");
        // Nano message-typed fields start out null, so the nested AttributeInfo must be created
        // before its fields are assigned below; otherwise the next line would throw
        // NullPointerException. The same four attribution keys are filled the same way in
        // buildPaymentOrderRequest.
        request.attributeInfo = new VCProto.AttributeInfo();
        request.attributeInfo.activityName = RequestParams.get(params, "activityName", "");
        request.attributeInfo.targetJid = RequestParams.get(params, "targetJid", "");
        request.attributeInfo.sourceType = RequestParams.get(params, "source_type", "");
        request.attributeInfo.sid = RequestParams.get(params, "sid", "");
        return request;
    }

    private VCProto.PayTMVerifyRequest buildPayTMVerifyRequest(RequestParams params) {
        VCProto.PayTMVerifyRequest request = new VCProto.PayTMVerifyRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // orderId and status are both read without defaults, unlike the verify request above,
        // which supplies empty strings.
        request.orderId = RequestParams.get(params, "orderId");
        request.status = RequestParams.get(params, "status");
        return request;
    }

    private VCProto.PayTMOrderRequest buildPayTMOrderRequest(RequestParams params) {
        VCProto.PayTMOrderRequest request = new VCProto.PayTMOrderRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // All five order fields (sku, mobileNo, custId, email, flag) are read with the
        // two-argument get and no fallback.
        request.sku = RequestParams.get(params, "sku");
        request.mobileNo = RequestParams.get(params, "mobileNo");
        request.custId = RequestParams.get(params, "custId");
        request.email = RequestParams.get(params, "email");
        request.flag = RequestParams.get(params, "flag");
        return request;
    }

    private VCProto.PaymentReportRequest buildPaymentReportRequest(RequestParams params) {
        VCProto.PaymentReportRequest request = new VCProto.PaymentReportRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.sku = RequestParams.get(params, "sku", "");
        request.channelName = RequestParams.get(params, "channelName", "");
        request.eventId = RequestParams.get(params, "eventId", "");
        // eventType comes from the "pay_mode" key, not from a key named after the field.
        request.eventType = RequestParams.get(params, "pay_mode", "");
        request.orderId = RequestParams.get(params, "orderId", "");
        // Unlike its neighbours, "result_code" is read without a default value.
        request.resultCode = RequestParams.get(params, "result_code");
        request.resultMessage = RequestParams.get(params, "result_message", "");
        return request;
    }

    private VCProto.IABVerifyRequest buildIabVerifyRequest(RequestParams params) {
        VCProto.IABVerifyRequest request = new VCProto.IABVerifyRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.sku = RequestParams.get(params, "sku", "");
        request.type = RequestParams.get(params, "type", "");
        request.purchaseToken = RequestParams.get(params, "purchaseToken", "");
        // A missing "action" falls back to the ChatConfig.typeSentValue constant rather than to an
        // empty string.
        request.action = RequestParams.get(params, "action", ChatConfig.typeSentValue);
        return request;
    }

    private VCProto.FortumoConfirmRequest buildFortumoConfirmation(RequestParams params) {
        VCProto.FortumoConfirmRequest request = new VCProto.FortumoConfirmRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Each of the five confirmation fields takes an empty-string default.
        request.paymentCode = RequestParams.get(params, "paymentCode", "");
        request.messageId = RequestParams.get(params, "messageId", "");
        request.serviceId = RequestParams.get(params, "serviceId ", "");
        request.sku = RequestParams.get(params, "sku", "");
        request.userId = RequestParams.get(params, "userId", "");
        return request;
    }

    /**
     * Carries only the device and client headers; no user header is set.
     */
    private VCProto.MaintananceStatusRequest buildMaintenanceStatusRequest(RequestParams params) {
        VCProto.MaintananceStatusRequest request = new VCProto.MaintananceStatusRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        return request;
    }

    private VCProto.DeductionRequest buildDeductionRequest(RequestParams params) {
        VCProto.DeductionRequest request = new VCProto.DeductionRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Only targetJid is added to the headers, with an empty-string default.
        request.targetJid = RequestParams.get(params, "targetJid", "");
        return request;
    }

    /**
     * Header-only request; the params argument is accepted for the common signature but not read.
     */
    private VCProto.ConfirmWorkRequest buildConfirmWorkRequest(RequestParams params) {
        VCProto.ConfirmWorkRequest request = new VCProto.ConfirmWorkRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.TranslateRequest buildTranslateRequest(RequestParams params) {
        VCProto.TranslateRequest request = new VCProto.TranslateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // The default target language is the language of the app's current configuration locale.
        // Because arguments are evaluated eagerly, this lookup runs on every call, so
        // MiApp.instance must be set even when "targetLang" is supplied.
        request.targetLang = RequestParams.get(params, "targetLang", MiApp.instance.getResources().getConfiguration().locale.getLanguage());
        request.sourceText = RequestParams.get(params, "sourceText", "");
        return request;
    }

    /**
     * Sends no user header; identity is carried by openId, token, channel and jid instead.
     */
    private VCProto.LoginRequest buildLoginRequest(RequestParams params) {
        VCProto.LoginRequest request = new VCProto.LoginRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.openId = RequestParams.get(params, "openId", "");
        // Key names differ from field names: "loginToken" fills token and "loginChannel" fills
        // channel, with channel defaulting to the int 0.
        request.token = RequestParams.get(params, "loginToken", "");
        request.channel = RequestParams.get(params, "loginChannel", 0);
        request.jid = RequestParams.get(params, "jid", "");
        return request;
    }

    private VCProto.ActivityRequest buildActivityRequest() {
        VCProto.ActivityRequest request = new VCProto.ActivityRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.RankRequest buildRankRequest(RequestParams params) {
        VCProto.RankRequest request = new VCProto.RankRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // rankType defaults to -1 and index to 0 when the caller leaves them out.
        request.rankType = RequestParams.get(params, "rankType", -1);
        request.index = RequestParams.get(params, "index", 0);
        return request;
    }

    private VCProto.EventsControlRequest buildBIEventsRequest(RequestParams params) {
        VCProto.EventsControlRequest request = new VCProto.EventsControlRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        // Like the maintenance request, this carries only the device and client headers.
        return request;
    }

    private VCProto.UnlockPrivateRequest buildUnlockMessageRequest(RequestParams params) {
        VCProto.UnlockPrivateRequest request = new VCProto.UnlockPrivateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // price is an int here, defaulting to 0, whereas the order builders copy price as a
        // string.
        request.price = RequestParams.get(params, "price", 0);
        // "message_id" fills msgId and "url" fills resourceUrl; the remaining keys match their
        // field names.
        request.msgId = RequestParams.get(params, "message_id", "");
        request.targetJid = RequestParams.get(params, "targetJid", "");
        request.resourceUrl = RequestParams.get(params, "url", "");
        request.category = RequestParams.get(params, "category", "");
        return request;
    }

    private VCProto.PaymentOrderRequest buildPaymentOrderRequest(RequestParams params) {
        VCProto.PaymentOrderRequest request = new VCProto.PaymentOrderRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.sku = RequestParams.get(params, "sku", "");
        request.channelType = RequestParams.get(params, "channel_type", "");
        request.channelName = RequestParams.get(params, "channel_name", "");
        // The "package_name" entry is stored in intentApp.
        request.intentApp = RequestParams.get(params, "package_name", "");
        // The nested AttributeInfo is created first for the same reason as in the verify request:
        // the nano field starts out null.
        request.attributeInfo = new VCProto.AttributeInfo();
        request.attributeInfo.activityName = RequestParams.get(params, "activityName", "");
        request.attributeInfo.targetJid = RequestParams.get(params, "targetJid", "");
        request.attributeInfo.sourceType = RequestParams.get(params, "source_type", "");
        request.attributeInfo.sid = RequestParams.get(params, "sid", "");

        // The installed-app list comes from the PaymentManager instance, not from params.
        PaymentManager paymentManager = PaymentManager.getInstance();
        VCProto.InstalledAppInfo[] infos;
        // A null installApps is replaced by a zero-length array, so installedAppInfos is set to an
        // array in both branches.
        if (paymentManager.installApps == null) {
            infos = new VCProto.InstalledAppInfo[0];
        } else {
            infos = paymentManager.installApps;
        }
        if (infos != null) {
            request.installedAppInfos = infos;
        }

        // "launch_source" fills source, with an empty-string default.
        request.source = RequestParams.get(params, "launch_source", "");
        // The UPI-schema flag comes from PaymentManager state. buildPaymentChannelV2Request
        // instead reads the same field from the "resolve_result" param.
        request.isSupportUpiSchema = PaymentManager.getInstance().supportUpiSchema;
        return request;
    }

    private VCProto.PhoneBindingRequest buildPhoneBindingRequest(RequestParams params) {
        VCProto.PhoneBindingRequest request = new VCProto.PhoneBindingRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // openId, phone and token are read without defaults.
        request.openId = RequestParams.get(params, "openId");
        request.phone = RequestParams.get(params, "phone");
        request.token = RequestParams.get(params, "token");
        return request;
    }

    /**
     * Header-only request; the params argument is accepted but not read.
     */
    private VCProto.UnitPriceRequest buildUnitPriceRequest(RequestParams params) {
        VCProto.UnitPriceRequest request = new VCProto.UnitPriceRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.RewardRequest buildRewardRequest(RequestParams params) {
        VCProto.RewardRequest request = new VCProto.RewardRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // rewardType defaults to 1, not 0, when the "rewardType" entry is absent.
        request.rewardType = RequestParams.get(params, "rewardType", 1);
        return request;
    }

    /**
     * Public and parameterless. The only extra field, fcmToken, is read from ConfigPreferences
     * under "fcm_push_token" rather than from params.
     */
    public VCProto.LogoutRequest buildLogoutRequest() {
        VCProto.LogoutRequest request = new VCProto.LogoutRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.fcmToken = ConfigPreferences.getInstance().readString("fcm_push_token");
        return request;
    }

    /**
     * Sends no user header. It reads the same "openId", "loginToken" and "loginChannel" keys as
     * buildLoginRequest, but without defaults, plus "migrate_code".
     */
    private VCProto.MigrateRequest buildMigrateRequest(RequestParams params) {
        VCProto.MigrateRequest request = new VCProto.MigrateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.migrateCode = RequestParams.get(params, "migrate_code");
        request.openId = RequestParams.get(params, "openId");
        request.token = RequestParams.get(params, "loginToken");
        request.channel = RequestParams.get(params, "loginChannel");
        return request;
    }

    /**
     * Header-only request; params is accepted but not read.
     */
    private VCProto.GetMigrateCodeRequest buildMigrateCodeRequest(RequestParams params) {
        VCProto.GetMigrateCodeRequest request = new VCProto.GetMigrateCodeRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Public and parameterless; buildRequest uses it for the "update_version" action.
     */
    public VCProto.UpdateRequest buildSelfUpdateRequest() {
        VCProto.UpdateRequest request = new VCProto.UpdateRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Public and parameterless; buildRequest uses it for "main_info".
     */
    public VCProto.MainInfoRequest buildMainInfoRequest() {
        VCProto.MainInfoRequest request = new VCProto.MainInfoRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.AccountServiceRequest buildAccountServiceRequest(RequestParams params) {
        VCProto.AccountServiceRequest request = new VCProto.AccountServiceRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // A missing "action" falls back to the ChatConfig.typeVoiceIndex constant.
        request.action = RequestParams.get(params, "action", ChatConfig.typeVoiceIndex);
        // targetJid is typed as a String array here, with a zero-length array as its default.
        request.targetJid = RequestParams.get(params, "targetJid", new String[0]);
        return request;
    }

    public VCProto.PaymentChannelsV2Request buildPaymentChannelV2Request(RequestParams params) {
        VCProto.PaymentChannelsV2Request request = new VCProto.PaymentChannelsV2Request();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // Both fields come from params here: "install_info" supplies the installed-app array
        // (default zero-length) and "resolve_result" the UPI flag (default false). In contrast,
        // buildPaymentOrderRequest reads both from PaymentManager.
        request.installedAppInfos = RequestParams.get(params, "install_info", new VCProto.InstalledAppInfo[0]);
        request.isSupportUpiSchema = RequestParams.get(params, "resolve_result", false);
        return request;
    }

    private VCProto.GpayCreateOrderRequest buildGPayCreateOrderRequest(RequestParams params) {
        VCProto.GpayCreateOrderRequest request = new VCProto.GpayCreateOrderRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // "sku" fills productId and "payment" fills selectedPayment; these two fields are renamed
        // on the way in.
        request.productId = RequestParams.get(params, "sku", "");
        request.type = RequestParams.get(params, "type", "");
        request.currency = RequestParams.get(params, "currency", "");
        request.selectedPayment = RequestParams.get(params, "payment", "");
        request.price = RequestParams.get(params, "price", "");
        // isVerify is the one field here read without a default.
        request.isVerify = RequestParams.get(params, "isVerify");
        return request;
    }

    private VCProto.GetMultiOnlineStatusRequest buildMultiOnlineStatusRequest(RequestParams params) {
        VCProto.GetMultiOnlineStatusRequest request = new VCProto.GetMultiOnlineStatusRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // Both jid arrays are read without defaults.
        request.userJids = RequestParams.get(params, "userJids");
        request.anchorJids = RequestParams.get(params, "anchorJids");
        return request;
    }

    public VCProto.PaymentHistoryTokenRequest buildPaymentHistoryTokenRequest(RequestParams params) {
        VCProto.PaymentHistoryTokenRequest request = new VCProto.PaymentHistoryTokenRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    /**
     * Password login sends no user header. "userId" fills uid and "password" fills passwd, both
     * without defaults.
     */
    private VCProto.UserPwdLoginRequest buildUserPwdLoginRequest(RequestParams params) {
        VCProto.UserPwdLoginRequest request = new VCProto.UserPwdLoginRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.uid = RequestParams.get(params, "userId");
        request.passwd = RequestParams.get(params, "password");
        return request;

    }

    private VCProto.StoryQuestionTextRequest buildStoryQuestionTextRequest(RequestParams params) {
        VCProto.StoryQuestionTextRequest request = new VCProto.StoryQuestionTextRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // anchorJid is taken from the "targetJid" key and msgId from "msg_id"; step and answer
        // keep their own names.
        request.anchorJid = RequestParams.get(params, "targetJid");
        request.answer = RequestParams.get(params, "answer");
        request.msgId = RequestParams.get(params, "msg_id");
        request.step = RequestParams.get(params, "step");
        return request;
    }

    private VCProto.AnchorListHotRequest buildAnchorListHotRequest(RequestParams params) {
        VCProto.AnchorListHotRequest request = new VCProto.AnchorListHotRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.language = RequestParams.get(params, "language");
        // This uses the instance get on params rather than the static RequestParams.get, so params
        // must be non-null here. The (String) cast also requires "pageKey", when present, to be a
        // String. When pageKey is null or empty, pageKey and pageIndex keep the message defaults,
        // which asks for a first page. When it is non-empty, for example "abc", both pageKey and
        // pageIndex are copied.
        if (!TextUtils.isEmpty((String) params.get("pageKey"))) {
            request.pageKey = RequestParams.get(params, "pageKey");
            request.pageIndex = RequestParams.get(params, "pageIndex");
        }
        // pageSize is copied whether or not a page key was given.
        request.pageSize = RequestParams.get(params, "pageSize");
        return request;
    }

    /**
     * Same shape and pagination rule as buildAnchorListHotRequest, filling an AnchorListNewRequest
     * instead.
     */
    private VCProto.AnchorListNewRequest buildAnchorListNewRequest(RequestParams params) {
        VCProto.AnchorListNewRequest request = new VCProto.AnchorListNewRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.language = RequestParams.get(params, "language");
        if (!TextUtils.isEmpty((String) params.get("pageKey"))) {
            request.pageKey = RequestParams.get(params, "pageKey");
            request.pageIndex = RequestParams.get(params, "pageIndex");
        }
        request.pageSize = RequestParams.get(params, "pageSize");
        return request;
    }

    /**
     * Same shape and pagination rule as buildAnchorListHotRequest, for the star list.
     */
    private VCProto.AnchorListStarRequest buildAnchorListStarRequest(RequestParams params) {
        VCProto.AnchorListStarRequest request = new VCProto.AnchorListStarRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.language = RequestParams.get(params, "language");
        if (!TextUtils.isEmpty((String) params.get("pageKey"))) {
            request.pageKey = RequestParams.get(params, "pageKey");
            request.pageIndex = RequestParams.get(params, "pageIndex");
        }
        request.pageSize = RequestParams.get(params, "pageSize");
        return request;
    }

    /**
     * Same shape and pagination rule as buildAnchorListHotRequest, for the match list reached
     * through "match_anchor_list_hot".
     */
    private VCProto.AnchorListMatchRequest buildAnchorMatchRequest(RequestParams params) {
        VCProto.AnchorListMatchRequest request = new VCProto.AnchorListMatchRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.language = RequestParams.get(params, "language");
        if (!TextUtils.isEmpty((String) params.get("pageKey"))) {
            request.pageKey = RequestParams.get(params, "pageKey");
            request.pageIndex = RequestParams.get(params, "pageIndex");
        }
        request.pageSize = RequestParams.get(params, "pageSize");
        return request;
    }

    /**
     * Header-only request; params is accepted but not read.
     */
    private VCProto.GameTokenRequest buildGameTokenRequest(RequestParams params) {
        VCProto.GameTokenRequest request = new VCProto.GameTokenRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.VPBDealRequest buildVpbDealRequest(RequestParams params) {
        VCProto.VPBDealRequest request = new VCProto.VPBDealRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        request.id = RequestParams.get(params, "id", "");
        request.action = RequestParams.get(params, "action", 0);
        request.targetJid = RequestParams.get(params, "targetJid", "");
        // dealCounts defaults to 1, while action defaults to 0 and the two string fields default
        // to empty.
        request.dealCounts = RequestParams.get(params, "dealCounts", 1);
        return request;
    }

    private VCProto.GetAttributionResultRequest buildGetAttributionRequest(RequestParams params) {
        VCProto.GetAttributionResultRequest request = new VCProto.GetAttributionResultRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        // firstOpen is read from ConfigPreferences under "first_open", not from params. The
        // request carries no user header.
        request.firstOpen = ConfigPreferences.getInstance().readBoolean("first_open");
        request.adjustAttribution = RequestParams.get(params, "adjust_attribution", "");
        return request;
    }

    private VCProto.WebrtcLogCollectionRequest buildCollectWebRTCLogRequest(RequestParams params) {
        VCProto.WebrtcLogCollectionRequest request = new VCProto.WebrtcLogCollectionRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // All five log fields are read without defaults.
        request.fileUrl = RequestParams.get(params, "fileUrl");
        request.eventTime = RequestParams.get(params, "eventTime");
        request.caller = RequestParams.get(params, "caller");
        request.callee = RequestParams.get(params, "callee");
        request.sid = RequestParams.get(params, "sid");
        return request;
    }

    private VCProto.ComplainRequest buildComplainRequest(RequestParams params) {
        VCProto.ComplainRequest request = new VCProto.ComplainRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        request.targetJid = RequestParams.get(params, "targetJid");
        request.type = RequestParams.get(params, "type");
        request.tagId = RequestParams.get(params, "tagId");
        request.content = RequestParams.get(params, "content");
        request.sid = RequestParams.get(params, "sid");
        // The "duration" key fills cVideoDuration.
        request.cVideoDuration = RequestParams.get(params, "duration");
        return request;
    }

    private VCProto.WebJumpInfoRequest buildWebJumpInfoRequest() {
        VCProto.WebJumpInfoRequest request = new VCProto.WebJumpInfoRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        return request;
    }

    private VCProto.ApplyDeleteAccountRequest buildApplyDeleteAccount(RequestParams params) {
        VCProto.ApplyDeleteAccountRequest request = new VCProto.ApplyDeleteAccountRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // isCancelDelete defaults to false when "is_cancel_delete" is absent, and applyReason
        // defaults to an empty string.
        request.isCancelDelete = RequestParams.get(params, "is_cancel_delete", false);
        request.applyReason = RequestParams.get(params, "apply_reason", "");
        return request;
    }

    private VCProto.SMSSyncRequest buildSMSSyncRequest(RequestParams params) {
        VCProto.SMSSyncRequest request = new VCProto.SMSSyncRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        request.userInfo = buildUserInfo();
        // The "targetJid" key fills anchorJid.
        request.anchorJid = RequestParams.get(params, "targetJid");
        return request;
    }

    private VCProto.UserAutoGreetRequest buildUserAutoGreetRequest(RequestParams params) {
        VCProto.UserAutoGreetRequest request = new VCProto.UserAutoGreetRequest();
        request.deviceInfo = buildDeviceInfo();
        request.clientInfo = buildClientInfo();
        request.userInfo = buildUserInfo();
        // language is read without a default.
        request.language = RequestParams.get(params, "language");
        return request;
    }

    /**
     * Dispatch from the action name to its builder. Matching is exact and case-sensitive, so
     * "login" reaches buildLoginRequest but "Login" falls through to the exception. A null action
     * throws NullPointerException, because a switch on a null String does. Cases that call
     * parameterless builders, such as "get_vcard" or "signout", never read params.
     */
    @Override
    public MessageNano buildRequest(String action, RequestParams params) {
        switch (action) {
            case "recommend_friend_list":
                return buildRecommendFriendList();
            case "record_profile_update":
                return buildRecordProfileUpdateRequest(params);
            case "get_vcard":
                return buildVCardRequest();
            case "update_vcard":
                return buildUpdateVCardRequest(params);
            case "sync_sms":
                return buildSMSSyncRequest(params);
            case "unlock_private":
                return buildUnlockMessageRequest(params);
            case "reward_sms_status":
                return buildRewardSMSStatusRequest(params);
            case "reward_sms_user":
                return buildRewardSMSUserRequest(params);
            case "reward_sms_anchor":
                return buildRewardSMSAnchorRequest(params);
            case "confirm":
                return buildPaymentVerifyRequest(params);
            case "draw_activity":
                return buildDrawActivity();
            case "iab_verify":
                return buildIabVerifyRequest(params);
            case "get_draw_prize":
                // The "get_draw_prize" action is served by buildPrize.
                return buildPrize(params);
            case "fpay-confirm":
                return buildFortumoConfirmation(params);
            case "paytm_confirm":
                return buildPayTMVerifyRequest(params);
            case "paytm_create_order":
                return buildPayTMOrderRequest(params);
            case "account_info":
                return buildAccountServiceRequest(params);
            case "payment_channels_v2":
                // This case goes to the public builder, which reads its payment flags from params.
                return buildPaymentChannelV2Request(params);
            case "codapay_create_orders":
                return buildCodaPayOrderRequest(params);
            case "payment_history_token":
                return buildPaymentHistoryTokenRequest(params);
            case "version_migrate":
                return buildMigrateRequest(params);
            case "rank":
                return buildRankRequest(params);
            case "collect_webrtc_log":
                return buildCollectWebRTCLogRequest(params);
            case "complain":
                return buildComplainRequest(params);
            case "gpay_create_order":
                return buildGPayCreateOrderRequest(params);
            case "get_game_token":
                return buildGameTokenRequest(params);
            case "maintenance_status":
                return buildMaintenanceStatusRequest(params);
            case "main_info":
                return buildMainInfoRequest();
            case "reward":
                return buildRewardRequest(params);
            case "payment_report":
                return buildPaymentReportRequest(params);
            case "confirm_work":
                return buildConfirmWorkRequest(params);
            case "login":
                return buildLoginRequest(params);
            case "multi_online_status":
                return buildMultiOnlineStatusRequest(params);
            case "translate":
                return buildTranslateRequest(params);
            case "anchor_list_home_v2":
                return buildAnchorListHotRequest(params);
            case "anchor_list_new":
                return buildAnchorListNewRequest(params);
            case "anchor_list_star":
                return buildAnchorListStarRequest(params);
            case "match_anchor_list_hot":
                return buildAnchorMatchRequest(params);
            case "story_question_text":
                return buildStoryQuestionTextRequest(params);
            case "unit_price":
                return buildUnitPriceRequest(params);
            case "create_order":
                // "create_order" goes to buildPaymentOrderRequest, which also reads PaymentManager
                // state.
                return buildPaymentOrderRequest(params);
            case "usr_pwd_login":
                return buildUserPwdLoginRequest(params);
            case "get_attribution":
                return buildGetAttributionRequest(params);
            case "get_event_control":
                // "get_event_control" maps to buildBIEventsRequest, which sends only the device
                // and client headers.
                return buildBIEventsRequest(params);
            case "update_version":
                return buildSelfUpdateRequest();
            case "user_auto_greet":
                return buildUserAutoGreetRequest(params);
            case "get_migrate_code":
                return buildMigrateCodeRequest(params);
            case "ranking_activity":
                return buildActivityRequest();
            case "get_recharge_prizes":
                return buildRechargePrize();
            case "signout":
                return buildLogoutRequest();
            case "check_work_info":
                return buildWorkInfoRequest(params);
            case "vpb_deal":
                return buildVpbDealRequest(params);
            case "phone_binding":
                return buildPhoneBindingRequest(params);
            case "web_jump_info":
                return buildWebJumpInfoRequest();
            case "deduction_invite":
                return buildDeductionRequest(params);
            case "apply_delete_account":
                return buildApplyDeleteAccount(params);
        }
        // Reached only when no case matched. The unchecked exception carries the action name in
        // its message; supporting a new action needs both a builder and a case above.
        throw new RuntimeException(String.format("please build request body for %s in DefaultRequestBuilder.class", action));
    }
}
