/*
 * RxJava consumer of the account service reply that closes the adaptive banner for VIP users;
 * other replies leave the banner as it is.
 */
package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.functions.Consumer;
public final class VipStatusConsumer implements Consumer<VCProto.AccountServiceResponse> {
	public final StarVideoCallFragment owner;

	public VipStatusConsumer(StarVideoCallFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void accept(VCProto.AccountServiceResponse response) throws Exception {
		// VIP only when the status is 1 and the first account entry's user account is flagged VIP;
		// any null or empty step along the way counts as not VIP instead of throwing.
		boolean isVip = response != null
				&& response.status == 1
				&& response.accountInfo != null
				&& response.accountInfo.length > 0
				&& response.accountInfo[0] != null
				&& response.accountInfo[0].userAccount != null
				&& response.accountInfo[0].userAccount.isVip;
		if (isVip) {
			UIHelper.closeMBAdaptiveBanner(owner.binding.bannerContainer, true);
		}
	}
}
