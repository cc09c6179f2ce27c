/*
 * Exposes two methods to a web page. One hands the fill-info result to the hosting
 * FillUserInfoActivity, and the other sends analytics events. After destroy clears the host,
 * result calls are ignored.
 */
package app.payment2;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.galtavik.happy.module.billing.ui.userinfo.FillUserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public final class JsBridge implements app.dalranex.JsBridge {
  public FillUserInfoCallback host;

  public JsBridge(FillUserInfoCallback host) {
    this.host = host;
  }

  @Override
  public final void destroy() {
    host = null;
  }

  /**
   * 填写信息的结果回调，在主线程中处理结果
   */
  @JavascriptInterface
  public void updateUserInfoResult(boolean result, String message) {
    FillUserInfoCallback host = this.host;
    if (host != null) {
      FillUserInfoActivity activity = (FillUserInfoActivity) host;
      // Bridge calls from the page arrive off the main thread, so the result is posted to the
      // activity's UI thread. The host must be a FillUserInfoActivity.
      activity.runOnUiThread(new UserInfoUpdateTask(activity, result, message));
    }
  }

  /**
   * 日志采集
   *
   * @param eventName  事件名称
   * @param eventParam 事件参数数值，key和value之间":"，参数和参数之间";"
   *                   例如：key1:value1;key2:value2
   */
  @JavascriptInterface
  public void logEvent(String eventName, String eventParam) {
    Map<String, String> params = new HashMap<>();
    try {
      if (!TextUtils.isEmpty(eventParam)) {
        String[] args = eventParam.split(";");
        if (args.length > 0) {
          for (String e : args) {
            String[] info = e.split(":");
            // Only pairs that split into exactly two parts are kept, so "k1:v1;bad;k2:v2" yields
            // k1 and k2, while "a:b:c" or "a:" are dropped. The event is sent even when parsing
            // fails.
            if (info.length == 2) {
              params.put(info[0], info[1]);
            }
          }
        }
      }
    } catch (Exception e) {
    }
    EventParams eventParams = AnalyticsEvents.newCommonParams();
    eventParams.putAll(params);
    AnalyticsEvents.sendEvent(eventName, eventParams);
  }

}
