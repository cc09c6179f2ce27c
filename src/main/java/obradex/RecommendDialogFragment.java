/*
 * Shows a dialog listing recommended anchors in a three-column grid, taken from a
 * RecommendFriendListResponse passed in the arguments under "Resp". initViews dismisses at once
 * when the arguments, the key or the anchor list are missing or empty. Otherwise it wires the two
 * click targets, fills the list, bumps the stored show count and logs an impression. onStart sizes
 * the window to full width with 24dp side padding, and onDestroy passes the fragment to callback.
 */
package obradex;

import app.databinding.LayoutRecyclerBinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.CallRecordManager;
import com.galtavik.happy.ui.widgets.GridLayoutManagerWrapper;
import com.galtavik.happy.utility.DisplayUtils;

import app.chat.entry.PopupClickListener;
import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import app.prefs.ConfigPreferences;

import account.SessionManager;

import adapter.MatchAdapter;

import base.BaseBindingDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendDialogFragment extends BaseBindingDialogFragment<LayoutRecyclerBinding> {
    public static final int DEFAULT_ID = 0;
    /** Told when the dialog goes, so that what opened it moves on (the home's start-up flow). */
    public Consumer<Object> callback;

    @Override
    public final void setupWindow() {
        // The dialog and its window exist only after creation, so both are checked. The
        // transparent background means only the layout's own background shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_friend_recommend_dialog;
    }

    @Override
    public final void initViews() {
        Bundle args = getArguments();
        if (args == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Checked apart from the null check below, so a missing key and a null value both end in a
        // dismiss before anything is read.
        if (!args.containsKey("Resp")) {
            dismissAllowingStateLoss();
            return;
        }

        VCProto.RecommendFriendListResponse resp = args.getParcelable("Resp");
        // An empty list is treated like no response: there is nothing to show, so the dialog
        // closes before any view is wired.
        if (resp == null || resp.anchorInfo == null || resp.anchorInfo.length <= 0) {
            dismissAllowingStateLoss();
            return;
        }
        final VCProto.AnchorInfo[] anchorInfo = resp.anchorInfo;

        // The root layout's listener gets the full anchor array, so one tap acts on every anchor
        // shown rather than a chosen one.
        if (binding != null) {
            ((LayoutRecyclerBinding) binding).avatarView.setOnClickListener(new PopupClickListener(this, 7));
            ((LayoutRecyclerBinding) binding).rootLayout.setOnClickListener(new RecommendAddClickListener(this, anchorInfo));
        }

        if (binding != null) {
            ((LayoutRecyclerBinding) binding).listView.setLayoutManager(new GridLayoutManagerWrapper(getContext(), 3));
            MatchAdapter adapter = new MatchAdapter();
            adapter.register(VCProto.AnchorInfo.class, new RecommendAnchorBinder());
            ((LayoutRecyclerBinding) binding).listView.setAdapter(adapter);

            // The adapter takes a List<Object>, so the typed array is copied into a new list;
            // items reach RecommendAnchorBinder through the AnchorInfo class registered above.
            List<Object> objectList = new ArrayList<>();
            Collections.addAll(objectList, anchorInfo);
            adapter.setItems(objectList);
        }

        CallRecordManager.getInstance().recordRepository.getClass();
        // Count how often the recommendation dialog has been shown
        try {
            // If the stored text does not parse into an object, this step throws and the catch
            // skips it, leaving the stored value unchanged. Otherwise the whole object is written
            // back, so lastRequestTime and status keep their stored values.
            String json = ConfigPreferences.getInstance().readString("friend_recommend_info");
            RecommendPrefs prefs = new Gson().fromJson(json, RecommendPrefs.class);
            prefs.dialogShowCount++;
            ConfigPreferences.getInstance().putString("friend_recommend_info", new Gson().toJson(prefs));
        } catch (Exception ignored) {
        }

        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("jid", SessionManager.getCurrentJid());
        AnalyticsEvents.getTrackerInstance().trackEvent("event_recommend_friends_popup", params);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back cancels the dialog but a touch outside does not; show() is called here, before the
        // dialog is returned.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            try {
                // The fragment itself is passed on, and any exception from the callback is
                // swallowed so teardown still completes.
                callback.accept(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            final Window window = getDialog().getWindow();
            try {
                // dpToPx(24) on each side insets the full-width window. The attributes are
                // fetched, edited and set back because changes only apply through setAttributes.
                window.getDecorView().setPadding(DisplayUtils.dpToPx(24), 0, DisplayUtils.dpToPx(24), 0);
                final WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            } catch (Exception ignored) {
            }
        }
    }
}
