/*
 * Treats incoming text as a prop id and looks the prop up. When both the prop and the chat gifts
 * view exist, it passes the prop to the gifts view's onItemClick. The remaining callbacks do
 * nothing, and the layout id is fixed at 1.
 */
package app.chat;

import app.databinding.MessageChatBinding;

import app.common.AppHelper;

import app.analytics.AnalyticsEvents;

import android.view.View;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.listeners.TextViewListener;

public final class PropSelectListener implements TextViewListener {

    public final MessageContentFragment fragment;

    public PropSelectListener(MessageContentFragment f) {
        fragment = f;
    }

    @Override
    public final void onTextChanged(String keyboard) {
        // The analytics source is set before the lookup, so even an unknown id changes it.
        AnalyticsEvents.setSource("chatroom");
        VCProto.VPBProp prop = AppHelper.findPropById(keyboard);
        if (prop == null) return;
        if (fragment.binding != null && ((MessageChatBinding) fragment.binding).giftsView != null) {
            ((MessageChatBinding) fragment.binding).giftsView.onItemClick(prop);
        }
    }

    @Override
    public final int getLayoutId() {
        return 1;
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void reset() {
    }
}
