package app.activity;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class EntryHost extends presenter.MainEntryState {

    public boolean hasMainEntry = false;
    public boolean hasChatEntry = false;
    public MainEntry mainEntry = null;
    public ChatEntry chatEntry = null;

    /**
     * Each entry is built only when its info is present, else it stays null. The flags keep
     * presence as seen at construction.
     */
    public EntryHost(VCProto.ActivityResponse msg) {
        super(msg);
        this.hasMainEntry = msg.mainEntryInfo != null;
        this.hasChatEntry = msg.chatEntryInfo != null;
        this.mainEntry = hasMainEntry ? new MainEntry(msg) : null;
        this.chatEntry = hasChatEntry ? new ChatEntry(msg) : null;
    }

    @Override
    public ChatEntry getChatEntry() {
        return chatEntry;
    }

    @Override
    public MainEntry getMainEntry() {
        return mainEntry;
    }

    @Override
    public boolean hasMainEntry() {
        return hasMainEntry;
    }

    @Override
    public boolean hasChatEntry() {
        return hasChatEntry;
    }
}
