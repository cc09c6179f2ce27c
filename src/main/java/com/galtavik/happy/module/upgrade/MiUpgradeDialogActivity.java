/*
 * Shows the self-update dialog, whose description, version code, download link and force flag
 * arrive as extras from MiUpgradeIntentService.startUpgradeDialog. onCreate copies the extras into
 * fields. onResume builds the dialog once and shows it on each resume unless it is already
 * showing. A forced upgrade gets only an update button and cannot be cancelled, while a normal one
 * adds a cancel button and a dismiss listener. Those listeners receive this activity as their
 * UpdateDialogCallback.
 */
package com.galtavik.happy.module.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvents;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.LocaleSetter;

import java.util.Locale;

import upgradehelper.CancelClickListener;
import upgradehelper.DismissListener;
import upgradehelper.ForceUpdateClickListener;
import upgradehelper.UpdateDialogCallback;
import upgradehelper.UpdateNowClickListener;

/**
 * 检查更新的activity
 */
public class MiUpgradeDialogActivity extends Activity implements UpdateDialogCallback {
    public AlertDialog dialog;
    public boolean isForceUpgrade;
    public String description;
    public int versionCode;
    public String downUrl;

    @Override
    public final void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleSetter setter = LocaleSetter.getInstance();
            Locale locale = setter.userLocale == null ? setter.currentLocale : setter.userLocale;
            super.attachBaseContext(LocaleSetter.wrapContext(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent == null) {
            finish();
            return;
        }
        isForceUpgrade = intent.getBooleanExtra("update_info_isforceupgrade", false);
        description = intent.getStringExtra("update_info_description");
        downUrl = intent.getStringExtra("update_info_down_url");
        // Defaults to -1 when the extra is missing, which the version check in onResume then
        // rejects.
        versionCode = intent.getIntExtra("update_info_version_code", -1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // The same cutoff of 35 as UpdateResponseHandler applies: versionCode 35 finishes at once,
        // while 36 goes on to show the dialog; overridePendingTransition(0, 0) makes the close
        // instant with no animation.
        if (TextUtils.isEmpty(description) || versionCode <= 35) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // Built only once; a later resume reuses the same dialog.
        if (dialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.upgrade_dialog_layout, null);
            TextView tvUpdateInfo = contentView.findViewById(R.id.tv_description);
            tvUpdateInfo.setText(description);
            // Any exception while building leaves dialog null, so nothing is shown and no event is
            // tracked.
            try {
                if (isForceUpgrade) { // 强制升级  不需要显示取消更新按钮
                    dialog = new AlertDialog.Builder(this).setView(contentView).setCancelable(false)
                            .setPositiveButton(R.string.upgrade_dialog_update_now, new ForceUpdateClickListener(this)).create();
                    tvUpdateInfo.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this)
                            .setView(contentView).setCancelable(true)
                            .setPositiveButton(R.string.upgrade_dialog_update_now, new UpdateNowClickListener(this, this))
                            .setNegativeButton(R.string.cancel, new CancelClickListener(this, this));
                    builder.setOnDismissListener(new DismissListener(this));
                    dialog = builder.create();
                    tvUpdateInfo.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                }
            } catch (Exception ignored) {
            }
        }
        if (dialog != null) {
            dialog.show();
            // findViewById can return null here, so the colour is set only when the message view
            // exists.
            final TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            if (null != textView) {
                textView.setTextColor(getResources().getColor(R.color.black_alpha_40));
            }
            // Logged on every resume that shows the dialog, not only the first.
            AnalyticsEvents.trackSimpleEvent("event_upgrade_dialog_show");
        }
    }
}
