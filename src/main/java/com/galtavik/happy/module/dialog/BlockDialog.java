/*
 * Builds the account-blocked dialog from the block info in the session's main info, filling its
 * title and content and counting down to the unblock time. The constructor subscribes a
 * CountdownObserver to a one-second interval that runs on the io scheduler and is observed on the
 * main thread; the observer calls back into updateCountdown. The subscription is kept in
 * countdownSubscription so BlockDialogManager can dispose it, and the manager calls
 * applyFullScreen after showing the dialog.
 */
package com.galtavik.happy.module.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import account.SessionManager;
import app.databinding.NotifyDialogBindingBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class BlockDialog {
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;

    public CountdownObserver countdownSubscription;
    public final NotifyDialogBindingBase binding;

    public BlockDialog(final Context context) {
        this.context = context;

        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context).create();
        this.dialog = alertDialog;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_block, null, false);

        // A do-nothing listener makes the header consume taps. The contact button only records
        // tracking events.
        binding.headerView.setOnClickListener(new BlockDialogNoopListener());
        binding.contactButton.setOnClickListener(new BlockDialogContactListener());

        VCProto.BlockInfo blockInfo = null;
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null)
            blockInfo = mainInfo.blockInfo;

        // Without block info, the title, content and countdown keep their layout defaults and no
        // countdown subscription is made.
        if (blockInfo != null) {
            binding.titleView.setText(blockInfo.title);
            binding.contentView.setText(blockInfo.content);

            long countDown = blockInfo.countDown;
            long currentTime = 0;
            VCProto.MainInfoResponse mainInfo2 = SessionManager.getInstance().getMainInfo();
            if (mainInfo2 != null)
                currentTime = mainInfo2.serverTime;
            // serverTime is divided by 1000 and countDown is added as seconds, giving the unblock
            // time in seconds. Example: serverTime 50,000 and countDown 100 give endTime 150; a
            // device clock at 120 s then gives offset 30.
            long endTime = countDown + currentTime / 1000;
            // The remaining time is measured against the device clock, so a device clock that
            // differs from server time shifts the countdown.
            long offset = endTime - Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000;
            if (offset >= 0) {
                // Emits the values 0 to offset-1, one per second after a one-second initial delay.
                // The observer therefore gets offset ticks. With offset 0 nothing is emitted, so
                // the countdown view keeps its layout state.
                Observable observable = Observable.intervalRange(0, offset, 1, 1, TimeUnit.SECONDS);
                Observable subscribeOn = observable.subscribeOn(Schedulers.io());
                Observable observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                CountdownObserver countdownSubscription = new CountdownObserver(this, offset);
                observeOn.subscribe(countdownSubscription);
                this.countdownSubscription = countdownSubscription;
            } else {
                // A negative offset means the unblock time has passed, and updateCountdown hides
                // the countdown view.
                updateCountdown(offset);
            }
        }

        alertDialog.setView(binding.d);
    }

    public final void applyFullScreen() {
        // The current attributes are copied first so other window settings are kept. Then both
        // dimensions are set to -1 (MATCH_PARENT). The decor padding is removed and the background
        // replaced with an empty ColorDrawable, so the layout fills the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -1;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Formats the remaining seconds as hours, minutes and seconds, each padded to two digits.
     * Example: 3725 gives seconds 5, then 62 minutes, minutes 2, hours 1, shown as 01:02:05.
     */
    public final void updateCountdown(long offset) {
        if (offset <= 0) {
            // hide countDown view
            binding.countdownView.setVisibility(8);
            return;
        }

        // 0 is View.VISIBLE, which shows the view again if an earlier call hid it.
        binding.countdownView.setVisibility(0);
        long seconds = offset % 60;
        offset /= 60;
        long minutes = offset % 60;
        offset /= 60;

        //Max 99 hours.
        if (offset > 99)
            offset = 99;

        // Each field is padded on its own. After the cap, hours stay within two digits, and
        // minutes and seconds are already below 60.
        String s1 = offset < 10 ? "0" : "";
        String s2 = minutes < 10 ? "0" : "";
        String s3 = seconds < 10 ? "0" : "";
        String countDown = String.format("%s:%s:%s", s1 + offset, s2 + minutes, s3 + seconds);

        // The formatted time is the single format argument of the block_time string.
        binding.countdownView.setText(context.getString(R.string.block_time, countDown));
    }

}
