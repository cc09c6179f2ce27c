/*
 * Shows the checkout page, which lists payment channels as selectable rows and reports the page
 * view to analytics. updateActionButtons inflates the list layout and gets a PaymentPageViewModel.
 * It fills the list through showPaymentOptions on the main thread, then sends a show event naming
 * the SKU and every channel. The view model turns the payOptions handlers into PaymentOption2
 * rows, and the adapter, the click handler and the selection all read that same cached row list. A
 * row click selects every row of the clicked group and shows that row's reward coins.
 */
package com.galtavik.happy.module.billing.ui.intent;

import app.databinding.ButtonListBinding;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DeviceUtils;

import app.chat.entry.PopupClickListener;
import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import app.payment.PaymentChannelHandler;
import io.reactivex.Observable;
import ui.gift.ApiExecutor;
import tracker.PromotionTracker;

import java.util.List;
import java.util.Objects;

public class PaymentPageFragment extends BaseInvokeFragment implements ItemClickListener2 {

    /**
     * Set in updateActionButtons before the list is filled; showPaymentOptions skips attaching the
     * adapter while it is null.
     */
    public ButtonListBinding binding2;
    public static final int DEFAULT_POSITION = 0;
    public PaymentPageViewModel viewModel;
    public List<PaymentChannelHandler> payOptions;
    public PaymentOption2 selectedOption;

    @Override
    public final boolean shouldSkipDisplay() {
        // The page is skipped when there are no handlers or no SKU to pay for.
        return payOptions == null || sku == null;
    }

    @Override
    public final void updateActionButtons() {
        restoreHost();
        ButtonListBinding binding = this.binding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.select_p_fragment, super.binding.container, true);
        viewModel = new ViewModelProvider(this).get(PaymentPageViewModel.class);

        // On the main thread the list is filled right away; otherwise both the success and the
        // error path of the posted call fill it, so the list is shown even if that hop fails.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showPaymentOptions();
        } else {
            // Hop onto the main thread before filling the list
            ApiExecutor.execute(Observable.just(""),
                    value -> showPaymentOptions(), throwable -> showPaymentOptions());
        }
        finishHost();
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.actionButton.setOnClickListener(new PopupClickListener(this, 2));
        // Source and root come from the first handler only; with no handlers both fall back to an
        // empty string.
        String source = (payOptions != null && !payOptions.isEmpty() ? payOptions.get(0).getSourceType() : "");
        String root = (payOptions != null && !payOptions.isEmpty() ? payOptions.get(0).params.getString("root") : "");
        String skuId = (sku == null ? "" : sku.getProductId());
        List<PaymentChannelHandler> finalPayOptions = payOptions;
        String payChannels = "";
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("sku", skuId, "source", source);
        params.put("root", root);
        // Each handler adds one string, its channel type and channel name joined by an underscore,
        // so type T with name N gives ["T_N"], and a handler without a channel gives "T_". If
        // payOptions is null the loop throws, the catch swallows it, and payment_channel is sent
        // as an empty string.
        try {
            JsonArray jsonArray = new JsonArray();
            for (PaymentChannelHandler payOption : finalPayOptions) {
                jsonArray.add(payOption.getChannelType() + "_" + (payOption.channel != null ? payOption.channel.channelName : ""));
            }
            payChannels = jsonArray.toString();
        } catch (Throwable ignore) {
        }
        params.put("payment_channel", payChannels);
        AnalyticsEvents.sendEvent("event_main_payment_page_show", params);
    }

    public final void showPaymentOptions() {
        PromotionTracker.setPromotionTrackerInfo(MiApp.instance, "checkout");
        // sourceItems must be set before the first getOptions call, because the view model builds
        // its row list once and keeps it.
        if (viewModel != null) {
            viewModel.sourceItems = payOptions;
        }
        if (binding2 != null) {
            PaymentOptionAdapter adapter = new PaymentOptionAdapter();
            binding2.listView.setAdapter(adapter);
        }
        // Calling getOptions builds the rows and, as a side effect, sets the view model's
        // selectedOption, which is read right after; a choice already held in selectedOption from
        // a click is kept.
        if (selectedOption == null && viewModel != null && viewModel.getOptions() != null) {
            selectedOption = viewModel.selectedOption;
        }
        if (selectedOption != null) {
            showRewardCoins(selectedOption.rewardCoins);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onItemClick(Object model) {
        // Every row sharing the clicked row's groupId becomes selected and all others are cleared,
        // then the whole list rebinds to show the new marks.
        PaymentOption2 option2 = (PaymentOption2) model;
        selectedOption = option2;
        showRewardCoins(option2.rewardCoins);
        for (PaymentOption2 option : viewModel.getOptions()) {
            option.selected = (option.groupId == option2.groupId);
        }
        Objects.requireNonNull(binding2.listView.getAdapter()).notifyDataSetChanged();
        String deviceInfo = DeviceUtils.deviceInfo;
    }

    /**
     * Binds rows straight from viewModel.getOptions(), so count and positions follow the cached
     * list; each row view gets this fragment as its click listener plus the isSubscribe flag.
     */
    public final class PaymentOptionAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            InvokeItemView itemView = new InvokeItemView(parent.getContext(), PaymentPageFragment.this, isSubscribe);

            return new OptionViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OptionViewHolder viewHolder = (OptionViewHolder) holder;
            PaymentOption2 model = viewModel.getOptions().get(position);
            viewHolder.view.updateView(model);
        }

        @Override
        public final int getItemCount() {
            return viewModel.getOptions().size();
        }

        public final class OptionViewHolder extends RecyclerView.ViewHolder {

            public final InvokeItemView view;

            public OptionViewHolder(@NonNull InvokeItemView itemView) {
                super(itemView);
                view = itemView;
            }
        }
    }
}
