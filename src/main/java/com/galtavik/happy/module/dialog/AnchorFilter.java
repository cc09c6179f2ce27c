/*
 * Static helpers that check anchors against ApiHelper.isBlocked. One removes blocked or jid-less
 * anchors from a list. The other, for a single jid, shows a short toast and returns true when that
 * jid is blocked.
 */
package com.galtavik.happy.module.dialog;

import android.text.TextUtils;
import android.widget.Toast;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

public final class AnchorFilter {
    public static ArrayList<VCProto.AnchorInfo> filterUnblockedAnchors(List<VCProto.AnchorInfo> group) {

        // A null input gives back null, not an empty list, so callers must null-check. Anchors
        // with a null or empty jid are dropped along with blocked ones.
        ArrayList<VCProto.AnchorInfo> refined = null;
        if (group != null) {
            refined = new ArrayList<>();
            for (VCProto.AnchorInfo info : group) {
                String jid = info.jid;
                if (!TextUtils.isEmpty(jid) && !ApiHelper.isBlocked(jid))
                    refined.add(info);
            }
        }
        return refined;
    }

    public static boolean showIfBlocked(String jid) {
        // Returns true only after the already-blocked toast is shown, so the caller can stop its
        // action. An empty jid returns false without asking ApiHelper.
        if (!TextUtils.isEmpty(jid) && ApiHelper.isBlocked(jid)) {
            Toast.makeText(MiApp.instance, R.string.already_blocked, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
