/*
 * Starts a recommend-friends request after stamping the cached recommend record with the current
 * time. The request observable is hidden and mapped by RequestMapper with mode 1. describeFailure
 * turns a bad response into a short reason text.
 */
package homeevents;

import com.google.gson.Gson;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.chat.RequestMapper;

import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableMap;

import app.prefs.ConfigPreferences;

import recommend.RecommendCache;

public final class RecommendFriendLoader {

    /**
     * A null response gives "resp null", and status 3 gives "status:3". Status 1 gives the
     * empty-list text, since that is the only failure left once status is fine.
     */
    public static String describeFailure(VCProto.RecommendFriendListResponse response) {
        if (response == null) return "resp null";
        return response.status != 1 ? "status:" + response.status : "anchorInfo null or empty";
    }

    public final ObservableMap loadRecommendFriends() {
        // #handle recommend cache begin
        try {
            // Rewrites the stored JSON with a new updateTime. A missing cache makes Gson return
            // null, so the field write throws and the update is skipped without stopping the
            // request.
            String jsonCache = ConfigPreferences.getInstance().readString("friend_recommend_info");
            RecommendCache recommendCache = new Gson().fromJson(jsonCache, RecommendCache.class);
            recommendCache.updateTime = System.currentTimeMillis();
            ConfigPreferences.getInstance().putString("friend_recommend_info", new Gson().toJson(recommendCache));
        } catch (Exception ignored) {
        }
        // #handle recommend cache end

        ObservableHide source = new ObservableHide(ApiProvider.requestRecommendFriendList());
        // The mapper gets this loader and kind 1; its own code decides what each response becomes.
        RequestMapper sourceMapper = new RequestMapper(RecommendFriendLoader.this, 1);
        return new ObservableMap(source, sourceMapper);

    }

}
