/*
 * Shows a list of recharge prizes and a draw button, backed by a PrizeViewModel that holds the
 * prize-list and draw results as LiveData. init fetches the list once per ViewModel, binds each
 * VCProto.RechargePrize row through PrizeAdapter, and wires the go and close buttons. The spin
 * listeners MiLuckDrawActivity$3 and $4 share drawPrizeResponse and binding with this activity:
 * when the first spin stage ends, a non-null response starts the stopping stage, and a null one
 * restores the draw button background.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.animation.ValueAnimator;
import android.app.Activity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import app.databinding.LoadingListBinding;
import app.databinding.TwoTextBinding2;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.PrizeViewModel;
import com.galtavik.happy.module.dialog.RechargePrizeConsumer;
import com.galtavik.happy.module.dialog.RechargePrizeErrorConsumer;
import app.analytics.AnalyticsEvents;
import app.callback.CallbackDispatcher;
import app.chat.entry.PopupClickListener;
import app.scheduling.ReleaseTask;
import ui.gift.ApiExecutor;
import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import adapter.MatchAdapter;

/**
 * 抽奖页面
 */

public class MiLuckDrawActivity extends MiVideoChatActivity<LoadingListBinding> {
    public static final int DEFAULT_VALUE = 0;
    public PrizeViewModel prizeViewModel;
    /**
     * Created on the thread that builds the activity, normally the main thread, so posted work
     * runs on that thread.
     */
    public Handler handler = new Handler();
    public MatchAdapter adapter;
    public ValueAnimator animator;
    /**
     * Read when the first spin stage ends; null there means no prize arrived in time, so the spin
     * stops without the stopping stage.
     */
    public VCProto.DrawPrizeResponse drawPrizeResponse;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_luck_draw;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void init() {

        // The ViewModel survives configuration changes, so the prize list request is sent only
        // when it has no LiveData yet; an activity re-created after rotation reuses the earlier
        // result.
        prizeViewModel = new ViewModelProvider(this).get(PrizeViewModel.class);

        if (prizeViewModel.rechargePrizeResult == null) {
            prizeViewModel.rechargePrizeResult = new MutableLiveData<>();
            prizeViewModel.rechargePrizeDisposable = (io.reactivex.internal.observers.LambdaObserver) ApiExecutor.execute(ApiProvider.requestDrawPrize(),
                    new RechargePrizeConsumer(prizeViewModel), new RechargePrizeErrorConsumer(prizeViewModel));
        }
        // The observer is bound to this activity's lifecycle, so a re-created activity registers
        // again and receives the latest list value.
        prizeViewModel.rechargePrizeResult.observe(this, new CallbackDispatcher(this, 0));

        // Unlike rechargePrizeResult, this LiveData is not created here, so PrizeViewModel must
        // already hold it or this line throws.
        prizeViewModel.drawPrizeResult.observe(this, new ReleaseTask(this, 0));

        adapter = new MatchAdapter();
        // Rows whose item class is VCProto.RechargePrize are bound by PrizeAdapter.
        adapter.register(VCProto.RechargePrize.class, new PrizeAdapter());

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);

        binding.goButton.setOnClickListener(new DelegatingClickListener(this, 0));
        binding.actionClose.setOnClickListener(new PopupClickListener(this, 1));

        // The "source" extra is null when the activity is started without it, and is sent as-is.
        AnalyticsEvents.trackValueEvent("event_luck_draw_show", "source", getIntent().getStringExtra("source"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK ends the draw page.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.finish();
        }
    }

    /**
     * Binds one prize row into the two-text item layout.
     */
    static final class PrizeAdapter extends BaseBindingItem<VCProto.RechargePrize, TwoTextBinding2> {
        @Override
        public final int getLayoutRes() {
            return R.layout.luck_item_view;
        }

        @Override
        public final void bindItem(BindingViewHolder<TwoTextBinding2> holder, VCProto.RechargePrize data) {
            super.bindItem(holder, data);
            // The description goes in the subtitle and the name in the title.
            holder.binding.subtitleView.setText(data.description);
            holder.binding.title.setText(data.name);
        }

        @Override
        public final int getVariableId() {
            return 0;
        }
    }

    public static void start(Context context, String source, String openIndex, int type) {
        Intent intent = new Intent(context, MiLuckDrawActivity.class);
        // Needed when context is not an Activity, for example an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("EXTRA_OPEN_INDEX", openIndex);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
