/*
 * Binds one purchasable coin pack into a list row, showing its icon, coin counts, price, discount
 * badge, selection background and VIP bonus text. The parent ViewGroup is captured when the row is
 * inflated, and bind later uses its measured height to size each row. Selection comes from the
 * owning list adapter's selection manager, looked up by the holder's adapter position. Taps on the
 * row or on its price button both go to the same item click listener.
 */
package app.items;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.ButtonListBinding2;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DisplayUtils;

import follow.BaseListAdapter;

/**
 * Sku
 */

public final class SkuItemAdapter extends BaseBindingItem<SkuItem, ButtonListBinding2> {

    public final ItemClickListener2<SkuItem> itemClickListener;
    /**
     * Set by inflateItem, so it holds the most recent container a row was inflated into; stays
     * null until the first inflation.
     */
    public ViewGroup parentGroup;

    public SkuItemAdapter(ItemClickListener2<SkuItem> itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    @Override
    public final BindingViewHolder<ButtonListBinding2> createViewHolder(LayoutInflater inflater, ViewGroup container) {
        // Goes through inflateItem so that parentGroup is captured on this path as well.
        return inflateItem(inflater, container);
    }

    @Override
    public final BindingViewHolder<ButtonListBinding2> inflateItem(LayoutInflater inflater, ViewGroup container) {
        this.parentGroup = container;
        return super.inflateItem(inflater, container);
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.message_sku_item;
    }

    @Override
    public final void bind(BindingViewHolder<ButtonListBinding2> holder, final SkuItem item) {
        super.bind(holder, item);

        final ButtonListBinding2 binding = holder.binding;
        int adapterPosition = holder.getAdapterPosition();

        BaseListAdapter adapter = (BaseListAdapter) this.adapter;
        // Selection is looked up by adapter position, so it follows the row's position and not the
        // SkuItem itself.
        boolean selected = adapter.selectionManager.selectedPositions.contains(adapterPosition);

        // Priorities 1 to 4 each get their own coin icon; any other value, including 0 or
        // negatives, falls back to the fifth icon.
        switch (item.getPriority()) {
            case 1:
                binding.leftIcon.setImageResource(R.drawable.buy_coins_1);
                break;
            case 2:
                binding.leftIcon.setImageResource(R.drawable.buy_coins_2);
                break;
            case 3:
                binding.leftIcon.setImageResource(R.drawable.buy_coins_3);
                break;
            case 4:
                binding.leftIcon.setImageResource(R.drawable.buy_coins_4);
                break;
            default:
                binding.leftIcon.setImageResource(R.drawable.buy_coins_5);
                break;
        }

        CharSequence subText;
        // With no reward (zero or negative) the subtitle is just the coin count; otherwise a
        // formatted description is built and partly colored.
        if (item.getRewardCounts() <= 0) {
            subText = String.valueOf(item.getCounts());
        } else {
            String totalCounts = String.valueOf(item.getCounts());
            String rewardCounts = String.valueOf(item.getRewardCounts());
            String desc = MiApp.instance.getString(R.string.coins_desc, totalCounts, rewardCounts);
            SpannableString spannableString = new SpannableString(desc);
            // The colored span starts just past the total count plus one more character and runs
            // to the end, e.g. counts 100 gives start index 4.
            int pos = totalCounts.length() + 1;
            spannableString.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.coins_reward)), pos, desc.length(), 0);
            subText = spannableString;
        }
        binding.rightSubtitle.setText(subText);

        // set price
        String price = item.getPrice();
        binding.actionButton.setText(price);

        // A positive discount is shown as a whole percent, truncated by the int cast, e.g. 0.25
        // shows "25%"; -1 shows the best-offer badge; any other value hides the badge.
        if (item.getDiscount() > 0) {
            binding.rightLayout.setBackgroundResource(R.drawable.get_coins_save_sgin);
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.leftTitle.setVisibility(View.GONE);
            binding.leftSubtitle.setVisibility(View.VISIBLE);
            binding.rightTitle.setVisibility(View.VISIBLE);
            binding.leftSubtitle.setText((int)(item.getDiscount() * 100) + "%");
        } else if (item.getDiscount() == -1) {
            binding.rightLayout.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.leftTitle.setVisibility(View.VISIBLE);
            binding.leftSubtitle.setVisibility(View.GONE);
            binding.rightTitle.setVisibility(View.GONE);
        } else {
            binding.rightLayout.setVisibility(View.GONE);
        }

        // The row background is set in both branches so a recycled view never keeps the previous
        // row's selection look.
        if (selected) {
            binding.leftLayout.setBackgroundResource(R.drawable.bg_round_rectangle_check);

        } else {
            binding.leftLayout.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
        }

        // Visibility and text are decided separately; when both VIP rewards are zero the text is
        // hidden but not cleared.
        if (item.getRewardVipMonths() > 0 || item.getRewardVipDays() > 0) {
            binding.extraText.setVisibility(View.VISIBLE);
        } else {
            binding.extraText.setVisibility(View.GONE);
        }

        // Months of 1200 or more show the lifetime text instead of a month count; days are used
        // only when months are zero or less.
        if (item.getRewardVipMonths() > 0 && item.getRewardVipMonths() < 1200) {
            binding.extraText.setText(MiApp.instance.getString(R.string.free_month_vip, item.getRewardVipMonths()));
        } else if (item.getRewardVipMonths() >= 1200) {
            binding.extraText.setText(MiApp.instance.getString(R.string.free_lifetime_vip));
        } else if (item.getRewardVipDays() > 0){
            binding.extraText.setText(MiApp.instance.getString(R.string.free_days_vip, item.getRewardVipDays()));
        }

        View.OnClickListener action = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        };
        binding.getRoot().setOnClickListener(action);
        binding.actionButton.setOnClickListener(action);

        // set layout
        final View itemView = holder.itemView;
        // Runs only once the parent has been measured; two rows fit in its height after three 8dp
        // gaps, e.g. a 500px parent at density 3 gives (500 - 72) / 2 = 214px.
        if (parentGroup != null && parentGroup.getHeight() > 0) {
            int realHeight = (parentGroup.getHeight() - DisplayUtils.dp2px(8) * 3) / 2;
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.height = realHeight;
            itemView.setLayoutParams(lp);

        }
    }
}
