/*
 * Retrofit service interface that Retrofit implements at runtime. Each method describes one HTTP
 * call whose address is supplied per call through @Url. Every method except the file upload POSTs
 * a protobuf nano message as the body and returns an RxJava Observable of the matching VCProto
 * response. The converter registered on the Retrofit instance must be able to write MessageNano
 * and read each response type. Nothing is sent until the returned Observable is subscribed.
 */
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

import io.reactivex.Observable;
public interface VSApi {

    /**
     * Interface fields are implicitly public static final, so this constant is shared and cannot
     * be reassigned.
     */
    String BASE_URL = "https://api.example/";

    @POST
    Observable<VCProto.LoginResponse> requestLogin(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.LogoutResponse> requestLogout(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.UpdateVCardResponse> requestUpdateVCard(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.CheckWorkInfoResponse> requestWorkInfo(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.AnchorListNewResponse> requestAnchorListNew(@Url String domain, @Body MessageNano messageNano);

    /**
     * This response type is what ApiDispatchFunction code 1 passes to
     * ApiHelper.parseAnchorListStar.
     */
    @POST
    Observable<VCProto.AnchorListStarResponse> requestAnchorListStar(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.AnchorListMatchResponse> requestAnchorMatch(@Url String domain, @Body MessageNano messageNano);

    /**
     * This response type is what ApiResponseFunction code 0 passes to
     * ApiHelper.parseAnchorListHot.
     */
    @POST
    Observable<VCProto.AnchorListHotResponse> requestAnchorListHot(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.WebrtcLogCollectionResponse> requestWebrtcLogCollection(@Url String domain, @Body MessageNano messageNano);

    @Multipart
    @PUT
    Observable<ResponseBody> uploadFile(@Url String domain, @Part MultipartBody.Part fileBody);

    /**
     * Parameters are named body from here on instead of messageNano; Retrofit ignores parameter
     * names, so the call shape is the same.
     */
    @POST
    Observable<VCProto.VPBDealResponse> requestVpbDeal(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.IABVerifyResponse> requestIabVerify(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.PayTMVerifyResponse> requestPayTMVerify(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.FortumoConfirmResponse> requestFortumoConfirm(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.PayTMOrderResponse> requestPayTMOrder(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.CPayCreateOrderResponse> requestCodaOrder(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(@Url String domain, @Body MessageNano body);

    /**
     * Each subscription sends its own request, so resubscribing or retrying this Observable posts
     * the order again.
     */
    @POST
    Observable<VCProto.PaymentOrderResponse> requestPaymentOrder(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.PaymentVerifyResponse> requestPaymentVerify(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.PaymentReportResponse> requestPaymentReport(@Url String domain, @Body MessageNano body);

    /**
     * The ApiProvider method of the same name is reached from ApiDispatchFunction code 3,
     * ApiListFunction's default case and ApiResponseFunction code 3.
     */
    @POST
    Observable<VCProto.GetMultiOnlineStatusResponse> requestMultiOnlineStatus(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.UnitPriceResponse> requestUnitPrice(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.DeductionResponse> requestDeduction(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.GameTokenResponse> requestGameToken(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.UserAutoGreetResponse> requestUserAutoGreet(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.RecordModificationTimeResponse> requestRecordProfileUpdate(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.PaymentHistoryTokenResponse> requestPaymentToken(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.UserPwdLoginResponse> requestUserPwdLogin(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.CheckRegisterResponse> requestCheckRequester(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.AccountServiceResponse> requestAccountService(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.ComplainResponse> requestComplain(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.RecommendFriendListResponse> requestRecommendFriendList(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.MigrateResponse> requestMigrate(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.GetMigrateCodeResponse> requestMigrateCode(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.RechargePrizeResponse> requestRechargePrize(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.TranslateResponse> requestTranslate(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.RewardResponse> requestReward(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.GetAttributionResultResponse> getAttributionResult(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.MainInfoResponse> requestMainInfo(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.DrawActivityResponse> requestDrawActivity(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.DrawPrizeResponse> requestPrize(@Url String domain, @Body MessageNano messageNano);

    /**
     * This response type is what ApiCallbackConsumer, for any code other than 0, hands to
     * ApiHelper.deliverActivity.
     */
    @POST
    Observable<VCProto.ActivityResponse> requestActivity(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.RankResponse> requestRank(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.EventsControlResponse> requestBIEvents(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.ConfirmWorkResponse> requestConfirmWork(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(@Url String domain, @Body MessageNano messageNano);
    @POST
    Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(@Url String domain, @Body MessageNano messageNano);
    @POST
    Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(@Url String domain, @Body MessageNano messageNano);

    /**
     * The V2 channel response type. ApiDispatchFunction code 2 and RequestParamsQueryFunction code
     * 0 call ApiProvider methods with PaymentChannelV2 in their names.
     */
    @POST
    Observable<VCProto.PaymentChannelsV2Response> requestPaymentChannel(@Url String domain, @Body MessageNano messageNano);

    @POST
    Observable<VCProto.SMSSyncResponse> requestSMSSync(@Url String domain, @Body MessageNano body);
    @POST
    Observable<VCProto.UnlockPrivateResponse> requestUnlockMessage(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.StoryQuestionTextResponse> requestStoryAnswer(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.WebJumpInfoResponse> requestWebJumpInfo(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.ApplyDeleteAccountResponse> requestApplyDeleteAccount(@Url String domain, @Body MessageNano body);

    @POST
    Observable<VCProto.UpdateResponse> requestUpdate(@Url String domain, @Body MessageNano body);

    /**
     * With the RxJava 2 call adapter and a body-typed Observable, a non-2xx reply reaches
     * subscribers through onError as an HttpException, not as a VCProto value.
     */
    @POST
    Observable<VCProto.VCardResponse> requestVCard(@Url String domain, @Body MessageNano body);
}
