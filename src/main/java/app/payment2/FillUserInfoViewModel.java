/*
 * Holds the state of the fill-user-info page: the analytics bundle, the purchase's sku and
 * channel, the page config and the result the web page reports. UserInfoUpdateTask writes success
 * and resultMessage. buildPageUrl combines the config with the purchase fields into a page address
 * with query parameters.
 */
package app.payment2;


import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.LocaleSetter;

import java.util.Locale;

import account.SessionManager;

public final class FillUserInfoViewModel extends ViewModel {

  public Bundle eventBundle;
  public String sku;
  public String channelName;
  public String channelType;
  public boolean success;

  public String resultMessage;                                        // 填写结果
  public final MutableLiveData<String> resultLiveData = new MutableLiveData<>();

  public VCProto.FillUserInfoPageConfig pageConfig;


  /**
   * Returns null when no page config is set or its url is empty. Otherwise a config url U becomes
   * U?plat=android&jid=<current jid>&lang=..., followed by the country, the fixed package name,
   * version code 35, the purchase fields and finally isMandatory. A null sku, channelName or
   * channelType is appended as the text null.
   */
  public final String buildPageUrl() throws Exception {
    VCProto.FillUserInfoPageConfig config = pageConfig;
    if (config != null) {
      String url = config.url;
      String sku = this.sku;
      String channelName = this.channelName;
      String channelType = this.channelType;
      if (!TextUtils.isEmpty(url)) {
        StringBuilder sb = new StringBuilder(url).append("?plat=android&jid=");

        sb.append(SessionManager.getCurrentJid());

        Locale locale = LocaleSetter.getInstance().getUserLocale();
        sb.append("&lang=").append(locale.getLanguage());
        sb.append("&country=").append(DisplayUtils.getCountryCode());
        sb.append("&packageName=").append("com.galtavik.happy");
        sb.append("&versionCode=").append(35);

        sb.append("&sku=").append(sku);
        sb.append("&channelName=").append(channelName);
        sb.append("&channelType=").append(channelType);

        sb.append("&isMandatory=").append(pageConfig != null && pageConfig.isMandatory);

        String target = sb.toString();
        return target;
      }
    }
    return null;
  }

}
