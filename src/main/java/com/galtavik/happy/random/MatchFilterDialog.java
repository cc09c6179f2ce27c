/*
 * Builds the match filter panel under an anchor view, showing the filter price or a free label,
 * the current gender's tab and the coin balance. selectFilter removes the panel and, through the
 * pending listener, hands the chosen gender to the wrapped QuickMatchFragment2. For a paid filter
 * the balance cannot cover, it schedules a recharge prompt instead. RemoveViewOnClickListener
 * shares the view field with selectFilter and removes the panel on a click.
 */
package com.galtavik.happy.random;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import account.AccountHelper;
import account.SessionManager;

import app.analytics.AnalyticsEvents;
import app.common.AppHelper;
import app.databinding.RandomMatchBaseBinding;
import app.params.EventParams;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.DisplayUtils;

public final class MatchFilterDialog {

    public final RandomMatchBaseBinding binding;
    public final FrameLayout container;

    /**
     * Must be a ListenerBridge when set, because selectFilter casts it; while it is null, a
     * selection only updates the tab and removes the panel.
     */
    public FilterListener pending;
    public View view;
    public final FragmentManager fragmentManager;
    /**
     * Indexed like the tabs: 0 female, 1 male, 2 both.
     */
    public final static int[] FILTER_ICONS = {
            R.drawable.ic_filter_female,
            R.drawable.ic_filter_male,
            R.drawable.ic_filter_both,
    };
    public final String tag;

    public MatchFilterDialog(FragmentActivity context,
                      FragmentManager fragmentManager,
                      View anchor, String gender, String tag) {
        this.fragmentManager = fragmentManager;
        // The anchor must be a FrameLayout or sit inside one, since the search only stops on one.
        container = findFrameLayout(anchor);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout
                .dialog_match_filter, null, false);

        view = binding.getRoot();
        view.setOnClickListener(new RemoveViewOnClickListener(this));

        // filter price, 5 until the main info is loaded
        int coins = 5;
        if(SessionManager.getInstance().getMainInfo() != null) {
            coins = SessionManager.getInstance().getMainInfo().matchFilterPrice;
        }

            // filter button
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
            TextView countText = binding.countText;
            // The free label appears only when main info is loaded and its price is zero or less.
            // With no main info, the fallback price of 5 is shown with the coin icon. A price of
            // 10 is formatted into the filter_female_cost string.
            if (mainInfo != null && coins <= 0) {
                countText.setCompoundDrawablesRelative(null, null, null, null);
                countText.setText(context.getResources().getString(R.string.free));
                countText.setTextColor(context.getResources().getColor(R.color.green_84c43e));
            }else {
                Drawable coin = context.getDrawable(R.drawable.ic_match_coins);
                countText.setCompoundDrawablesRelativeWithIntrinsicBounds(coin, null, null, null);
                countText.setCompoundDrawablePadding(DisplayUtils.dp(4));
                countText.setText(String.format(context.getResources().getString(R.string.filter_female_cost), coins));
                countText.setTextColor(context.getResources().getColor(R.color.purple_ab31ff));
            }


            binding.setMatchInfo(this);

        // Any gender other than female or male selects tab 2; gender must not be null, since a
        // string switch on null throws.
        int tabIndex;
        switch (gender) {
            case "female":
                tabIndex = 0;
                break;
            case "male":
                tabIndex = 1;
                break;
            default:
                tabIndex = 2;
                break;
        }
        binding.setTabIndex(tabIndex);
        refreshCoins();
        this.tag = tag;

    }

    /**
     * Walks up the parent chain recursively until it reaches a FrameLayout; the anchor itself is
     * returned when it is one.
     */
    public static FrameLayout findFrameLayout(View anchor) {
        if (anchor instanceof FrameLayout) {
            return (FrameLayout) anchor;
        } else {
            View parent = (View) anchor.getParent();
            return findFrameLayout(parent);
        }
    }

    public void selectFilter(int index) {
        // Out-of-range indexes fall back to both, so 5 or -1 become 2.
        if (index < 0 || index > 2) index = 2;
        binding.setTabIndex(index);
        // Same removal as RemoveViewOnClickListener; nulling view makes a repeat call skip it.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup temp = (ViewGroup) parent;
                temp.removeView(view);
                ((ViewGroup) view).removeAllViews();
            }
            view = null;
        }
        if (pending != null) {
            String gender;
            switch (index) {
                case 0:
                    gender = "female";
                    break;
                case 1:
                    gender = "male";
                    break;
                default:
                    gender = "both";
            }
            ListenerBridge listener = (ListenerBridge) pending;
            QuickMatchFragment2 fragment = listener.fragment;
            // a charged filter is only applied when the balance covers its price
            if (QuickMatchFragment2.isFemaleFilterPaid(gender)) {
                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
                boolean notEnoughCoins = !AppHelper.hasEnoughCoins(mainInfo.matchFilterPrice);
                if (notEnoughCoins) {
                    // The recharge prompt runs 200 ms later on the fragment's handler, and the
                    // return leaves the fragment's gender and icon unchanged.
                    fragment.handler.postDelayed(new ShowRechargeRunnable(fragment, mainInfo), 200L);
                    return;
                }
            }
            // The icon is updated with the index before the gender is stored and again with -1
            // after. The analytics event records the gender and the gem balance cut to an int.
            fragment.updateFilterIcon(index);
            fragment.targetGender = gender;
            fragment.updateFilterIcon(-1);
            int coins = (int) AccountHelper.getInstance().getGemsBalance();
            EventParams params = AnalyticsEvents.newCommonParams();
            params.put("type", gender);
            params.put("my_coins", String.valueOf(coins));
            AnalyticsEvents.sendEvent("event_quick_match_filter_condition_dialog_choose", params);
        }
    }

    /**
     * Shows the current gem balance in the status text; FilterRechargeListener also calls this
     * when a purchase starts loading.
     */
    public void refreshCoins() {
        binding.statusText.setText(String.valueOf(AccountHelper.getInstance().getGemsBalance()));
    }

    public interface FilterListener {
    }

}
