/*
 * Lists VideoHistoryInfo records paired with their stored User. initViews sets up the list,
 * registers with VideoHistoryManager and starts a load. loadHistory runs readHistory through
 * ApiExecutor and hands the result to showHistory, which fills the adapter and the empty view.
 * Pull-to-refresh and the manager's change and reset events all reload the full list, and
 * onDestroy unregisters.
 */
package videohistory;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.VideoHistoryManager;
import app.databinding.ListRefreshBindingBase;
import app.status.OnlineStatusTarget;
import base.BaseBindingFragment;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserDao;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.core.dao.VideoHistoryInfoDao;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.messages.videohistory.adapter.VideoHistoryAdapter;

import history.ProfileItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import listener.OnMessageClickActionListener;

import ui.gift.ApiExecutor;

/**
 * The messages page's video history tab: the video calls kept in the store, newest first, each with
 * the user called; a tap opens the chat with that user. The list is read again when a call is saved.
 */
public class VideoHistoryFragment extends BaseBindingFragment<ListRefreshBindingBase>
        implements OnMessageClickActionListener, VideoHistoryManager.VideoHistoryListener {

    /**
     * Created in initViews with this fragment as the click listener, and null before that.
     */
    public VideoHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public void initViews() {
        adapter = new VideoHistoryAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.emptyView.hideRetry();
        binding.emptyView.setEmptyText(getString(R.string.video_history_empty));
        // A pull runs the same load, and showHistory stops the spinner.
        binding.refreshLayout.setOnRefreshListener(this::loadHistory);
        // The registration lasts until onDestroy. The listeners collection belongs to the single
        // manager instance.
        VideoHistoryManager.instance.listeners.add(this);
        loadHistory();
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps the manager from calling loadHistory on a destroyed fragment.
        VideoHistoryManager.instance.listeners.remove(this);
        super.onDestroy();
    }

    /** Reads the calls off the main thread; a call whose user is not stored is left out. */
    public void loadHistory() {
        // Any failure is shown as an empty list, so the spinner stops and the empty view appears,
        // just as when there are no calls.
        ApiExecutor.execute(Observable.fromCallable(VideoHistoryFragment::readHistory), bindUntilDestroy(),
                items -> showHistory(items), error -> showHistory(new ArrayList<>()));
    }

    public static List<ProfileItem> readHistory() {
        List<VideoHistoryInfo> records = DaoCore.daoSession.getVideoHistoryInfoDao().queryBuilder()
                .orderDesc(VideoHistoryInfoDao.Properties.VideoStartTime).list();
        List<ProfileItem> items = new ArrayList<>();
        for (VideoHistoryInfo record : records) {
            // One user lookup per record, by its jid. For example, 5 records with one unknown user
            // give 4 items.
            User user = DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, record.getJId());
            if (user != null) {
                items.add(new ProfileItem(record, user));
            }
        }
        return items;
    }

    public void showHistory(List<ProfileItem> items) {
        // Stops the refresh spinner for pulls and first loads alike.
        binding.refreshLayout.setRefreshing(false);
        adapter.setItems(items);
        // With no items the empty view shows; otherwise it is hidden, since an earlier empty
        // result may have shown it.
        if (items.isEmpty()) {
            binding.emptyView.showEmptyData();
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    /** A row's tap hands over its call record: the chat with that user opens. */
    @Override
    public void onItemClick(Object item) {
        Context context = getContext();
        // Only VideoHistoryInfo items are handled, and nothing opens once the fragment has no
        // context.
        if (item instanceof VideoHistoryInfo && context != null) {
            Intent intent = new Intent(context, MiMessageChatActivity.class);
            // TARGET_JID names the chat partner; SOURCE and root both mark the chat as opened from
            // video history.
            intent.putExtra("TARGET_JID", ((VideoHistoryInfo) item).getJId());
            intent.putExtra("SOURCE", "video_history");
            intent.putExtra("root", "video_history");
            context.startActivity(intent);
        }
    }

    /**
     * Long presses are ignored on this tab.
     */
    @Override
    public void onItemLongClick(View view, OnlineStatusTarget item) {
    }

    @Override
    public void onHistoryChanged() {
        // A saved call reloads the whole list instead of inserting one row.
        loadHistory();
    }

    @Override
    public void onHistoryReset() {
        // A reset of the history reloads the list too, which then shows the empty state if nothing
        // is left.
        loadHistory();
    }
}
