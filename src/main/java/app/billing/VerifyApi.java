/*
 * Sends a purchase to the server's IAB verify endpoint and decides whether the reply counts as
 * success. The callback receives either the response, through the success consumer, or null,
 * through VerifyErrorConsumer.
 */
package app.billing;

import android.text.TextUtils;

import com.facebook.login.n_2;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.ResultCallback;

import io.reactivex.disposables.Disposable;
import ui.gift.ApiExecutor;

public final class VerifyApi {
   /**
    * With an empty SKU or token no request is made. The callback gets null synchronously and the
    * method returns null instead of a Disposable.
    */
   public static Disposable verifyPurchase(String productId, String purchaseToken, String type, String sourceType, String sid, ResultCallback callback) {
      if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(purchaseToken)) {
         RequestParams params = RequestParams.create().put("sku", productId).put("purchaseToken", purchaseToken).put("type", type).put("source_type", sourceType).put("sid", sid);
         return ApiExecutor.execute(ApiProvider.requestIabVerify(params), new n_2(callback, 9), new VerifyErrorConsumer(callback));
      }
      callback.onResult(null);
      return null;
   }

   /**
    * Only a non-null response whose status is 1 counts as success; a null response is failure.
    */
   public static boolean isVerifySuccess(VCProto.IABVerifyResponse response) {
      boolean success;
      if (response != null && response.status == 1) {
         success = true;
      } else {
         success = false;
      }

      return success;
   }
}
