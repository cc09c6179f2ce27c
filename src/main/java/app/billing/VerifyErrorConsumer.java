/*
 * Turns a failed verify request into a null result for the callback, so callers see the failure
 * through isVerifySuccess rather than as an exception. A null callback is ignored.
 */
package app.billing;

import app.dialog.ErrorConsumer;
import com.galtavik.happy.utility.ResultCallback;

public final class VerifyErrorConsumer extends ErrorConsumer {
   public final ResultCallback callback;

   @Override
   public final void accept(Throwable throwable) throws Exception {
      ResultCallback callback = this.callback;
      if (callback != null) {
         callback.onResult(null);
      }

   }

   public VerifyErrorConsumer(ResultCallback callback) {
      super();
      this.callback = callback;
   }

}
