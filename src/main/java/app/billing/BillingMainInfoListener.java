/*
 * Reacts to the session's main-info callback. It posts a task to the main looper, then builds a
 * BillingHelper on the application context and initializes it. That init call runs on the calling
 * thread, not inside the posted task.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.z0_2;

import account.MainInfoListener;
import billing.payment.BillingHelper;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class BillingMainInfoListener implements MainInfoListener {
   @Override
   public final void onMainInfo(VCProto.MainInfoResponse result) {
      new Handler(Looper.getMainLooper()).post(new z0_2(this, 8));

      BillingHelper.Builder builder = BillingHelper.newBuilder();
      builder.context = MiApp.instance;
      builder.build().init();
   }
}
