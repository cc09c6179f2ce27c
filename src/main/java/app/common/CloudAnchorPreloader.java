/*
 * Keeps one process-wide cache of cloud anchors and shows the dialog that offers them.
 * startPreloader fetches the list through ApiExecutor, and both its success and error consumers
 * reset the loading flag. showCloudAnchorDialog reads the cache, and while a load is running with
 * nothing cached it stashes its source and excluded jid for the success consumer to replay. The
 * dialog goes to the last FragmentManager in activities, and every outcome is reported through
 * trackCloudAnchorsResult.
 */
package app.common;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import account.SessionManager;
import androidx.activity.n_2;
import app.analytics.AnalyticsEvents;
import app.model.AnchorInfo;

import com.galtavik.happy.module.live.fragment.CloudAnchorsDialog;

import ui.gift.ApiExecutor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 云主播预加载管理器
 */
public final class CloudAnchorPreloader {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile CloudAnchorPreloader instance;
    /**
     * True from startPreloader until one of the two consumers answers; it keeps loads from
     * overlapping.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final LinkedList<FragmentManager> activities = new LinkedList<>();
    public final ArrayList anchors = new ArrayList();
    /**
     * A dialog request stashed during a load; it is replayed only when both this and pendingSource
     * are non-empty.
     */
    public String pendingExcludedJid;
    public String pendingSource;


    public static CloudAnchorPreloader getInstance() {
        if (instance == null) {
            synchronized (CloudAnchorPreloader.class) {
                if (instance == null) {
                    instance = new CloudAnchorPreloader();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the cloud anchors afresh, unless a load is running; a dialog asked for meanwhile is
     * shown when they arrive.
     */
    public void startPreloader() {
        if (loading.getAndSet(true)) {
            return;
        }
        // Old anchors are dropped before the fetch, so the cache stays empty until the new list
        // arrives.
        anchors.clear();
        ApiExecutor.execute(n_2.N().getExtraAnchors(SessionManager.getCurrentJid()),
                new CloudAnchorPreloadConsumer(this), new CloudAnchorPreloadErrorHandler(this));
    }

    /**
     * Plain concatenation, so "a1" and "hot" give "a1hot".
     */
    public static String joinKey(String anchorJid, String tab) {
        return String.format(Locale.US, "%s%s", anchorJid, tab);
    }


    /**
     * Returns true only when the dialog is shown; any stashed request is forgotten first, even if
     * this call is refused.
     */
    public boolean showCloudAnchorDialog(String source, long seconds, String excludedJid) {
        pendingExcludedJid = null;
        pendingSource = null;
        FragmentManager currentActivity = activities.peekLast();
        if (currentActivity == null) {
            AnalyticsEvents.trackCloudAnchorsResult("current_activity_destroyed");
            return false;
        } else if (seconds >= 0 && seconds <= 3L) {
            AnalyticsEvents.trackCloudAnchorsResult("waiting_time_insufficient");
            return false;
        } else {
            if (anchors.isEmpty() && loading.get()) {
                pendingSource = source;
                pendingExcludedJid = excludedJid;
                AnalyticsEvents.trackCloudAnchorsResult("pre_loading_cloud_anchors");
                return false;
            } else {
                ArrayList<String> cloudAnchors = new ArrayList<>();
                // Null entries are skipped, and remove drops only the first jid equal to
                // excludedJid. Anchors [A] with excludedJid A leave none and report "same_jid"; an
                // empty cache reports "empty_anchors".
                for (AnchorInfo anchor : (ArrayList<AnchorInfo>) anchors) {
                    if (anchor != null) {
                        cloudAnchors.add(anchor.jid);
                    }
                }
                if (!TextUtils.isEmpty(excludedJid) && !cloudAnchors.isEmpty()) {
                    cloudAnchors.remove(excludedJid);
                }
                if (cloudAnchors.isEmpty()) {
                    AnalyticsEvents.trackCloudAnchorsResult("no_valid_anchors_reason_".concat(anchors.isEmpty() ? "empty_anchors" : "same_jid"));
                    return false;
                } else {
                    if (currentActivity != null && !cloudAnchors.isEmpty()) {
                        CloudAnchorsDialog fragment = new CloudAnchorsDialog();
                        Bundle bundle = androidx.mediarouter.media.j0_2.a("source", source);
                        bundle.putStringArrayList("extra_cloud_anchors", new ArrayList<>(cloudAnchors));
                        fragment.setArguments(bundle);
                        fragment.show(currentActivity, "d");
                    }


                    AnalyticsEvents.trackCloudAnchorsResult("success");
                }
                return true;
            }
        }
    }

}
