/*
 * Builds and shows a non-cancelable insufficient-coins dialog from a data-bound layout. The image
 * only dismisses it. The button logs a paid-click event, opens the coin purchase screen and then
 * dismisses. A display event is logged once the dialog has been shown.
 */
package com.galtavik.happy.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.MiBuyCoinActivity;

import app.analytics.AnalyticsEvents;
import app.databinding.ButtonImageTextBinding;

public final class BalanceNotEnoughDialog {
    public static void show(Context context) {
        ButtonImageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_balance_not_enough, null, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setView(binding.d);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame. The window exists once create() has returned.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close it, so the image or the button must be used.
        dialog.setCancelable(false);
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackSimpleEvent("event_chatroom_coins_insufficient_click_paid");
                // The same tag is passed as both source arguments of the purchase screen.
                MiBuyCoinActivity.start(context, "coins_insufficient", "coins_insufficient");
                dialog.dismiss();
            }
        });
        dialog.show();
        AnalyticsEvents.trackSimpleEvent("event_chatroom_coins_insufficient");
    }
}
