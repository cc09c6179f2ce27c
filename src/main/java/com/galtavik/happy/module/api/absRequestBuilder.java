/*
 * Base request builder that assembles the three shared protobuf headers for outgoing calls. It
 * draws on cached client and device data, stored preferences and the current session. Any other
 * IRequestBuilder methods are left to subclasses. Each build method returns a newly created
 * message on every call, so callers can fill or change one without affecting another.
 */
package com.galtavik.happy.module.api;

import account.SessionManager;
import app.prefs.ConfigPreferences;

import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public abstract class absRequestBuilder<P> implements IRequestBuilder<P> {

    @Override
    public VCProto.ClientInfo buildClientInfo() {
        ClientInfoCache clientInfoCache = ClientInfoCache.get();
        VCProto.ClientInfo cInfo = new VCProto.ClientInfo();
        cInfo.channel = clientInfoCache.getChannel();
        cInfo.pkgName = clientInfoCache.getPkgName();
        cInfo.signatureMD5 = clientInfoCache.getSignatureMD5(true);
        cInfo.versionName = clientInfoCache.getVersionName();
        cInfo.versionCode = clientInfoCache.getVersionCode();
        cInfo.installerPackageName = clientInfoCache.getInstallerPackageName();
        cInfo.userGroupId = clientInfoCache.getUserGroupId();
        // Ad attribution fields read stored preferences and become empty strings when a key is
        // missing.
        cInfo.channelNetwork = ConfigPreferences.getInstance().getString("ad_channel_net_work", "");
        cInfo.channelCampaign = ConfigPreferences.getInstance().getString("ad_channel_campaign", "");
        cInfo.channelAdGroup = ConfigPreferences.getInstance().getString("ad_channel_ad_group", "");
        // Always sent as 1, not read from the cache or from preferences.
        cInfo.rechargePrizeAble = 1;
        return cInfo;
    }

    @Override
    public VCProto.DeviceInfo buildDeviceInfo() {
        DeviceInfoCache deviceInfoCache = DeviceInfoCache.get();
        VCProto.DeviceInfo dInfo = new VCProto.DeviceInfo();
        // The OS name is a fixed string. The other fields come from DeviceInfoCache, except the
        // two IDs read from preferences below.
        dInfo.osName = "android";
        dInfo.androidId = deviceInfoCache.getAndroidId(true);
        dInfo.deviceCountry = deviceInfoCache.getDeviceCountry();
        dInfo.networkCountry = deviceInfoCache.getNetworkCountry();
        dInfo.configLanguage = deviceInfoCache.getConfigLanguage();
        dInfo.deviceModel = deviceInfoCache.getModel();
        dInfo.deviceVendor = deviceInfoCache.getVendor();
        dInfo.fingerprint = deviceInfoCache.getFingerprint();
        dInfo.localLanguage = deviceInfoCache.getLocalLanguage();
        dInfo.sdkInt = deviceInfoCache.getSdkInt();
        dInfo.imei = deviceInfoCache.getImei();
        dInfo.timezoneId = deviceInfoCache.getTimezoneId();
        dInfo.timezoneOffset = deviceInfoCache.getTimezoneOffset();
        dInfo.gpCurrency = deviceInfoCache.getGpCurrency();
        dInfo.density = deviceInfoCache.getDensity();
        dInfo.screenHeight = deviceInfoCache.getScreenHeight();
        dInfo.screenWidth = deviceInfoCache.getScreenWidth();
        // Missing preference keys leave gaid and appInstanceId as empty strings.
        dInfo.gaid = ConfigPreferences.getInstance().getString("adid", "");
        dInfo.appInstanceId = ConfigPreferences.getInstance().getString("fb_app_instance_id", "");
        return dInfo;
    }

    @Override
    public VCProto.UserInfo buildUserInfo() {
        VCProto.UserInfo userInfo = new VCProto.UserInfo();
        VCProto.UserInfo loginedUser = SessionManager.getInstance().getUserInfo();
        // With no logged-in user, jid, vcToken and role fall back to "", "" and 0. Only these
        // three fields are copied into the new message.
        userInfo.jid = loginedUser == null ? "" : loginedUser.jid;
        userInfo.vcToken = loginedUser != null ? loginedUser.vcToken : "";
        userInfo.role = loginedUser == null ? 0 : loginedUser.role;
        return userInfo;
    }
}
