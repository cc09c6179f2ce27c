/*
 * Shows the blocked users in a recycler list under a toolbar and lets a click on a user's name
 * open an unblock dialog. init sets the title and gives the recycler two things: a loader lambda
 * and a BlockedUserFactory. The loader registers a BlackListCallback on the activity and requests
 * the block list, bound to the activity's lifetime. The factory builds BlockedUserHolder rows, and
 * each row keeps the factory so its listeners can reach the activity and its shared unblockDialog
 * field.
 */
package com.galtavik.happy.module.setting;

import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.dialog.UnblockDialog;

import app.analytics.AnalyticsEvents;
import blacklist.BlackListCallback;
import app.databinding.RecyclerToolbarBinding;
import app.databinding.UserAvatarBinding;
import app.recycler.BaseViewHolder;
import app.recycler.DataBindingDelegate;
import app.recycler.ItemDelegate;

public class MiBlackListActivity extends MiVideoChatActivity<RecyclerToolbarBinding> {
    /**
     * UnblockClickListener replaces this on every name click, so it holds the most recently shown
     * dialog.
     */
    public UnblockDialog unblockDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void init() {
        binding.toolbar.setTbTitle(R.string.blocked_list);
        // The lambda is the loader the recycler calls for data; each call creates and registers a
        // new BlackListCallback before requesting the list.
        binding.recyclerView.init(() -> {
            BlackListCallback callback = new BlackListCallback(this);
            addCallback(callback);
            ApiHelper.requestBlockList(bindUntilDestroy(), (com.galtavik.happy.module.api.ApiCallback) callback);
        }, new BlockedUserFactory(this));
        binding.recyclerView.setEmptyText(R.string.data_empty_tips);
        AnalyticsEvents.trackSimpleEvent("event_block_list_show");
    }

    protected static class BlockedUserFactory implements ItemDelegate {
        final MiBlackListActivity activity;

        BlockedUserFactory(MiBlackListActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean matchesViewType(int viewType) {
            return true;
        }

        @Override
        public BaseViewHolder createHolder(ViewGroup parent) {
            return new BlockedUserHolder(this, parent).holder;
        }
    }

    static class BlockedUserHolder extends DataBindingDelegate<User, UserAvatarBinding> {
        final BlockedUserFactory factory;

        BlockedUserHolder(BlockedUserFactory factory, ViewGroup parent) {
            super(parent, R.layout.item_blocked_user);
            this.factory = factory;
        }

        @Override
        public void bind(Object item) {
            User user = (User) item;
            binding.setUser(user);
            binding.j();
            binding.nameView.setOnClickListener(new UnblockClickListener(this, user));
        }
    }
}
