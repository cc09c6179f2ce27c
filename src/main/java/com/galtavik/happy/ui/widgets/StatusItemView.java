/*
 * Switches the anchor between online and offline. onFinishInflate adds the status layout and shows
 * the state last saved in ConfigPreferences. A click asks the server for the opposite state
 * through ApiHelper. Only onSuccess saves the new value and updates the switch and label, so the
 * row shows no state the server has not accepted.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.ItemOverlayBinding;
import app.model.AnchorStatus;
import app.model.AnchorStatusSync;
import app.prefs.ConfigPreferences;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;

/**
 * The online-status row of the mine page, which the page clicks: after the layout's words, the anchor's
 * status (view_status_item: tv_left, online or offline) and its switch (iv_right, selected while online).
 * The switch sets her status at the server, and once the server took it keeps it as the anchor_status
 * setting (1 online, 0 offline) that the incoming-call gate reads.
 */
public class StatusItemView extends MineItemView {

    public ItemOverlayBinding binding;

    public StatusItemView(Context context) {
        super(context);
    }

    public StatusItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Done after inflation rather than in the constructor, so the status views are attached to
        // this row after the children that come from the layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_status_item, this, true);
        // The target is the opposite of what the switch shows now; the switch itself stays
        // unchanged until the server answers.
        binding.icon.setOnClickListener(v -> setOnline(!binding.icon.isSelected()));
        // Any non-zero stored value counts as online.
        showStatus(ConfigPreferences.getInstance().readInt("anchor_status") != 0);
    }

    private void showStatus(boolean online) {
        binding.icon.setSelected(online);
        binding.label.setText(online ? R.string.status_online : R.string.status_offline);
    }

    private void setOnline(final boolean online) {
        // Online maps to AnchorStatus.idle and offline to AnchorStatus.offline; the first argument
        // is passed as null.
        ApiHelper.setCurrentAnchorStatusSync(null, online ? AnchorStatus.idle : AnchorStatus.offline, new ApiCallback<AnchorStatusSync>() {
            @Override
            public void onSuccess(AnchorStatusSync data) {
                ConfigPreferences.getInstance().putInt("anchor_status", online ? 1 : 0);
                showStatus(online);
            }

            @Override
            public void onFail(String reason) {
            }
        });
    }
}
