/*
 * Click handler for a discovery list entry that opens the user detail screen and records an event.
 * When no cached user is attached, it opens by jid together with the list position. Otherwise it
 * opens with a profile converted from that user. The event sent then depends on whether the
 * session manager reports the jid as an anchor.
 */
package app.discovery.holder;

import analytics.Analytics;

import android.text.TextUtils;
import android.view.View;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.MiUserDetailActivity;

import account.SessionManager;

import chat.user.ChatUserState;

public final class AnchorClickListener implements View.OnClickListener {

    public final AnchorViewHolder holder;
    public final ChatUserState item;

    public AnchorClickListener(AnchorViewHolder holder, ChatUserState item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String jid = item.entityId;
        // With no jid there is nothing to open or track, so the click is ignored.
        if (TextUtils.isEmpty(jid)) return;

        if (item.user == null) {
            MiUserDetailActivity.startWithJid(holder.itemView.getContext(), jid, holder.adapter.getSummary(), holder.adapter.getRoot(), item.position);
        } else {
            MiUserDetailActivity.startWithProfile(holder.itemView.getContext(), UserProfile.convert(item.user), holder.adapter.getSummary(), holder.adapter.getRoot());
        }
        if (SessionManager.isAnchorJid(jid)) {
            Analytics.trackEvent("discovery_source", holder.adapter.getSummary(), "star_jid", jid, "event_discover_star_list_click");
        } else {
            // For jids that are not anchors, the followed-user event name and the jid go to this
            // separate call.
            androidx.activity.result.c_2.k("star_jid", jid, "event_discover_followed_user_list_click");
        }
    }
}
