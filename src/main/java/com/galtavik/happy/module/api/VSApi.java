package com.galtavik.happy.module.api;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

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

    @POST
    p_2<VCProto.LoginResponse> requestLogin(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.LogoutResponse> requestLogout(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.UpdateVCardResponse> requestUpdateVCard(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.CheckWorkInfoResponse> requestWorkInfo(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.AnchorListNewResponse> requestAnchorListNew(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.AnchorListStarResponse> requestAnchorListStar(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.AnchorListMatchResponse> requestAnchorMatch(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.AnchorListHotResponse> requestAnchorListHot(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.WebrtcLogCollectionResponse> requestWebrtcLogCollection(@Url String domain, @Body MessageNano messageNano);

    /**
     * Multipart upload: the file travels as a single part rather than a protobuf body, and the raw
     * response body is returned.
     */
    @Multipart
    @PUT
    p_2<ResponseBody> uploadFile(@Url String domain, @Part MultipartBody.Part fileBody);

    @POST
    p_2<VCProto.VPBDealResponse> requestVpbDeal(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.IABVerifyResponse> requestIabVerify(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.PayTMVerifyResponse> requestPayTMVerify(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.FortumoConfirmResponse> requestFortumoConfirm(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.PayTMOrderResponse> requestPayTMOrder(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.CPayCreateOrderResponse> requestCodaOrder(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.PaymentOrderResponse> requestPaymentOrder(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.PaymentVerifyResponse> requestPaymentVerify(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.PaymentReportResponse> requestPaymentReport(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.GetMultiOnlineStatusResponse> requestMultiOnlineStatus(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.UnitPriceResponse> requestUnitPrice(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.DeductionResponse> requestDeduction(@Url String domain, @Body MessageNano body);

    /**
     * Unlike its neighbours this method carries no method annotation, so it is declared
     * differently from every other call here.
     */
    p_2<VCProto.GameTokenResponse> requestGameToken(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.UserAutoGreetResponse> requestUserAutoGreet(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.RecordModificationTimeResponse> requestRecordProfileUpdate(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.PaymentHistoryTokenResponse> requestPaymentToken(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.UserPwdLoginResponse> requestUserPwdLogin(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.CheckRegisterResponse> requestCheckRequester(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.AccountServiceResponse> requestAccountService(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.ComplainResponse> requestComplain(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.RecommendFriendListResponse> requestRecommendFriendList(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.MigrateResponse> requestMigrate(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.GetMigrateCodeResponse> requestMigrateCode(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.RechargePrizeResponse> requestRechargePrize(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.PhoneBindingResponse> requestPhoneBinding(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.TranslateResponse> requestTranslate(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.RewardResponse> requestReward(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.GetAttributionResultResponse> getAttributionResult(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.MainInfoResponse> requestMainInfo(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.DrawActivityResponse> requestDrawActivity(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.DrawPrizeResponse> requestPrize(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.ActivityResponse> requestActivity(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.RankResponse> requestRank(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.EventsControlResponse> requestBIEvents(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.ConfirmWorkResponse> requestConfirmWork(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.MaintananceStatusResponse> requestMaintenanceStatus(@Url String domain, @Body MessageNano messageNano);

    /**
     * The three RewardSMS calls share the same request shape and differ only in response type.
     */
    @POST
    p_2<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(@Url String domain, @Body MessageNano messageNano);
    @POST
    p_2<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(@Url String domain, @Body MessageNano messageNano);
    @POST
    p_2<VCProto.RewardSMSUserResponse> requestRewardSMSUser(@Url String domain, @Body MessageNano messageNano);

    /**
     * Returns the V2 channel list response.
     */
    @POST
    p_2<VCProto.PaymentChannelsV2Response> requestPaymentChannel(@Url String domain, @Body MessageNano messageNano);

    @POST
    p_2<VCProto.SMSSyncResponse> requestSMSSync(@Url String domain, @Body MessageNano body);
    @POST
    p_2<VCProto.UnlockPrivateResponse> requestUnlockMessage(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.StoryQuestionTextResponse> requestStoryAnswer(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.WebJumpInfoResponse> requestWebJumpInfo(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.ApplyDeleteAccountResponse> requestApplyDeleteAccount(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.UpdateResponse> requestUpdate(@Url String domain, @Body MessageNano body);

    @POST
    p_2<VCProto.VCardResponse> requestVCard(@Url String domain, @Body MessageNano body);
}
