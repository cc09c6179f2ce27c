package com.galtavik.happy.module.mine;

import app.databinding.RecyclerToolbarBinding;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsEvents;

import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.utility.DensityUtils;

import image.ImageLoader;

import com.trello.rxlifecycle3.LifecycleTransformer;
/**
 * Weekly top-fans ranking list. Refresh resets pageOffset to 0, and load-more reuses the current
 * pageOffset. Both request ApiProvider.requestTopFans with a TopFansCallback2 registered through
 * addCallback. TopFansViewHolder renders each UserVCard with its 1-based rank, nickname, an
 * optional VIP badge, its weeklyTycoons value and its avatar.
 */
public class MiTopFansActivity extends MiVideoChatActivity<RecyclerToolbarBinding> {

    public static final int INITIAL_PAGE = 0;
    public static final int DEFAULT_PAGE_SIZE = 0;
    /**
     * Refresh assigns this field and load-more reads it. Nothing in this class advances it.
     */
    public int pageOffset;

    @Override
    public final void init() {
        AnalyticsEvents.trackSimpleEvent("event_me_top_fans_page_show");
        binding.toolbar.setTbTitle(R.string.mine_top_fans);
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Refresh always starts from INITIAL_PAGE, that is 0.
                pageOffset = INITIAL_PAGE;
                LifecycleTransformer anchor = bindUntilDestroy();
                int offset = pageOffset;
                TopFansCallback2 callback = new TopFansCallback2(MiTopFansActivity.this);
                addCallback(callback);
                ApiProvider.requestTopFans(anchor, offset, callback);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                LifecycleTransformer anchor = bindUntilDestroy();
                // Load-more sends whatever offset pageOffset holds, which is the refresh value
                // unless something else changes it.
                int offset = pageOffset;
                TopFansCallback2 callback = new TopFansCallback2(MiTopFansActivity.this);
                addCallback(callback);
                ApiProvider.requestTopFans(anchor, offset, callback);
            }
        }, new ItemDelegate() {
            @Override
            public final boolean matchesViewType(int viewType) {
                return true;
            }

            @Override
            public final BaseViewHolder createHolder(ViewGroup parent) {
                return new TopFansViewHolder(parent);
            }
        });
        binding.recyclerView.setEmptyText(R.string.top_fans_empty_tips);


    }


    /**
     * As an inner class it can call the activity's getResources when loading the VIP icon.
     */
    public final class TopFansViewHolder extends BaseViewHolder {

        public TopFansViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_top_fans);
        }

        @Override
        public final void bindItem(final int position, Object item) {
            // Each item must be a UserVCard. Any other type makes this cast throw.
            final VCProto.UserVCard userVCard = (VCProto.UserVCard) item;
            // A new listener is made on every bind, so a reused row opens the user it now shows.
            itemView.setOnClickListener(new TopFanClickListener(userVCard));

            TextView rankTv = itemView.findViewById(R.id.tv_rank);
            ImageView avatarIv = itemView.findViewById(R.id.icon);
            TextView nameTv = itemView.findViewById(R.id.tv_name);
            TextView countTv = itemView.findViewById(R.id.tv_charm);

            // Ranks are 1-based. For example, position 0 shows "1" and position 9 shows "10".
            rankTv.setText(String.valueOf(position + 1));
            nameTv.setText(userVCard.nickName);

            // The icon stays null for non-VIP users, so setCompoundDrawables clears any icon left
            // on a reused row.
            Drawable drawable = null;
            if (userVCard.isVip) {
                drawable = getResources().getDrawable(R.drawable.mine_vip);
                int dp14 = DensityUtils.dpToPx(14.0F);
                // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly
                // to a 14dp square. Without bounds the icon would not be sized.
                drawable.setBounds(0, 0, dp14, dp14);
            }
            nameTv.setCompoundDrawables(drawable, null, null, null);

            // weeklyTycoons is the value shown in the tv_charm view.
            countTv.setText(String.valueOf(userVCard.weeklyTycoons));
            ImageLoader.loadAvatar(avatarIv, userVCard.avatarUrl);

        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }
}
