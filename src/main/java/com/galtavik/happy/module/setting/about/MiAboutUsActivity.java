/*
 * Builds the About screen. init sends a show event and fills a list with the privacy policy, terms
 * of service and contact us labels. It loads those labels into an AboutUsAdapter and makes this
 * activity the adapter's item listener. It also sets a fixed version text and attaches a
 * long-press listener to the app icon.
 */
package com.galtavik.happy.module.setting.about;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.utility.DeviceUtils;

import java.util.ArrayList;

import setting.about.AboutUsAdapter;
import setting.about.AboutUsViewHolder;
import app.analytics.AnalyticsEvents;
import app.databinding.AboutUsBase;

public class MiAboutUsActivity extends MiVideoChatActivity<AboutUsBase> implements AboutUsViewHolder.AboutUsListener, View.OnLongClickListener {

    public final ArrayList<String> items = new ArrayList<>();

    public void back(View view) {
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void init() {
        AnalyticsEvents.trackSimpleEvent("event_setting_about_us_show");

        items.add(getResources().getString(R.string.privacy_policy));
        items.add(getResources().getString(R.string.terms_of_service));
        items.add(getResources().getString(R.string.contact_us));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AboutUsAdapter adapter = new AboutUsAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.listener = this;
        // The adapter's list is cleared before the copy, so it mirrors items exactly and in the
        // same order.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();

        binding.appIcon.setOnLongClickListener(this);

        binding.versionText.setText("1.0.3870");
        binding.refreshViews();
    }

    @Override
    public final boolean onLongClick(View view) {
        // The app icon's long press returns true, which consumes it; any other view returns false
        // so the system handles the long press as usual.
        switch (view.getId()) {
            case R.id.app_icon:
                String tag = DeviceUtils.TAG;
                return true;
        }
        return false;
    }
}
