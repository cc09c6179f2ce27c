/*
 * Shows a dialog that cannot be cancelled and that points the user to another app, using the name,
 * description, link, scheme and package passed as extras by
 * MiUpgradeIntentService.startMigrateDialog. onCreate reads those extras and calls init on the
 * shared MigrateViewModel with the target package. onResume then checks whether that package is
 * installed and, if so, pushes true into the view model's LiveData. On the first resume it builds
 * the dialog, attaching observers and click handlers to the binding. Later resumes reuse that
 * dialog and reshow it if it was dismissed, so the observers and handlers are registered only once
 * per activity instance.
 */
package com.galtavik.happy.module.upgrade;

import app.databinding.MigrateDialogBinding;

import app.analytics.AnalyticsEvents;

import app.chat.entry.ActionClickListener;

import app.chat.entry.EntryClickHandler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.galtavik.happy.R;
import com.galtavik.happy.module.upgrade.migrate.MigrateViewModel;
import com.galtavik.happy.utility.LocaleSetter;

import java.util.Locale;

import upgradehelper.AppInstalledObserver;
import upgradehelper.GlobalLayoutListener;

import callback.PurchaseSuccessListener;

public class MiMigrateDialogActivity extends AppCompatActivity {
    public MigrateViewModel viewModel;
    public String scheme;
    public String appName;
    public String description;
    public String downUrl;
    public String pkgName;
    /**
     * Null until the first onResume builds it, then kept and reused on every later resume.
     */
    public AlertDialog forceDialog;

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The locale wrapper is applied only from API 24 on, and the user's chosen locale wins
        // over the current one whenever it is set.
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
        // With no intent there is nothing to show, so the activity closes before the view model or
        // any extra is set.
        if (intent == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(MigrateViewModel.class);
        pkgName = intent.getStringExtra("update_info_pkgname");
        // init must run before onResume, because onResume throws if the view model's LiveData
        // fields are still null; it gets the package that onResume later probes.
        viewModel.init(this, pkgName);
        scheme = intent.getStringExtra("update_info_scheme");
        appName = intent.getStringExtra("update_info_appname");
        description = intent.getStringExtra("update_info_description");
        downUrl = intent.getStringExtra("update_info_down_url");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // the target app counts as installed once its package can be resolved
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is not installed, and the empty catch turns
            // any exception, including one from a null pkgName, into "not installed".
            packageInfo = viewModel.context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        if (packageInfo != null) {
            // LiveData keeps this value, so an observer registered later in this same onResume
            // still receives it once it becomes active.
            viewModel.appInstalledLiveData.setValue(Boolean.TRUE);
            viewModel.onAppInstalled();
        }
        // Already on screen, so the existing dialog and observers are left alone.
        if (forceDialog != null && forceDialog.isShowing()) {
            return;
        }
        // A dismissed dialog is reshown as is rather than rebuilt, which keeps the observers from
        // being registered twice.
        if (forceDialog != null && !forceDialog.isShowing()) {
            forceDialog.show();
        } else {
            MigrateDialogBinding migrateDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.migrate_dialog, null, false);
            migrateDialogBinding.setMessage(description);
            // Both strings format appName into their resource; if the extra was missing, String
            // formatting inserts the text "null".
            String priceText = getString(R.string.upgrade_progress_one, appName);
            migrateDialogBinding.priceView.setText(priceText);
            String title = getString(R.string.migrate_hint, appName);
            migrateDialogBinding.titleView.setText(title);
            LiveData appInstalledLiveData = viewModel.appInstalledLiveData;
            if (appInstalledLiveData == null) {
                throw new RuntimeException("Call init before");
            }
            // Both observers are bound to this activity's lifecycle, so they stop delivering when
            // it is destroyed; each gets the binding so it can update the views.
            appInstalledLiveData.observe(this, new AppInstalledObserver(this, migrateDialogBinding));
            LiveData migrateCodeLiveData = viewModel.migrateCodeLiveData;
            if (migrateCodeLiveData == null) {
                throw new RuntimeException("Call init before");
            }
            migrateCodeLiveData.observe(this, new PurchaseSuccessListener(5, this, migrateDialogBinding));
            migrateDialogBinding.iconView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(migrateDialogBinding));
            migrateDialogBinding.contentLayout.setOnClickListener(new EntryClickHandler(2, this, migrateDialogBinding));
            migrateDialogBinding.footerLayout.setOnClickListener(new ActionClickListener(this, 9));
            // setCancelable(false) blocks dismissal by back press or outside touch, so the user
            // can only act through the bound views.
            forceDialog = new AlertDialog.Builder(this)
                    .setView(migrateDialogBinding.getRoot())
                    .setCancelable(false)
                    .create();
            // A transparent window background means only the inflated layout's own drawing is
            // visible.
            forceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            forceDialog.show();
            // Tracked only when the dialog is first built, not when an existing dialog is reshown.
            AnalyticsEvents.trackSimpleEvent("event_upgrade_force_dialog_show");
        }
    }
}
