/*
 * Feeds the result of a list request into the activity's recycler view.
 */
package blacklist;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.setting.MiBlackListActivity;

import java.util.List;

public final class BlackListCallback implements ApiCallback<List> {

    public final MiBlackListActivity activity;

    public BlackListCallback(MiBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List list) {
        activity.binding.recyclerView.setData(list);
    }

    @Override
    public final void onFail(String msg) {
        // On failure the view gets null instead of a list; how it shows that is up to setData.
        activity.binding.recyclerView.setData(null);
    }
}
