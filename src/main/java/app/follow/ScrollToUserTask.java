/*
 * Captures the activity, its item list, a row index and a loaded user. When run, it puts the user
 * into that row and asks the list to redraw only that position.
 */
package app.follow;

import java.util.List;

import co.weldania.core.dao.User;

import com.galtavik.happy.module.mine.BaseFollowActivity;

import app.databinding.RecyclerToolbarBinding;
import app.model.FollowPage;

/**
 * Posted on the follow list once a user's details have loaded: that user's row (the index was
 * checked against the list before posting) takes the user and is shown again, as the paid-user
 * list's ItemUpdateConsumer does with its rows.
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

    /**
     * The entry at index must be a ConversationEntry and the activity's binding a
     * RecyclerToolbarBinding, or the casts throw; index is unboxed, so a null index throws as
     * well.
     */
    @Override
    public void run() {
        ((FollowPage.ConversationEntry) items.get(index)).user = user;
        ((RecyclerToolbarBinding) activity.binding).recyclerView.notifyPosition(index);
    }
}
