/*
 * Shows a pull-to-refresh list of matchable anchors under a title that carries an online count.
 * initViews wires the recycler view, the spacing, the empty view and the refresh listeners. It
 * then subscribes AnchorListObserver to the shared MatchViewModel and MatchCountObserver to an
 * OnlineNumLoader, and those observers fill the adapter and the title. Anchor rows open the
 * anchor's profile or start a video call. Reload taps, pull-to-refresh and refreshAndScrollToTop
 * all end in MatchViewModel.refresh.
 */
package match;

import app.action.AppPermissions;
import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.common.AppHelper;
import app.databinding.BaseBinding2;
import app.databinding.ListScreenBinding;
import app.databinding.ProfileItemBinding;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.discovery.OnlineNumLoader;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;

import permission.PermissionHelper;
import adapter.MatchAdapter;
import base.BaseBindingFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MatchFragment extends BaseBindingFragment<ListScreenBinding> implements BackPressHandler, PermissionHelper.PermissionResultCallback {
    public static final int DEFAULT_INDEX = 0;
    public MatchAdapter adapter;

    /**
     * Binds one anchor row: the country flag, superstar badge, call icon, price label and
     * live-status container. It also sets the click handlers for the profile and the call.
     */
    public final class MatchAnchorBinder extends BaseBindingItem<AnchorItem, ProfileItemBinding> {
        @Override
        public final int getLayoutRes() {
            return R.layout.match_anchor_layout;
        }

        @Override
        public final int getVariableId() {
            return 0;
        }

        @Override
        public final void bind(BindingViewHolder<ProfileItemBinding> bindingViewHolder, final AnchorItem anchorItem) {
            final ProfileItemBinding binding = bindingViewHolder.binding;
            binding.setViewModel(anchorItem);
            binding.avatarIcon.setImageResource(anchorItem.countryIcon);
            super.bind(bindingViewHolder, anchorItem);
            // The Android text direction constants are 4 for RTL and 3 for LTR, so the label
            // follows the layout direction of the context.
            int textDirection = UIHelper.isRTL(MatchFragment.this.getContext()) ? 4 : 3;
            final View title = binding.lastTimeText;
            title.setTextDirection(textDirection);
            final int grade = anchorItem.anchorInfo.grade;
            final int superstar = anchorItem.anchorInfo.superstar;
            // Any superstar value above 0 shows the prime badge (0 is VISIBLE, 8 is GONE) and
            // swaps in the star call icon.
            final boolean isSuperstar = superstar > 0;
            binding.primeIcon.setVisibility(isSuperstar ? 0 : 8);
            int iconRes = isSuperstar ? R.drawable.video_chat_star : R.drawable.video_chat;
            final AppCompatImageView onlineIcon = binding.onlineIcon;
            onlineIcon.setImageResource(iconRes);
            // The shown price is the star call extra plus the anchor's own price. For example, an
            // extra of 20 with a price of 60 shows "80". A sum of 0 shows the free string and
            // hides lastTimeText.
            int starCallExtraGems = AppHelper.getStarCallExtraGems(superstar) + anchorItem.anchorInfo.videoChatPrice;
            String priceText = starCallExtraGems == 0 ? MatchFragment.this.getString(R.string.free) : String.valueOf(starCallExtraGems);
            binding.onlineText.setText(priceText);
            title.setVisibility(starCallExtraGems == 0 ? 8 : 0);
            binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MiUserDetailActivity.startWithJid(MatchAnchorBinder.this.getOuter().getContext(), anchorItem.anchorInfo.jid, "byMatchItem", "matching_list", anchorItem.anchorInfo.videoChatPrice);
                }
            });
            onlineIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the video chat permissions, this tap only requests them, with
                    // request code 0, and returns. The call is not started on the same tap.
                    if (!PermissionHelper.hasPermissions(MatchAnchorBinder.this.getOuter().getContext(), AppPermissions.VIDEO_CHAT_PERMISSIONS)) {
                        PermissionHelper.requestPermissions(MatchAnchorBinder.this.getOuter().getActivity(), null, 0, AppPermissions.VIDEO_CHAT_PERMISSIONS);
                        return;
                    }
                    // The grade and superstar passed here are the values captured when the row was
                    // bound.
                    MiLiveActivity.startCallActivity(MatchAnchorBinder.this.getOuter().getContext(), anchorItem.anchorInfo.jid, "byMatchItem", MatchAnchorBinder.this.getOuter().getActivity().getSupportFragmentManager(), "matching_list", grade, superstar, anchorItem.anchorInfo.videoChatPrice);
                }
            });
            // The live-status container appears only for liveStatus 1 or 2 and is hidden for any
            // other value.
            binding.onlineContainer.setVisibility(anchorItem.liveStatus == 1 || anchorItem.liveStatus == 2 ? 0 : 8);
        }

        final MatchFragment getOuter() {
            return MatchFragment.this;
        }
    }

    /**
     * Renders String entries with match_des_layout. It has no bind override, so it shows no
     * item-specific data of its own.
     */
    public final class MatchDescBinder extends BaseBindingItem<String, BaseBinding2> {
        @Override
        public final int getLayoutRes() {
            return R.layout.match_des_layout;
        }

        @Override
        public final int getVariableId() {
            return 0;
        }
    }

    /**
     * The empty view's reload button refreshes the shared view model. It keeps no fragment
     * reference.
     */
    public static final class ReloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MatchViewModel.getInstance().refresh();
        }
    }

    /**
     * A pull-to-refresh gesture triggers the same refresh as the reload button.
     */
    public static final class RefreshListener implements OnRefreshListener {
        @Override
        public final void onRefresh(RefreshLayout smartRefreshLayout) {
            MatchViewModel.getInstance().refresh();
        }
    }

    /**
     * Forwards permission results to PermissionHelper, with this fragment as the callback.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void showAnchors(ArrayList arrayList) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.match_layout;
    }

    @Override
    public final void initViews() {
        ((ListScreenBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((ListScreenBinding) this.binding).recyclerView.addItemDecoration(new MatchSpacingDecoration());
        ((ListScreenBinding) this.binding).setUserInfo(this);
        ((ListScreenBinding) this.binding).emptyView.setListener(new ReloadClickListener());
        ((ListScreenBinding) this.binding).refreshLayout.setOnRefreshListener(new RefreshListener());
        // The view model is a process-wide singleton, so a recreated fragment subscribes to the
        // same source.
        MatchViewModel.getInstance().observe(this, new AnchorListObserver(this));
        // A new OnlineNumLoader is created on every initViews call and feeds the title count.
        new OnlineNumLoader().observe(this, new MatchCountObserver(this));
        // widens the touch area of the state button to the match image
        UIHelper.onViewPreDrawCallback(((ListScreenBinding) this.binding).matchImage, new Runnable() {
            // Runs before drawing, when matchImage has its measured size. The rect is the image's
            // full bounds in its own coordinates, so a tap anywhere on a 200x120 image reaches
            // stateButton.
            @Override
            public final void run() {
                ((ListScreenBinding) MatchFragment.this.binding).matchImage.setTouchDelegate(new TouchDelegate(new Rect(0, 0, ((ListScreenBinding) MatchFragment.this.binding).matchImage.getWidth(), ((ListScreenBinding) MatchFragment.this.binding).matchImage.getHeight()), ((ListScreenBinding) MatchFragment.this.binding).stateButton));
            }
        });
    }

    /**
     * The shimmer runs only while the fragment is resumed and is stopped again in onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((ListScreenBinding) this.binding).shimmerLayout.startShimmerAnimation();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((ListScreenBinding) this.binding).shimmerLayout.stopShimmerAnimation();
    }

    /**
     * Returning false leaves the back press to the host.
     */
    @Override
    public final boolean onBackPressed() {
        return false;
    }

    /**
     * Skips the refresh when there is no binding, no network, or a refresh already running.
     * autoRefresh fires RefreshListener, which reloads, and the list then scrolls back to the
     * first item.
     */
    public final void refreshAndScrollToTop() {
        if (this.binding != null && DeviceUtils.isNetworkAvailable(MiApp.instance) && !((ListScreenBinding) this.binding).refreshLayout.isRefreshing()) {
            ((ListScreenBinding) this.binding).refreshLayout.autoRefresh();
            ((ListScreenBinding) this.binding).recyclerView.smoothScrollToPosition(0);
        }
    }

    public final void appendAnchors(ArrayList arrayList) {
    }

    public final String getRoot() {
        throw null;
    }
}
