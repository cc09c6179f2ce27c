package app.follow;

import java.util.List;

import co.weldania.core.dao.User;

import com.galtavik.happy.module.mine.BaseFollowActivity;

import app.databinding.RecyclerToolbarBinding;

/**
 * Posted on the follow list once a user's details have loaded: the list scrolls to that user's
 * row (the index was checked against the list before posting).
 */
public final class ScrollToUserTask implements Runnable {
    public final BaseFollowActivity activity;
    public final List items;
    public final Integer index;
    public final User user;

    public ScrollToUserTask(BaseFollowActivity activity, List items, Integer index, User user) {
        this.activity = activity;
        this.items = items;
        this.index = index;
        this.user = user;
    }

    @Override
    public void run() {
        ((RecyclerToolbarBinding) activity.binding).recyclerView.getRecyclerView().scrollToPosition(index);
    }
}
