/*
 * Applies the fill-info result that the web page reports, on the UI thread where JsBridge posts
 * it. It stores success and the message on the activity's view model. After a success it also
 * edits, in place, the cached payment channels held by PaymentManager.
 */
package app.payment2;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.userinfo.FillUserInfoActivity;

import app.installed.PaymentManager;

/**
 * 用户信息保存或取消保存
 */
public final class UserInfoUpdateTask implements Runnable {
  public final boolean success;
  public final String message;
  public final FillUserInfoActivity activity;

  public UserInfoUpdateTask(FillUserInfoActivity host, boolean success, String message) {
    this.activity = host;
    this.success = success;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.viewModel.success = success;
    activity.viewModel.resultMessage = message;

    // 成功后清除支付渠道（含备用渠道）中对应的补全资料配置
    if (success) {
      PaymentManager pay = PaymentManager.getInstance();
      VCProto.FillUserInfoPageConfig config = activity.viewModel.pageConfig;
      // A missing or empty page url skips the cleanup, because channels are matched by url.
      if (config != null && !TextUtils.isEmpty(config.url)) {
        VCProto.PaymentChannelsV2Response response = pay.channelsResponse;
        if (response != null) {
          VCProto.PaymentChannel[] channels = response.channels;
          if (channels != null && channels.length != 0) {
            for (VCProto.PaymentChannel channel : channels) {
              if (channel != null) {
                VCProto.FillUserInfoPageConfig channelConfig = channel.fuipc;
                // Channels are matched by an equal page url. For example, if channels A and B both
                // carry the current url, both lose their config.
                if (channelConfig != null && TextUtils.equals(channelConfig.url, config.url)) {
                  channel.fuipc = null;
                  // Backup channels are checked only under a main channel that matched, and only
                  // backups with the same url are cleared.
                  VCProto.PaymentChannel[] backUpChannels = channel.backUpChannels;
                  if (backUpChannels != null) {
                    for (VCProto.PaymentChannel backUp : backUpChannels) {
                      if (backUp != null) {
                        VCProto.FillUserInfoPageConfig backUpConfig = backUp.fuipc;
                        if (backUpConfig != null && TextUtils.equals(backUpConfig.url, config.url)) {
                          backUp.fuipc = null;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

}
