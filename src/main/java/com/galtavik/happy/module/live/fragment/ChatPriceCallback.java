/*
 * Completes the anchor price lookup for a VideoChatFragment. Both outcomes first cancel the
 * fragment's pending timeoutRunnable and then set the video price. Success takes videoChatPrice
 * and vipChatPrice from the first account's anchorAccount and copies them into the presenter's
 * unitPrice, while failure or a missing anchor account falls back to 30. If a start is pending,
 * onCallStarted(false) follows, unless the fragment is attached with a context and still lacks
 * required permissions.
 */
package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import permission.PermissionHelper;
import app.action.AppPermissions;

import java.util.Objects;

public final class ChatPriceCallback implements ApiCallback {

    public final VideoChatFragment fragment;

    public ChatPriceCallback(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String errMsg) {
        final VideoChatFragment fragment = this.fragment;
        // Removing the timeout first means the timeout runnable will not also run after this reply
        // has been handled.
        fragment.handler.removeCallbacks(fragment.timeoutRunnable);
        // On failure only the video price falls back; vipPrice keeps whatever value it already
        // had.
        fragment.videoPrice = 30;
        if (!fragment.pendingStart) {
            return;
        }
        // Returns only when the fragment has a context, is added and lacks a permission; a null
        // context or a detached fragment still goes on to onCallStarted.
        if (fragment.getContext() != null
                && fragment.isAdded()
                && !PermissionHelper.hasPermissions(fragment.getContext(), AppPermissions.requiredPermissions(fragment.getContext()))) {
            return;
        }
        fragment.onCallStarted(false);
    }

    @Override
    public final void onSuccess(final Object o) {
        final VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) o;

        // AppHelper.requestAnchorInfo hands an empty accountInfo to onFail, so there is a first
        // entry here; a null one gets the fallback below.
        final VCProto.AccountInfo info = response.accountInfo[0];
        Objects.toString(info);

        final VideoChatFragment fragment = this.fragment;
        fragment.handler.removeCallbacks(fragment.timeoutRunnable);

        final VCProto.AnchorAccount anchorAccount;
        // anchorAccount is read only when info is non-null. Example: an info whose anchorAccount
        // is null sets videoPrice to 30 and leaves vipPrice unchanged.
        if (info == null || (anchorAccount = info.anchorAccount) == null) {
            fragment.videoPrice = 30;
        } else {
            fragment.videoPrice = anchorAccount.videoChatPrice;
            fragment.vipPrice = anchorAccount.vipChatPrice;
        }
        VCProto.UnitPrice unitPrice = fragment.presenter.unitPrice;
        // Keeps the presenter's unit price in step with the fragment, and is skipped when the
        // presenter has no unit price yet.
        if (unitPrice != null) {
            unitPrice.vipChatPrice = fragment.vipPrice;
            unitPrice.videoChatPrice = fragment.videoPrice;
        }
        if (!fragment.pendingStart) {
            return;
        }
        if (fragment.getContext() != null
                && fragment.isAdded()
                && !PermissionHelper.hasPermissions(fragment.getContext(), AppPermissions.requiredPermissions(fragment.getContext()))) {
            return;
        }
        fragment.onCallStarted(false);
    }
}
