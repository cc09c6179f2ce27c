/*
 * Dialog that lists cloud anchors horizontally from the jid list passed in the
 * "extra_cloud_anchors" argument. Each jid first becomes an idle ChatUserState placeholder. Once
 * the container has been measured, the item width is worked out, the binder and adapter are
 * installed, and every placeholder is mapped through UserLoadMapper. The results go to
 * CloudAnchorUpdateConsumer, which swaps them into the adapter. Tapping a card logs an event,
 * starts the call activity and dismisses the dialog. The dialog dismisses itself when there are no
 * arguments or no jids.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.AnchorListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.ui.widgets.LinearSpacingDecoration;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import app.common.AppHelper;
import app.dialog.ErrorConsumer;
import chat.user.ChatUserState;
import app.model.AnchorStatus;
import adapter.MatchAdapter;
import ui.gift.ApiExecutor;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

public class CloudAnchorsDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    public AnchorListBinding binding;
    public MatchAdapter adapter;
    public String source;

    /**
     * One instance is handed to every CloudAnchorItemBinder this dialog registers, so all card
     * taps arrive here.
     */
    public final CloudAnchorClickListener itemClickListener = new CloudAnchorClickListener();

    public final class CloudAnchorClickListener implements ItemClickListener2 {
        @Override
        public void onItemClick(Object o) {
            ChatUserState user = (ChatUserState) o;
            if (user != null) {
                // The source is read again from the arguments on each click, not taken from the
                // field.
                String source = AppHelper.getSourceFromBundle(getArguments());
                EventParams params = AnalyticsEvents.newCommonParams();
                params.put("source", source);
                params.put("target_jid", user.entityId);
                AnalyticsEvents.sendEvent("event_click_cloud_anchor", params);
                // The state's sentCount, failCount and position are passed through unchanged to
                // the call screen.
                MiLiveActivity.startCallActivity(getActivity(),
                        user.entityId, "cloud_anchor", getFragmentManager(),
                        "cloud_anchor", user.sentCount, user.failCount, user.position);
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AnchorListBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_cloud_anchors, container, false);

        setupDialogWindow();

        this.source = AppHelper.getSourceFromBundle(this.getArguments());

        List<String> cloudAnchors = null;
        Bundle arguments = getArguments();
        // Dismissing does not stop this method; with no arguments the list stays empty, the empty
        // branch below runs, and the unwired root is still returned.
        if (arguments == null) {
            dismissAllowingStateLoss();
        } else {
            cloudAnchors = arguments.getStringArrayList("extra_cloud_anchors");
            // An empty jid list is treated the same as a missing one.
            if (cloudAnchors != null && cloudAnchors.isEmpty()) {
                cloudAnchors = null;
            }
        }

        List<ChatUserState> states;
        if (cloudAnchors == null || cloudAnchors.isEmpty()) {
            states = new ArrayList<>();
        } else {
            states = new ArrayList<>();
            for (String jid : cloudAnchors) {
                // Each placeholder starts idle with a null second field; the real data arrives
                // later through CloudAnchorUpdateConsumer.
                states.add(new ChatUserState(AnchorStatus.idle, null, jid));
            }
        }

        if (states.isEmpty()) {
            dismissAllowingStateLoss();
        } else {
            this.adapter = new MatchAdapter();
            binding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.listView.addItemDecoration(new LinearSpacingDecoration(DeviceUtils.dpToPx(MiApp.instance, 10)));
            final List<ChatUserState> finalStates = states;
            // Deferred until pre-draw so that the container width is known when the item width is
            // derived.
            UIHelper.onViewPreDrawCallback(binding.container, new Runnable() {
                @Override
                public void run() {
                    // Half the container width minus 16 dp; for example, a 1080 px container at 3x
                    // density gives 540 - 48 = 492 px, which is above the 136 dp (408 px) floor
                    // and is kept.
                    int itemWidth = (binding.container.getWidth() / 2)
                            - DeviceUtils.dpToPx(MiApp.instance, 8) * 2;
                    itemWidth = (int) Math.max(itemWidth, DeviceUtils.dpToPxFloat(MiApp.instance, 136.0F));
                    adapter.register(ChatUserState.class, new CloudAnchorItemBinder(itemWidth, itemClickListener));
                    binding.listView.setAdapter(adapter);
                    // The adapter gets its own copy of the placeholder list, and that copy is what
                    // the update consumer searches and edits.
                    adapter.items = new ArrayList<>(finalStates);

                    if (!finalStates.isEmpty()) {
                        Observable anchors = Observable.fromIterable(finalStates);
                        // Each placeholder is mapped and delivered one by one to the update
                        // consumer; errors go to ErrorConsumer, and CloudAnchorLoader is also tied
                        // to this dialog.
                        ApiExecutor.subscribe(new ObservableMap<>(anchors, new UserLoadMapper()),
                                new CloudAnchorUpdateConsumer(CloudAnchorsDialog.this),
                                new ErrorConsumer(), new CloudAnchorLoader(CloudAnchorsDialog.this));
                    }
                }
            });

            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it; only a card tap or the close handler below does.
            this.setCancelable(false);

            // Sources that contain the timeout or user-cancel markers get the time-out title;
            // every other source gets the plain title.
            binding.statusView.setText(
                    this.source.contains("source_time_out_")
                            || this.source.contains("source_user_cancel_")
                            ? R.string.cloud_anchors_dialog_title_time_out
                            : R.string.cloud_anchors_title
            );

            binding.avatarView.setOnClickListener(this);
            AnalyticsEvents.trackSourceEvent("event_show_cloud_anchors", AppHelper.getSourceFromBundle(getArguments()));
        }

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is iv_close dismisses the dialog; clicks from any other id are
        // ignored.
        if (v.getId() == R.id.iv_close) {
            AnalyticsEvents.trackSourceEvent("event_click_close_cloud_anchors", AppHelper.getSourceFromBundle(getArguments()));
            dismissAllowingStateLoss();
        }
    }

}
