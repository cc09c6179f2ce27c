/*
 * Maps a recommended AnchorInfo to the Completable from ApiHelper.getFollowCompletable for its
 * jid, passing false first.
 */
package homeevents;

import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Function;

public final class FollowAnchorMapper implements Function {
    @Override
    public final Object apply(Object recommend) throws Exception {
        return ApiHelper.getFollowCompletable(false, ((VCProto.AnchorInfo) recommend).jid);
    }
}
