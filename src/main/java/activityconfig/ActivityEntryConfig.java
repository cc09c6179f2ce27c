/*
 * Builds the entry state from one ActivityResponse. An EntryHost wraps the message, becomes the
 * current entry and supplies its banner URL as the info key. The main and chat presenters get the
 * same host and the same HomeController, so progress one of them records is seen by the other.
 */
package activityconfig;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.activity.EntryHost;
import app.chat.entry.GiftEntryPresenter;
import app.chat.entry.ResultPagePresenter;
import model.types.EntryType;
import presenter.EntryManager;
import presenter.HomeController;

/**
 * The activity config the server gave (ActivityEntryController asks for it): its entry state and
 * one presenter per entry type, the main entry's on the home screen and the chat entry's in chat
 * and calls, both keeping the home screen's progress in one HomeController.
 */
public final class ActivityEntryConfig extends EntryManager {

    public ActivityEntryConfig(VCProto.ActivityResponse msg) {
        EntryHost host = new EntryHost(msg);
        currentEntry = host;
        info.key = host.getInfo().bannerUrl;
        HomeController controller = new HomeController();
        presenters.put(EntryType.ENTRY_TYPE_MAIN, new ResultPagePresenter(host, controller));
        presenters.put(EntryType.ENTRY_TYPE_CHAT, new GiftEntryPresenter(host, controller));
    }
}
