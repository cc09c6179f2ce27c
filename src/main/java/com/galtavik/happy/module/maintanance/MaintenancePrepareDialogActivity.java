/*
 * Shows a coming-soon dialog fragment inside its own activity, so it can be opened from anywhere
 * in the app through the application object. launch does nothing while the manager's
 * comingSoonShown flag is set, and onDestroy clears that flag while holding the manager's lock.
 * onCreate copies the title and description extras into the fragment's arguments. On Android N and
 * later, attachBaseContext applies the user's chosen locale, or the current locale as a fallback,
 * by wrapping the base context.
 */
package com.galtavik.happy.module.maintanance;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.LocaleSetter;

import java.util.Locale;

import app.maintenance.ComingSoonDialog;
import app.maintenance.MaintenanceManager;

public class MaintenancePrepareDialogActivity extends AppCompatActivity {

    public static void launch(String title, String desc) {
        if (MaintenanceManager.getInstance().comingSoonShown.get()) {
            return;
        }
        Intent intent = new Intent(MiApp.instance, MaintenancePrepareDialogActivity.class);
        // The flag is required because the start comes from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        MiApp.instance.startActivity(intent);
    }
  
    @Override
    public final void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale;
            LocaleSetter instance = LocaleSetter.getInstance();
            Locale locale2 = instance.userLocale;
            Context wrapContext;
            // A null userLocale falls back to currentLocale.
            if (locale2 != null) {
                locale = locale2;
            } else {
                instance = LocaleSetter.getInstance();
                locale = instance.currentLocale;
            }
            wrapContext = LocaleSetter.wrapContext(newBase, locale);
            super.attachBaseContext(wrapContext);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_maintanance_prepare_dialog);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        ComingSoonDialog dialog = new ComingSoonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        dialog.setArguments(bundle);
        // Any exception from show is caught and dropped, so the activity stays open with just its
        // layout.
        try {
            dialog.show(getSupportFragmentManager(), ComingSoonDialog.class.getName());
        } catch (Exception e) {}
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MaintenanceManager manager = MaintenanceManager.getInstance();
        // Resetting this flag is what lets a later launch call get past its early return.
        synchronized (manager) {
            manager.comingSoonShown.set(false);
        }
    }
}
