/*
 * Prize result screen built from a DrawPrizeResponse passed as the "prize_data" extra. It fills in
 * the title and text, loads the prize image asynchronously, and plays a firework asset through
 * VipSuccessAnimator. The invite button is shown only when the prize's inviteRecharge is non-zero,
 * and the invite and close buttons use shared click handlers.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.AbstractPrizeDialogBinding;
import app.chat.entry.PopupClickListener;

import android.graphics.Bitmap;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.util.VipSuccessAnimator;

import image.ImageLoader;
import app.dialog.DialogDismissListener;
import callback.LoadCallback;

public class MiPrizeActivity extends MiVideoChatActivity<AbstractPrizeDialogBinding> {

    public VipSuccessAnimator billingHelper;
    public static final int PRIZE_FLAG = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prize;
    }

    @Override
    public final void init() {
        this.billingHelper = new VipSuccessAnimator();
        binding.inviteButton.setOnClickListener(new PopupClickListener(this, 6));
        binding.closeButton.setOnClickListener(new DialogDismissListener(this, 9));

        VCProto.DrawPrizeResponse response = getIntent().getParcelableExtra("prize_data");
        // Reads the extra without a null check, so callers must always supply "prize_data".
        if (response.rechargePrize.inviteRecharge == 0) {
            binding.inviteButton.setVisibility(View.GONE);
        }

        binding.titleText.setText(response.rechargePrize.winDesTitle);
        binding.contentText.setText(response.rechargePrize.winDesContent);

        ImageLoader.loadBitmap(this, response.rechargePrize.url, new LoadCallback<Bitmap>() {
            @Override public final void onLoaded(Object bitmap) {
                // The bitmap may arrive after the screen has closed, so it is set only while the
                // activity is neither finishing nor destroyed.
                if (!isFinishing() && !isDestroyed()) {
                    binding.prizeImage.setImageBitmap((Bitmap) bitmap);
                }
            }
        });

        // The asset name must be set before loadInto, which plays it into the firework view.
        billingHelper.assetName = "prize_result_firework.webp";
        billingHelper.loadInto(binding.fireworkImage);
    }
}
