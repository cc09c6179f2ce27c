/*
 * A Runnable that holds an owner, a payload and an extra object and acts on them by kind. Kind 0
 * loads a URL into a banner WebView for an ActivityBannerCallback; any other kind passes an error
 * to an ErrorCallback.
 */
package app.chat.entry;

import callbacks.ErrorCallback;
import callbacks.ErrorCallbackImpl;
import app.databinding.BannerBinding;

public final class ScriptTask implements Runnable {
  public final int kind;

  public final Object owner;

  public final Object script;

  public final Object binding;

  public ScriptTask(int kindCode, Object ownerSrc, Object scriptSrc, Object bindingSrc) {
    this.kind = (int)kindCode;
    this.owner = ownerSrc;
    this.script = scriptSrc;
    this.binding = bindingSrc;
  }

  @Override
  public final void run() {
    Object arg = this.binding;
    switch (this.kind) {
      case 0:
        ActivityBannerCallback callback = (ActivityBannerCallback) this.owner;
        String url = (String) this.script;
        BannerBinding bannerBinding = (BannerBinding) arg;
        GameWebPage page = callback.owner;

        try {
          // If the load fails, the stack trace is printed and the owning GameWebPage is released
          // instead of the exception escaping run.
          BaseWebPage.loadPageUrl(bannerBinding.webView, url);
        } catch (Exception e) {
          e.printStackTrace();
          page.release();
        }
        break;
      // Here script holds the ErrorCallback, owner holds an ErrorCallbackImpl whose outer field is
      // passed on, and binding holds the Throwable.
      default:
        ((ErrorCallback) this.script).onErrorData(((ErrorCallbackImpl) this.owner).outer, (Throwable) arg);
    }
  }
}
