package com.galtavik.happy.module.api;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import okhttp3.e0_2;
import okhttp3.w_2;

import qk.a_2;
import qk.o_2;
import qk.q_2;
import qk.y_2;

import app.source.p_2;

/**
 * Every call takes the full target URL through the domain argument and, except uploadFile, posts a
 * protobuf nano message body.
 */
public interface VSApi {

    /**
     * Placeholder base; each request overrides it with its own domain argument.
     */
    String BASE_URL = "https://api.example/";

    @o_2
    p_2<VCProto.LoginResponse> requestLogin(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.LogoutResponse> requestLogout(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.UpdateVCardResponse> requestUpdateVCard(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.CheckWorkInfoResponse> requestWorkInfo(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.AnchorListNewResponse> requestAnchorListNew(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.AnchorListStarResponse> requestAnchorListStar(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.AnchorListMatchResponse> requestAnchorMatch(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.AnchorListHotResponse> requestAnchorListHot(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.WebrtcLogCollectionResponse> requestWebrtcLogCollection(@y_2 String domain, @a_2 MessageNano messageNano);

    /**
     * Multipart upload: the file travels as a single part rather than a protobuf body, and the raw
     * response body is returned.
     */
    @qk.l_2
    @qk.p_2
    p_2<e0_2> uploadFile(@y_2 String domain, @q_2 w_2.b_2 fileBody);

    @o_2
    p_2<VCProto.VPBDealResponse> requestVpbDeal(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.IABVerifyResponse> requestIabVerify(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.PayTMVerifyResponse> requestPayTMVerify(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.FortumoConfirmResponse> requestFortumoConfirm(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.PayTMOrderResponse> requestPayTMOrder(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.CPayCreateOrderResponse> requestCodaOrder(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.PaymentOrderResponse> requestPaymentOrder(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.PaymentVerifyResponse> requestPaymentVerify(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.PaymentReportResponse> requestPaymentReport(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.GetMultiOnlineStatusResponse> requestMultiOnlineStatus(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.UnitPriceResponse> requestUnitPrice(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.DeductionResponse> requestDeduction(@y_2 String domain, @a_2 MessageNano body);

    /**
     * Unlike its neighbours this method carries no method annotation, so it is declared
     * differently from every other call here.
     */
    p_2<VCProto.GameTokenResponse> requestGameToken(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.UserAutoGreetResponse> requestUserAutoGreet(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.RecordModificationTimeResponse> requestRecordProfileUpdate(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.PaymentHistoryTokenResponse> requestPaymentToken(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.UserPwdLoginResponse> requestUserPwdLogin(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.CheckRegisterResponse> requestCheckRequester(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.AccountServiceResponse> requestAccountService(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.ComplainResponse> requestComplain(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.RecommendFriendListResponse> requestRecommendFriendList(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.MigrateResponse> requestMigrate(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.GetMigrateCodeResponse> requestMigrateCode(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.RechargePrizeResponse> requestRechargePrize(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.PhoneBindingResponse> requestPhoneBinding(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.TranslateResponse> requestTranslate(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.RewardResponse> requestReward(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.GetAttributionResultResponse> getAttributionResult(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.MainInfoResponse> requestMainInfo(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.DrawActivityResponse> requestDrawActivity(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.DrawPrizeResponse> requestPrize(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.ActivityResponse> requestActivity(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.RankResponse> requestRank(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.EventsControlResponse> requestBIEvents(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.ConfirmWorkResponse> requestConfirmWork(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.MaintananceStatusResponse> requestMaintenanceStatus(@y_2 String domain, @a_2 MessageNano messageNano);

    /**
     * The three RewardSMS calls share the same request shape and differ only in response type.
     */
    @o_2
    p_2<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(@y_2 String domain, @a_2 MessageNano messageNano);
    @o_2
    p_2<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(@y_2 String domain, @a_2 MessageNano messageNano);
    @o_2
    p_2<VCProto.RewardSMSUserResponse> requestRewardSMSUser(@y_2 String domain, @a_2 MessageNano messageNano);

    /**
     * Returns the V2 channel list response.
     */
    @o_2
    p_2<VCProto.PaymentChannelsV2Response> requestPaymentChannel(@y_2 String domain, @a_2 MessageNano messageNano);

    @o_2
    p_2<VCProto.SMSSyncResponse> requestSMSSync(@y_2 String domain, @a_2 MessageNano body);
    @o_2
    p_2<VCProto.UnlockPrivateResponse> requestUnlockMessage(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.StoryQuestionTextResponse> requestStoryAnswer(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.WebJumpInfoResponse> requestWebJumpInfo(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.ApplyDeleteAccountResponse> requestApplyDeleteAccount(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.UpdateResponse> requestUpdate(@y_2 String domain, @a_2 MessageNano body);

    @o_2
    p_2<VCProto.VCardResponse> requestVCard(@y_2 String domain, @a_2 MessageNano body);
}
