/*
 * Lists VIP subscription offers and handles their purchase, upgrade and success display. initViews
 * builds the adapter and a PurchaseFlow with placement "vip_subscribe", and registers
 * purchaseReceiver; onDestroy undoes both. PurchaseFlow reports back through the SkuListener
 * methods. onSkusLoaded turns subscription SKUs into rows and records the longest owned
 * subscription in selectedSku. onSkuSelected later verifies that purchase with the server before
 * choosing a plain or a replacing purchase. Success from either the broadcast or onVerifyResult
 * shows successLayout with the VipPurchaser animation.
 */
package com.galtavik.happy.module.billing.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.billingclient.api.g;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import recycler.BaseRecyclerAdapter;
import app.recycler.BaseViewHolder;
import com.galtavik.happy.constants.BillingConstants;
import com.galtavik.happy.databinding.ActivityMiBillingBinding;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.IabUtils;
import com.galtavik.happy.module.bi.PurchaseBroadcastManager;
import com.galtavik.happy.module.bi.PurchaseFlow;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.bi.SkuListener;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.bi.iab.model.IabResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.VipPurchaser;
import com.galtavik.happy.module.billing.vip.item.NotVipView;
import com.galtavik.happy.module.billing.vip.item.NoticeView;
import com.galtavik.happy.module.billing.vip.item.PriceView;
import com.galtavik.happy.module.billing.vip.item.SubscribeClickListener;
import com.galtavik.happy.module.billing.vip.item.VipView;
import com.galtavik.happy.module.user.CoinBalanceHelper;
import com.galtavik.happy.module.dialog.AlertDialogs;
import com.galtavik.happy.module.dialog.LoadingDialogs;
import com.galtavik.happy.module.track.EventTracker;
import com.galtavik.happy.support.request.ApiRequestExecutor;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MiBillingActivity extends MiVideoChatActivity<ActivityMiBillingBinding>
        implements SkuListener, SubscribeClickListener {
    /**
     * Extra key shared by start and initViews; its value is the source passed to page-show
     * tracking.
     */
    private static String extraSource = "source";

    private BillingAdapter adapter;
    private PurchaseFlow billingFlow;
    public static void start(Context ctx, String source) {
        Intent intent = new Intent(ctx, MiBillingActivity.class);
        intent.putExtra(extraSource, source);
        ctx.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aa;
    }
    private VipPurchaser purchaser;

    @Override
    public final void initViews() {
        this.adapter = new BillingAdapter();
        UIHelper.fixStatusBar(this.binding.titleView);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.titleView.setTargetName(getResources().getString(R.string.cc));
        // This activity serves as both context and SkuListener; placement and fragmentManager are
        // set before init is called.
        this.billingFlow = new PurchaseFlow(this, this);
        this.billingFlow.placement = "vip_subscribe";
        this.billingFlow.fragmentManager = getSupportFragmentManager();
        this.billingFlow.init();
        EventTracker.trackVipPageShow(getIntent().getStringExtra(extraSource));
        // Paired with unregister in onDestroy, so broadcasts stop once the activity is gone.
        PurchaseBroadcastManager.getInstance().register(this.purchaseReceiver);
        this.purchaser = new VipPurchaser(null, null);
        // Closing the success overlay shows a loading dialog, hides the overlay and dismisses the
        // purchaser animation.
        this.binding.successCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                LoadingDialogs.show(MiBillingActivity.this);
                binding.successLayout.setVisibility(View.GONE);
                purchaser.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PurchaseBroadcastManager.getInstance().unregister(this.purchaseReceiver);
        binding.statusView.removeRegister();
        if (billingFlow != null) {
            billingFlow.release();
        }
    }

    /**
     * Acts only on successful purchases whose bundle "type" is not "google"; Google purchases are
     * shown through onVerifyResult instead. For the rest it shows the success overlay and clears
     * the selected flag on every row.
     */
    private BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle bundle = intent.getBundleExtra("extra_bundle");
            if (PurchaseBroadcastManager.getInstance().isPurchaseSuccess(intent)) {
                if (!TextUtils.equals(bundle.getString("type"), "google")) {
                    binding.successLayout.setVisibility(View.VISIBLE);
                    purchaser.show(binding.successAnimView);
                    final List<SkuRow> list = adapter.items;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).selected = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Longest owned subscription found by onSkusLoaded. It is assigned only when
     * canBuyAnySubscription is false and is never cleared in this class.
     */
    private SkuItem selectedSku;
    /**
     * Created once and reused; each verify call overwrites the same four keys.
     */
    private RequestParams requestParams;

    @Override
    public final void onSkuDetailsLoaded(IabResult<Map<String, g>> result) {}

    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> map) {
        List<SkuItem> skuItems = map.get(SkuPlacement.SUBSCRIBE.value);
        if (skuItems != null && skuItems.size() > 0) {
            List<SkuRow> skuRows = new ArrayList<>();
            // When any subscription may be bought, every active SKU becomes a row with the flag
            // false, and owned subscriptions are not looked up.
            if(CoinBalanceHelper.getInstance().canBuyAnySubscription()){
                for(int i = 0; i < skuItems.size(); i++){
                    SkuItem item = skuItems.get(i);
                    if(item.isActive()) {
                        skuRows.add(new SkuRow(item, false));
                    }
                }
                // The placeholder row at index 0 occupies the header position, so adapter
                // positions match list indexes.
                skuRows.add(0, new SkuRow());
                adapter.setItems(skuRows);
                return;
            }
            // Find the owned subscription with the longest duration.
            int maxMonth = -1;
            // The loop walks backwards with a strict comparison, so among owned SKUs with equal
            // months the highest index wins. Example: owned 3-month items at indexes 1 and 4 leave
            // selectedSku at index 4. With nothing owned, maxMonth stays -1.
            for (int i = skuItems.size() - 1; i >=0 ; i--) {
                SkuItem skuItem = skuItems.get(i);
                if (skuItem.getPurchase() != null) {
                    int months = skuItem.getMonths();
                    if(months > maxMonth){
                        selectedSku = skuItem;
                        maxMonth = months;
                    }
                }
            }
            for (int i = 0; i < skuItems.size(); i++) {
                SkuItem skuItem = skuItems.get(i);
                if (skuItem.isActive()) {
                    // Active SKUs no longer than the longest owned one get false, longer ones
                    // true. Example: owning a 6-month plan gives false for 1- and 6-month rows and
                    // true for a 12-month row; with nothing owned every row gets true.
                    if (skuItem.getMonths() <= maxMonth) {
                        skuRows.add(new SkuRow(skuItem, false));
                    } else {
                        skuRows.add(new SkuRow(skuItem, true));
                    }
                }
            }

            skuRows.add(0, new SkuRow());

            adapter.setItems(skuRows);
        }
    }

    @Override
    public final void onIabResult(IabResult iabResult) {}

    @Override
    public final void onVerifyResult(final VCProto.IABVerifyResponse response, boolean fromCache, SkuType skuType, g skuItem) {
        // Cached results and a null SKU skip the overlay, so only a fresh successful verification
        // shows it.
        if (IabUtils.isVerifySuccess(response) && !fromCache && skuItem != null) {
            binding.successLayout.setVisibility(View.VISIBLE);
            purchaser.show(binding.successAnimView);
        }
    }

    @Override
    public final void onSkuSelected(final SkuItem skuItem) {
        if (skuItem.getMonths() >= 1200 || skuItem.getRewardVipMonths() >= 1200) {
            startPurchase(skuItem);
            return;
        }
        // With an owned subscription, its token is verified with the server first. Status 1 with
        // owner type OWNER_TYPE_PURCHASE starts a plain purchase. Status 1 with another owner type
        // replaces the owned SKU through purchaseReplacing. Any other status, or a request error,
        // shows the R.string.vn toast.
        if(selectedSku != null){
            if (requestParams == null) {
                requestParams = RequestParams.create();
            }
            requestParams.put("type", selectedSku.getType().toString());
            requestParams.put("sku", selectedSku.getProductId());
            requestParams.put("action", BillingConstants.ACTION_VERIFY);
            requestParams.put("purchaseToken", selectedSku.getPurchase().e());
            // bindUntilEvent(DESTROY) ties the request to this activity's lifecycle.
            ApiRequestExecutor.requestWithLifecycle(ApiProvider.requestIabVerify(requestParams),
                    this.bindUntilEvent(ActivityEvent.DESTROY),
                    new Consumer<VCProto.IABVerifyResponse>() {
                        @Override
                        public final void accept(VCProto.IABVerifyResponse IABVerifyResponse) throws Exception {
                            if (IABVerifyResponse.status == 1) {
                                if (IABVerifyResponse.ownerType == BillingConstants.OWNER_TYPE_PURCHASE) {
                                    startPurchase(skuItem);
                                } else {
                                    if(billingFlow != null){
                                        if(selectedSku != null){
                                            ArrayList<String> oldSkus = new ArrayList<>();
                                            oldSkus.add(selectedSku.getProductId());
                                            billingFlow.purchaseReplacing(MiBillingActivity.this, skuItem, oldSkus);
                                        }else{
                                            startPurchase(skuItem);
                                        }
                                    }else{
                                        Toast.makeText(MiBillingActivity.this, getString(R.string.vn), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(MiBillingActivity.this, getString(R.string.vn), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) throws Exception {
                            Toast.makeText(MiBillingActivity.this, getString(R.string.vn), Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            startPurchase(skuItem);
        }
    }

    /**
     * Does nothing when billingFlow is null.
     */
    private void startPurchase(SkuItem skuItem){
        if(billingFlow != null){
            billingFlow.purchase(this, skuItem);
        }
    }


    /**
     * Position 0 is the VIP or non-VIP header, positions 1 to items.size() - 1 are price rows, and
     * position items.size() is the notice. Example: 3 SKUs give an items list of size 4 and 5
     * positions: header, three prices, then the notice at 4.
     */
    final class BillingAdapter extends BaseRecyclerAdapter {

        private final int viewTypeVip = 0;
        private final int viewTypeNotVip = 1;
        private final int viewTypePrice = 2;
        private final int viewTypeNotice = 3;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(viewType == viewTypeVip){
                return new BaseViewHolder<>(new VipView(parent.getContext()));
            }else if(viewType == viewTypeNotVip){
                return new BaseViewHolder<>(new NotVipView(parent.getContext()));
            }else if(viewType == viewTypeNotice){
                return new BaseViewHolder<>(new NoticeView(parent.getContext()));
            }
            // Any other type, in practice viewTypePrice, gets a PriceView that receives this
            // activity, which implements SubscribeClickListener.
            return new BaseViewHolder<>(new PriceView(parent.getContext(), MiBillingActivity.this));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            // A PriceView binds the SkuRow at the same index, which the placeholder at 0 keeps
            // aligned. Header views bind null, and the notice view binds nothing.
            if (baseViewHolder.itemView instanceof PriceView) {
                ((PriceView) baseViewHolder.itemView).bindData((SkuRow) getItem(position));
            } else if (baseViewHolder.itemView instanceof NotVipView) {
                ((NotVipView) baseViewHolder.itemView).bindData(null);
            } else if (baseViewHolder.itemView instanceof VipView) {
                ((VipView) baseViewHolder.itemView).bindData(null);
            }
        }

        @Override
        public final int getItemCount() {
            // An empty list shows nothing, not even the header or the notice.
            if(items.isEmpty())
                return 0;
            return items.size() + 1;
        }

        @Override
        public final int getItemViewType(int position) {
            if(position == 0){
                // The header type depends on VIP state at the time of the call, so a later
                // notifyDataSetChanged can switch between the VIP and non-VIP headers.
                if(CoinBalanceHelper.getInstance().isVip()){
                    return viewTypeVip;
                }
                return viewTypeNotVip;
            }
            else if(position == items.size()){
                return viewTypeNotice;
            }
            return viewTypePrice;
        }
    }

    @Override
    public final void showSkuDialog(SkuItem skuItem) {
        AlertDialogs.show(this, null, null, null, null);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {}
}
