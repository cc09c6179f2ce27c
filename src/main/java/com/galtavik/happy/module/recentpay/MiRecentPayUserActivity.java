/*
 * Lists recent payers. load asks the server for paid users, clears the list, then fetches each
 * user's details one at a time and appends a row as each arrives. items is the state the adapter
 * reads, so every change to it is paired with the matching notify call. Both init and the refresh
 * layout's pull call load, and showEmpty ends any running refresh as well as toggling the empty
 * view.
 */
package com.galtavik.happy.module.recentpay;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PayRecordsBinding;
import app.model.PaidUser;
import app.paiduser.PaidUserItem;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.recentpay.adapter.RecentPayUserItemView;
import com.galtavik.happy.utility.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's recent payers (activity_recent_pay_user), opened from the conversation list's
 * header: each user who recharged lately, with the coins and the time of the last recharge; a pull
 * reloads them.
 */
public class MiRecentPayUserActivity extends MiVideoChatActivity<PayRecordsBinding> {

    /**
     * Rows in display order, filled incrementally by load; the adapter indexes this list directly.
     */
    public final ArrayList<PaidUserItem> items = new ArrayList<>();
    public final PayerAdapter adapter = new PayerAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recent_pay_user;
    }

    @Override
    public void init() {
        binding.chatHeader.setTargetName(getString(R.string.online_paid_user));
        binding.titleView.setText(R.string.online_user_hint);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A pull reloads the whole list; there is no paging.
        binding.refreshLayout.setOnRefreshListener(layout -> load());
        load();
    }

    public void load() {
        ApiHelper.requestPaidUsers(bindUntilDestroy(), new ApiCallback<List<PaidUser>>() {
            @Override
            public void onSuccess(List<PaidUser> users) {
                // Old rows are dropped before new ones arrive, and a full notify is needed because
                // every position changes.
                items.clear();
                adapter.notifyDataSetChanged();
                // The empty view depends only on the returned list, not on how many detail lookups
                // later succeed; a null or empty list shows it at once.
                showEmpty(users == null || users.isEmpty());
                if (users != null) {
                    // Each successful lookup is appended at the end; a failed lookup leaves that
                    // user out of the list without any message.
                    ApiHelper.fetchActiveUserOneByOne(users, new ApiCallback<PaidUserItem>() {
                        @Override
                        public void onSuccess(PaidUserItem item) {
                            items.add(item);
                            // Inserting at size minus one after the add matches the new row's
                            // position, e.g. a third item arrives when size becomes 3 and is
                            // inserted at 2.
                            adapter.notifyItemInserted(items.size() - 1);
                        }

                        @Override
                        public void onFail(String reason) {
                        }
                    });
                }
            }

            @Override
            public void onFail(String reason) {
                // On failure the previous rows stay, so the empty view shows only if there were
                // none already.
                showEmpty(items.isEmpty());
            }
        });
    }

    public void showEmpty(boolean empty) {
        binding.refreshLayout.finishRefresh();
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** One row a payer; the recharge record gives the time, the coins and the VIP badge. */
    public final class PayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new RecentPayUserItemView(parent.getContext(), "recent_pay")) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PaidUserItem item = items.get(position);
            // The row view takes a UserVCard, so the payer item is copied into one; a missing user
            // leaves avatar and name unset.
            VCProto.UserVCard card = new VCProto.UserVCard();
            User user = item.user;
            if (user != null) {
                card.avatarUrl = user.getAvatarURL();
                card.nickName = user.getName();
            }
            card.jid = item.jid;
            card.isVip = item.rechargeInfo.enabled;
            card.latelyRechargeTime = item.rechargeInfo.duration;
            card.latelyRechargedGems = item.rechargeInfo.count;
            RecentPayUserItemView view = (RecentPayUserItemView) holder.itemView;
            view.bindData(card);
            // latelyRechargeTime is taken as seconds and multiplied by 1000L, which makes the
            // milliseconds value a long before formatting.
            view.setTimeString(TimeUtils.formatRelativeTime(card.latelyRechargeTime * 1000L, TimeUtils.dateFormatter));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
