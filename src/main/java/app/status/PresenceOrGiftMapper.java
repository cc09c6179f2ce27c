/*
 * Function that runs one of three conversions chosen by index over a captured list. Mode 0 matches
 * a multi online status response against the captured OnlineStatusTarget list by jid and writes
 * each status back. Mode 1 turns a list of rank items into their jid array. Any other index takes
 * an array of bundled gift file names; for each captured gift prop whose icon or animation name is
 * in it, it hands the asset path and local path to u9.a_2.c when the local file is missing.
 */
package app.status;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.rank.CharmingRankItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import config.AppConfig;

import app.files.FileUtils;

import callstatus.CallStatusUtil;

import x2.t_2;

import io.reactivex.functions.Function;
public final class PresenceOrGiftMapper implements Function {
    public final int index;
    /**
     * The element type depends on index: OnlineStatusTarget for 0 and VCProto.VPBProp for the
     * default branch; mode 1 ignores this list.
     */
    public final List items;

    public PresenceOrGiftMapper(int i, List list) {
        this.index = i;
        this.items = list;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            default: {
                List multiGiftVote = (List) items;
                String[] list = (String[]) value;
                ArrayMap<String, t_2> cap = new ArrayMap<>();
                String assetPrefix = "file:///android_asset/prefabs_gift" + File.separator;
                int count = list.length;

                for (int i = 0; i < count; ++i) {
                    String url = list[i];

                    t_2 img = new t_2(url);
                    img.a = assetPrefix + url;
                    cap.put(url, img);
                }

                Iterator iterator = multiGiftVote.iterator();

                // copy the bundled gift files that are not present locally yet
                while (iterator.hasNext()) {
                    VCProto.VPBProp prop = (VCProto.VPBProp) iterator.next();
                    String url;
                    if (cap.containsKey(prop.iconUrl)) {
                        url = prop.iconUrl;
                        url = CallStatusUtil.getLocalPath(url);
                        // Skips props with no resolvable local path and props already on disk, so
                        // repeated runs do not redo files that exist.
                        if (!TextUtils.isEmpty(url) && !FileUtils.fileExists(url)) {
                            u9.a_2.c("prefabs_gift" + File.separator + prop.iconUrl, url);
                        }
                    }

                    if (cap.containsKey(prop.animateUrl)) {
                        url = prop.animateUrl;
                        url = CallStatusUtil.getLocalPath(url);
                        if (!TextUtils.isEmpty(url) && !FileUtils.fileExists(url)) {
                            u9.a_2.c("prefabs_gift" + File.separator + prop.animateUrl, url);
                        }
                    }
                }
                return Boolean.TRUE;
            }
            case 1: {
                // Each element must be a CharmingRankItem with a non-null card, otherwise a
                // ClassCastException or NullPointerException ends the mapping.
                List json = (List) value;
                // The array is sized and filled from the incoming list.
                String[] uids = new String[json.size()];

                for (int i = 0; i < uids.length; ++i) {
                    uids[i] = ((CharmingRankItem) json.get(i)).card.jid;
                }
                return uids;
            }
            case 0: {
                return this.updateOnlineStatuses((VCProto.GetMultiOnlineStatusResponse) value, this.items);
            }
        }

    }

    final Object updateOnlineStatuses(VCProto.GetMultiOnlineStatusResponse result, List<OnlineStatusTarget> infoList) {
        // Returns FALSE for a missing or failed response (status other than 1) or for one with no
        // entries.
        if (result == null || result.status != 1 || result.onlineStatusInfo == null || result.onlineStatusInfo.length == 0) {
            return Boolean.FALSE;
        } else {
            // Indexes results by jid; a later entry with the same jid replaces the earlier one.
            ArrayMap<String, VCProto.OnlineStatusInfo> map = new ArrayMap<>();
            VCProto.OnlineStatusInfo[] requestResults = result.onlineStatusInfo;

            VCProto.OnlineStatusInfo reqResult;
            for (int i = 0, length = requestResults.length; i < length; ++i) {
                reqResult = requestResults[i];
                map.put(reqResult.jid, reqResult);
            }

            // Iterates a copy of the targets; an empty target list gives FALSE even if the server
            // returned entries.
            ArrayList<OnlineStatusTarget> targets = new ArrayList<>(infoList);
            if (targets.isEmpty()) {
                return Boolean.FALSE;
            } else {
                Iterator iterator = targets.iterator();

                while (true) {
                    OnlineStatusTarget info;
                    String jid;
                    // skip empty jids, the pay help service, the own account and jids without a result
                    do {
                        if (!iterator.hasNext()) {
                            // Returns TRUE once every target is visited, even if none matched. For
                            // example, results A and B with targets A, C and the own jid update
                            // only A.
                            return Boolean.TRUE;
                        }

                        info = (OnlineStatusTarget) iterator.next();
                        jid = info.getJid();
                    } while (TextUtils.isEmpty(jid) || TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName()) || TextUtils.equals(jid, AppConfig.instance.getJid()) || !map.containsKey(jid));

                    reqResult = map.getOrDefault(jid, null);
                    if (reqResult != null) {
                        info.setOnlineStatus(reqResult.onlineStatus);
                    }
                }
            }
        }
    }
}
