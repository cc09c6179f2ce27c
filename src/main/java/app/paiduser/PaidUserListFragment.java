/*
 * Shows a paged list of users who recently paid, only when SessionManager.isAnchorUser() is true.
 * A refresh requests the full list, and its callback stores the list and calls loadNextPage. That
 * method turns up to 20 records at a time into rows without profiles, shows them, and starts
 * per-user lookups whose results replace each row by jid. Pending lookups sit in one composite, so
 * a refresh or view teardown can cancel them. Each row shows recharge data and the time since the
 * last recharge.
 */
package app.paiduser;

import app.databinding.RecyclerEmptyBindingBase;
import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.dao.User;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.recentpay.adapter.RecentPayUserItemView;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

import account.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.trello.rxlifecycle3.LifecycleTransformer;
import base.BaseBindingFragment;

import app.model.PaidUser;

public class PaidUserListFragment extends BaseBindingFragment<RecyclerEmptyBindingBase> {
    public static final int FIRST_PAGE = 0;
    /**
     * Holds the per-user lookup tasks. They are cleared on refresh and disposed with the view.
     */
    public CompositeDisposable disposables;
    /**
     * Index into users of the next record not yet shown; 0 means the next slice is the first page.
     */
    public int offset;
    /**
     * Full result of the last list request; each page is a slice of it.
     */
    public List<PaidUser> users;
    /**
     * Stays true until showLoadStatus first runs, and in that first call the third argument to
     * showStatus is false.
     */
    public boolean firstLoad = true;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchor_list;
    }

    @Override
    public final void initViews() {
        UIHelper.fixStatusBar(binding.title);
        // For other users only the status-bar fix runs, and the list, fields and composite are
        // left unset.
        if (!SessionManager.isAnchorUser()) {
            return;
        }
        binding.title.setVisibility(View.VISIBLE);
        binding.title.setText(R.string.online_paid_user);
        binding.header.setVisibility(View.VISIBLE);
        binding.hint.setVisibility(View.VISIBLE);
        binding.hint.setText(R.string.online_user_hint);

        users = new ArrayList<>();
        offset = 0;
        disposables = new CompositeDisposable();
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Drops lookups still running for the previous list before anything else,
                // including in the offline case.
                disposables.clear();
                if (!DeviceUtils.isNetworkAvailable(MiApp.instance)) {
                    // Status 0 is the offline case, and no request is made.
                    showLoadStatus(0);
                    return;
                }

                LifecycleTransformer anchor = getAnchor();
                ApiCallback callback = new PaidUserListCallback(PaidUserListFragment.this);
                addCallback(callback);
                ApiHelper.requestPaidUsers(anchor, callback);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                if (!DeviceUtils.isNetworkAvailable(MiApp.instance)) {
                    // Offline also turns off load more until loadNextPage turns it back on.
                    binding.recyclerView.setLoadMoreEnabled(false);
                    showLoadStatus(0);
                    return;
                }
                loadNextPage();
            }
        }, new ItemDelegate() {
            @Override
            public final boolean matchesViewType(int viewType) {
                // Every view type matches, so all rows use this one holder.
                return true;
            }

            @Override
            public final BaseViewHolder createHolder(ViewGroup parent) {
                return new BaseViewHolder(new RecentPayUserItemView(getContext(), "active_user")) {
                    @Override
                    public final void bindItem(int position, Object item) {
                        final PaidUserItem userItem = (PaidUserItem) item;
                        RecentPayUserItemView userItemView = (RecentPayUserItemView) itemView;
                        VCProto.UserVCard card = new VCProto.UserVCard();
                        User user = userItem.user;
                        // Rows fresh from loadNextPage have no profile, so avatar, name and
                        // country stay unset until a lookup replaces the item.
                        if (user != null) {
                            card.avatarUrl = user.getAvatarURL();
                            card.nickName = user.getName();
                            card.countryCode = user.getCountryCode();
                        }
                        card.jid = userItem.jid;
                        // The recharge record is read without a null check, so every row must
                        // carry one.
                        PaidUser rechargeInfo = userItem.rechargeInfo;
                        card.isVip = rechargeInfo.enabled;
                        card.latelyRechargeTime = rechargeInfo.duration;
                        card.latelyRechargedGems = rechargeInfo.count;
                        userItemView.bindData(card);

                        long latelyRechargeTime = rechargeInfo.duration;
                        // Relative time since the last recharge, from seconds up to months
                        Resources resources = MiApp.instance.getResources();
                        // duration is treated as epoch seconds, and elapsed time is now minus it.
                        // A time in the future gives a negative value and shows as just now.
                        long seconds = System.currentTimeMillis() / 1000L - latelyRechargeTime;
                        String timeString;
                        if (seconds < 60L) {
                            timeString = MiApp.instance.getString(R.string.time_just_now);
                        } else {
                            long minutes = seconds / 60L;
                            if (minutes < 60L) {
                                int count = (int) minutes;
                                timeString = resources.getQuantityString(R.plurals.time_minute_ago, count,
                                        Integer.valueOf(count));
                            } else {
                                // Each unit is the whole part of the one before: 10,800 s is 180
                                // minutes, which is 3 hours.
                                long hours = minutes / 60L;
                                if (hours < 24L) {
                                    int count = (int) hours;
                                    timeString = resources.getQuantityString(R.plurals.time_hour_ago, count,
                                            Integer.valueOf(count));
                                } else {
                                    long days = hours / 24L;
                                    if (days < 7L) {
                                        int count = (int) days;
                                        timeString = resources.getQuantityString(R.plurals.time_day_ago, count,
                                                Integer.valueOf(count));
                                    } else {
                                        long weeks = days / 7L;
                                        if (weeks < 4L) {
                                            int count = (int) weeks;
                                            timeString = resources.getQuantityString(R.plurals.time_week_ago, count,
                                                    Integer.valueOf(count));
                                        } else {
                                            // Months are counted as four weeks each, so 30 days
                                            // gives 4 weeks and shows as 1 month, and 8 weeks
                                            // shows as 2 months.
                                            int count = (int) (weeks / 4L);
                                            timeString = resources.getQuantityString(R.plurals.time_month_ago, count,
                                                    Integer.valueOf(count));
                                        }
                                    }
                                }
                            }
                        }
                        ((RecentPayUserItemView) itemView).setTimeString(timeString);
                    }
                };
            }
        });

        binding.recyclerView.setEmptyImage(0);
        binding.statusView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the status view reruns the refresh listener, guarded in case the
                // binding or its list is null.
                if (binding != null && binding.recyclerView != null) {
                    binding.recyclerView.onRefresh();
                }
            }
        });

        if (SessionManager.canEditWork()) {
            UIHelper.addPaddingBottom4List(binding.recyclerView.getRecyclerView());
        }
    }

    /**
     * Shows the next slice of users and starts the profile lookups for it. With 45 records, the
     * slices run 0 to 20, 20 to 40, then 40 to 45, and load more turns off after the third because
     * nothing remains.
     */
    public final void loadNextPage() {
        int total = users.size();
        int max = users.size() - offset;
        // Checked before the offset moves, so the first slice replaces the adapter data and later
        // ones are appended.
        final boolean isFirstPage = offset == FIRST_PAGE;
        int count = Math.min(max, 20);
        // A view over users, not a copy; the lookups and the delayed task use this slice even
        // after the offset advances.
        List<PaidUser> sublist = users.subList(offset, offset + count);

        final List<PaidUserItem> items = new ArrayList<>();
        for (PaidUser user : sublist) {
            // Rows start with the label as jid and no profile; lookup results fill in the profile
            // later.
            PaidUserItem userItem = new PaidUserItem(user.label, user, null);
            items.add(userItem);
        }

        offset += count;
        binding.recyclerView.setLoadMoreEnabled(users.size() - offset > 0);
        if (isFirstPage) {
            binding.recyclerView.setData(items);
            ApiCallback callback = new ActiveUserCallback(PaidUserListFragment.this);
            addCallback(callback);
            // Each lookup result goes through ActiveUserCallback, which finds the row by jid. The
            // task is kept so a refresh can cancel it.
            Disposable oneTask = ApiHelper.fetchActiveUserOneByOne(sublist, callback);
            disposables.add(oneTask);
        } else {
            // Later pages are appended after 500 ms. Their lookups start only then, once the rows
            // exist for the jid search to find.
            binding.recyclerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    binding.recyclerView.addData(items);
                    ApiCallback callback = new ActiveUserCallback(PaidUserListFragment.this);
                    addCallback(callback);
                    Disposable oneTask = ApiHelper.fetchActiveUserOneByOne(sublist, callback);
                    disposables.add(oneTask);
                }
            }, 500);
        }
    }

    /**
     * Returns the adapter's own items field through an unchecked cast. Changes made through it, as
     * ItemUpdateConsumer makes, alter the adapter data directly.
     */
    public final List<PaidUserItem> getAdapterItems() {
        return (List<PaidUserItem>) binding.recyclerView.getAdapter().items;
    }

    /**
     * The callers use status 0 for offline, 1 for an empty result and 2 for a request failure.
     * Both spinners stop first. An empty result always reports no data, while the other statuses
     * report whether rows are still shown.
     */
    public final void showLoadStatus(int status) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        boolean hasData = false;
        if (status != 1) {
            List items = getAdapterItems();
            hasData = (items != null && !items.isEmpty());
        }
        binding.statusView.showStatus(status, hasData, !firstLoad && isResumed(), false);
        // After the first call, the third argument depends only on whether the fragment is
        // resumed.
        firstLoad = false;
    }

    @Override
    public final void onDestroyView() {
        // Pending lookups are cleared before the base class tears the view down. Afterwards the
        // composite is disposed, and initViews builds a new one for a new view.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
    }
}
