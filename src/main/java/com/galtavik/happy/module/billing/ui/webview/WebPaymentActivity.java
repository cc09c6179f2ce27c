/*
 * Shows a payment web page inside a PaymentFragment and reports how it ended to the launching
 * activity through setResult. onCreate reads the URL from the "extra_bundle" intent extra. Every
 * exit goes through finishWithResult, which hands that same bundle back under "extra_data". The
 * result code tells which path was taken: 0 when the fragment reports the payment finished, 2 when
 * no URL was supplied, and 4 when the user confirms the cancel dialog that back presses open.
 */
package com.galtavik.happy.module.billing.ui.webview;

import app.databinding.ToolbarBillingBinding;

import app.common.AppHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.z0_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.DelegatingClickListener;
import com.galtavik.happy.utility.UIHelper;

import java.util.Locale;

import webpayment.PaymentCallback;
import webpayment.PaymentFragment;

public class WebPaymentActivity extends AppCompatActivity implements PaymentCallback {
    public static final int DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED;

    public Bundle extraBundle;
    public String url;

    public ToolbarBillingBinding binding;
    public AlertDialog cancelDialog;


    @Override
    public final void onPaymentFinished() {
        // Payment callbacks can arrive after the activity is finishing or destroyed, and this
        // check skips setting a result then.
        if (!UIHelper.isValidActivity(this)) return;
        finishWithResult(0, extraBundle);
    }

    @Override
    public final void onPaymentResult() {
        if (UIHelper.isValidActivity(this)) {
            // runOnUiThread makes the work run on the main thread, whatever thread delivered the
            // callback.
            runOnUiThread(new z0_2(this, 9));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never closes the screen directly. Leaving requires confirming the dialog, which
        // finishes with code 4.
        showCancelDialog();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Intent intent = getIntent();
        if (intent != null) {
            extraBundle = intent.getBundleExtra("extra_bundle");
            if (extraBundle != null && extraBundle.containsKey("EXTRA_URL")) {
                url = extraBundle.getString("EXTRA_URL");
            }
        }
        // A missing intent, a missing bundle, a missing key and an empty string all land here.
        // Each finishes at once with code 2, before any layout is inflated; extraBundle may still
        // be null at this point.
        if (TextUtils.isEmpty(url)) {
            finishWithResult(2, extraBundle);
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
        UIHelper.fixStatusBar(binding.progressInclude.d);
        binding.toolbarInclude.title.setText("Payments");
        binding.toolbarInclude.divider.setVisibility(View.INVISIBLE);
        binding.toolbarInclude.backButton.setOnClickListener(new DelegatingClickListener(this, 2));
        String url = this.url;
        int stateResId = PaymentFragment.DEFAULT_STATE;
        Bundle args = new Bundle();
        args.putString("EXTRA_URL", url);
        args.putBoolean("EXTRA_SHOW_PROGRESS", false);
        args.putByteArray("extra_data", null);
        // On recreation the FragmentManager restores the fragment it already holds, so adding one
        // here would stack a second copy. The arguments built above go unused in that case.
        if (savedInstanceState != null) return;
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        // The tag resolves to "fragment_tag_WebPaymentActivity".
        transaction.add(R.id.fragment_container, fragment, String.format(Locale.US, "fragment_tag_%s", "WebPaymentActivity"));
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of the add being missing from that saved state.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Each call builds and shows a new dialog and replaces cancelDialog, so the No button
     * dismisses the most recently created one.
     */
    public final synchronized void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Cancel Transaction");
        builder.setMessage("Are you sure you want to cancel transaction");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The Yes click can fire after the activity is gone, and finishing is skipped
                // then.
                if (AppHelper.isActivityAlive(WebPaymentActivity.this))
                    finishWithResult(4, extraBundle);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog = builder.create();
        // Touching outside does not close the dialog, so the user has to pick an answer or use the
        // back key.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
    }

    /**
     * extras is added to the result Intent only when non-null. A caller reading "extra_data" must
     * therefore handle its absence, for example after the empty-URL exit.
     */
    public final void finishWithResult(int result, Bundle extras) {
        Intent data = new Intent();
        if (extras != null) data.putExtra("extra_data", extras);
        setResult(result, data);
        finish();
    }
}
