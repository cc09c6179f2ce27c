package com.galtavik.happy.module.billing.ui.coin;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ActivityLuckDrawBinding;
import com.galtavik.happy.databinding.ItemRechargePrizeBinding;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.LuckDrawViewModel;
import com.galtavik.happy.module.dialog.LuckDrawViewModel$1;
import com.galtavik.happy.module.dialog.LuckDrawViewModel$2;
import com.galtavik.happy.module.dialog.LuckDrawViewModel$3;
import com.galtavik.happy.module.dialog.LuckDrawViewModel$4;
import com.galtavik.happy.module.dialog.MiPrizeActivity;
import com.galtavik.happy.module.track.TrackHelper;
import com.galtavik.happy.support.rx.RxUtils;
import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import adapter.MatchAdapter;
import com.galtavik.happy.utility.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 抽奖页面
 */

public class MiLuckDrawActivity extends MiVideoChatActivity<ActivityLuckDrawBinding> {
    private LuckDrawViewModel viewModel;
    private Handler handler = new Handler();
    private MatchAdapter adapter;
    ValueAnimator rotateAnimator;
    public VCProto.DrawPrizeResponse drawPrizeResponse;

    @Override
    public final int getLayoutId() {
        return R.layout.at;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void setupViews() {

        // The ViewModel survives configuration changes, so the prize list request is sent only
        // when it has no LiveData yet; an activity re-created after rotation reuses the earlier
        // result.
        viewModel = ViewModelProviders.of(this).get(LuckDrawViewModel.class);

        if (viewModel.rechargePrizes == null) {
            viewModel.rechargePrizes = new MutableLiveData<>();
            viewModel.rechargePrizesDisposable = RxUtils.subscribe(ApiProvider.requestDrawPrize(),
                    new LuckDrawViewModel$1(viewModel), new LuckDrawViewModel$2(viewModel));
        }
        viewModel.rechargePrizes.observe(this, this::onPrizesLoaded);

        viewModel.drawPrize.observe(this, this::setDrawPrize);

        adapter = new MatchAdapter();
        adapter.register(VCProto.RechargePrize.class, new PrizeAdapter());

        binding.rvPrizes.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPrizes.setAdapter(adapter);

        binding.btnDraw.setOnClickListener(this::onSpinClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);


        // A remaining count of 0 closes the page, 1 hides the counter and higher values show it.
        BillingManager.getInstance().luckDrawCount.observe(this, this::updateRemainingCount);

        binding.loadingView.setVisibility(View.VISIBLE);

        TrackHelper.trackLuckDrawShow(getIntent().getStringExtra("source"));
    }

    private void setDrawPrize(VCProto.DrawPrizeResponse response) {
        drawPrizeResponse = response;
    }

    private void onSpinClick(View view) {
        // First stage: six full turns (6 × 360 = 2160 degrees) at constant speed over 2.5 s;
        // MiLuckDrawActivity$3 chains the slowing stage once it ends.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 2160f);
        animator.setDuration(2500).setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onRotationUpdate);
        animator.addListener(new MiLuckDrawActivity$3(this));
        animator.start();
        //动画结束后展示奖品
        handler.postDelayed(this::onPrizeReady, 3600);

        //切换按钮背景
        binding.btnDraw.setBackground(getResources().getDrawable(R.drawable.ir));
        // The prize is requested while the wheel spins, and drawPrizeResponse is filled through
        // the drawPrize LiveData. If it has not arrived when the first stage ends, the wheel does
        // not stop on a prize angle.
        viewModel.drawPrizeDisposable = RxUtils.subscribe(ApiProvider.requestPrize(getIntent().getIntExtra("type", 0)),
                new LuckDrawViewModel$3(viewModel), new LuckDrawViewModel$4(viewModel));
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void updateRemainingCount(Integer count) {
        if (count != null) {
            if (count == 0) {
                finish();
            } else if (count == 1) {
                binding.tvRemainCount.setVisibility(View.GONE);
            } else {
                binding.tvRemainCount.setVisibility(View.VISIBLE);
                binding.tvRemainCount.setText(getResources().getString(R.string.dc, count));
            }
        }
    }

    private void onRotationUpdate(ValueAnimator valueAnimator) {
        float angle = ((float) valueAnimator.getAnimatedValue());
        binding.ivRotate.setRotation(angle);
    }

    private void onFastRotationUpdate(ValueAnimator valueAnimator) {
        float angle = ((float) valueAnimator.getAnimatedValue());
        binding.ivRotate.setRotation(angle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK ends the draw page.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BillingManager.getInstance().setChangedPaymentListener(null, false, null);
    }

    private void onPrizeReady() {
        if (drawPrizeResponse != null) {
            MiPrizeActivity.start(this, drawPrizeResponse, getIntent().getStringExtra("EXTRA_OPEN_INDEX"));
        }
        // Tracking runs even when no prize response arrived, in which case it receives null.
        TrackHelper.trackDrawPrize(drawPrizeResponse);
    }

    private void onPrizesLoaded(VCProto.RechargePrizeResponse response) {
        if (response != null) {
            binding.loadingView.setVisibility(View.GONE);
            adapter.setItems(new ArrayList<>(Arrays.asList(response.rechargePrizes)));

            ImageLoadUtils.loadBitmap(MiLuckDrawActivity.this, response.prizeWheel, new MiLuckDrawActivity$1(this));

            ImageLoadUtils.loadBitmap(MiLuckDrawActivity.this, response.prizePoint, new MiLuckDrawActivity$2(this));
        }
    }

    // 第二段减速旋转，停在中奖角度
    static void startFinalRotation(MiLuckDrawActivity activity) {
        new StringBuilder("random dot ").append(activity.drawPrizeResponse.angleStay);
        // Stops at angleStay after one extra full turn, starting again from 0 degrees; angleStay
        // 90 means a sweep from 0 to 450 degrees.
        activity.rotateAnimator = ValueAnimator.ofFloat(0f, activity.drawPrizeResponse.angleStay + 360);
        activity.rotateAnimator.setDuration(1000);
        activity.rotateAnimator.setInterpolator(new DecelerateInterpolator());
        activity.rotateAnimator.addUpdateListener(activity::onFastRotationUpdate);
        activity.rotateAnimator.addListener(new MiLuckDrawActivity$4(activity));
        activity.rotateAnimator.start();
    }

    final class PrizeAdapter extends BaseBindingItem<VCProto.RechargePrize, ItemRechargePrizeBinding> {
        @Override
        public final int getItemLayoutId() {
            return R.layout.hw;
        }

        @Override
        public final void bindData(BindingViewHolder<ItemRechargePrizeBinding> holder, VCProto.RechargePrize data) {
            super.bindData(holder, data);
            holder.binding.tvDescription.setText(data.description);
            holder.binding.tvName.setText(data.name);
        }

        @Override
        public final int getItemViewType() {
            return 0;
        }
    }

    public static void start(Context context, String source, String openIndex, int type) {
        Intent intent = new Intent(context, MiLuckDrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("EXTRA_OPEN_INDEX", openIndex);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
