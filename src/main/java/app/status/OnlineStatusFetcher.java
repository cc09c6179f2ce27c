package app.status;

import com.facebook.t_2;

import com.galtavik.happy.module.api.ApiResponseFunction;

import gh.d_2;
import gh.f_2;
import gh.u_2;

import j5.m_2;

import java.util.List;

import app.source.p_2;

import ta.b_2;

/**
 * Builds the async request that refreshes online statuses for a list of targets.
 */
public final class OnlineStatusFetcher {

    public static p_2<Boolean> fetchOnlineStatuses(List<OnlineStatusTarget> data, b_2<Boolean> who) {
        // A null or empty list makes no request and returns a separate fallback source.
        if (null != data && !data.isEmpty()) {
            p_2 apiObs = new d_2<>(new m_2(data, 11))
                    .g(new ApiResponseFunction(3));
            // Results are written back into data through mapper index 0; the call runs on one
            // scheduler and delivers on another.
            return new f_2<>(new u_2<>(apiObs, new PresenceOrGiftMapper(0, data))).e(who)
                    .p(qh.a_2.c)
                    .m(ug.a_2.a());
        } else {
            p_2<Boolean> result = new d_2<>(new t_2(26));
            return result;
        }
    }
}
