/*
 * Copies the main entry's icon, image, page URLs and page title out of an activity response. The
 * response must carry main entry info; EntryHost builds this only when it does.
 */
package app.activity;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class MainEntry {
    public final String icon;
    public final String image;
    public final String activityPageUrl;
    public final String resultPageUrl;
    public final String activityPageTitle;

    public MainEntry(VCProto.ActivityResponse msg) {
        VCProto.MainEntryInfo mainEntryInfo = msg.mainEntryInfo;
        icon = mainEntryInfo.entryIcon;
        image = mainEntryInfo.entryImage;
        activityPageUrl = mainEntryInfo.activityPageUrl;
        resultPageUrl = mainEntryInfo.resultPageUrl;
        activityPageTitle = mainEntryInfo.activityPageTitle;
    }
}
