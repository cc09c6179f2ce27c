/*
 * Copies the chat entry's icon and tip out of an activity response, which must carry chat entry
 * info.
 */
package app.activity;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class ChatEntry {

    public final String icon;
    public final String tip;

    public ChatEntry(VCProto.ActivityResponse msg) {
        VCProto.ChatEntryInfo chatEntryInfo = msg.chatEntryInfo;
        icon = chatEntryInfo.entryIcon;
        tip = chatEntryInfo.entryTip;
    }

}
