package app.activity;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class EntryHost extends presenter.MainEntryState {

    public boolean hasMainEntry = false;
    public boolean hasChatEntry = false;
    public MainEntry mainEntry = null;
    public ChatEntry chatEntry = null;

    /**
     * Both entries are built whatever the flags say, so both info objects must be present. The
     * flags keep presence as seen at construction.
     */
    public EntryHost(VCProto.ActivityResponse msg) {
        super(msg);
        this.hasMainEntry = msg.mainEntryInfo != null;
        this.hasChatEntry = msg.chatEntryInfo != null;
        this.mainEntry = new MainEntry(msg);
        this.chatEntry = new ChatEntry(msg);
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
