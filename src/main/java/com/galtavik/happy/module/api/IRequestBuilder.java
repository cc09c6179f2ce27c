/*
 * Implementations supply the three common info blocks; buildRequest is where an action name and
 * typed parameters become one protobuf-nano message ready to be sent.
 */
package com.galtavik.happy.module.api;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * Builds the protobuf-nano body of an API request from its action name and parameters, with the
 * client, device and user info every request carries.
 */
public interface IRequestBuilder<P> {

    VCProto.ClientInfo buildClientInfo();

    VCProto.DeviceInfo buildDeviceInfo();

    VCProto.UserInfo buildUserInfo();

    MessageNano buildRequest(String action, P params);
}
