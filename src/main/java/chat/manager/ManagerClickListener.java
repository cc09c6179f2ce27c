/*
 * Handles a tap on a manager message card according to the message's action code. Code "a2" opens
 * the profile editor for a result, and code "a3" signs the user out and sends them to the login
 * screen. The card binder creates one instance per bound message and holder, and the context comes
 * from the holder's root view. On the sign-out path the tapped view stays unclickable until
 * SignOutCallback gets a reply, so repeated taps cannot start several sign-out requests.
 */
package chat.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.binding.BindingViewHolder;
import app.databinding.ContactCardBinding;
import app.dialog.AnchorLogoutCallback;

import account.SessionManager;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.module.notify.NotifyManager;

import model.ManagerMessage;

/**
 * 点击监听（登出、编辑资料）
 */

public final class ManagerClickListener implements View.OnClickListener {

    public final ManagerMessage message;
    public final BindingViewHolder<ContactCardBinding> holder;

    public ManagerClickListener(ManagerMessage message, BindingViewHolder<ContactCardBinding> holder) {
        this.message = message;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {

        String action = message.action;

        ContactCardBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        // These codes must match the ones ManagerMessageProvider.bind uses to label the card; for
        // any other action code a tap does nothing.
        if (TextUtils.equals(message.action, "a2")) {
            // The cast assumes the card sits directly in an Activity context; any other context
            // type would throw ClassCastException here.
            Activity activity = (Activity) context;
            activity.startActivityForResult(new Intent(activity, MiUserEditActivity.class), 0);
            AnalyticsEvents.trackSimpleEvent("event_my_manager_review_failed_edit_click");

        } else if (TextUtils.equals(message.action, "a3")) {
            view.setClickable(false);
            SignOutCallback callback = new SignOutCallback(view, context);
            // The push-disable request carries SignOutCallback wrapped in AnchorLogoutCallback;
            // nothing else in this class makes the view clickable again.
            ApiHelper.disablePush(null, new AnchorLogoutCallback(null, callback));
            AnalyticsEvents.trackSimpleEvent("event_my_manager_resignin_click");
        }

    }

    public static final class SignOutCallback implements ApiCallback {
        public final View view;
        public final Context context;

        public SignOutCallback(View view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override
        public final void onSuccess(Object t) {
            Void data = (Void) t;
            // Success and failure both restore clickability, so the card still responds after a
            // failed request.
            view.setClickable(true);
            NotifyManager.cancelAllNotifications();
            AnalyticsEvents.trackResultEvent("event_signout_result", true);

            // Notifications are cleared before the local session is ended, and the login screen is
            // then opened with this source tag.
            SessionManager.getInstance().logout();
            MiLoginActivity.startAutoLogin(context, "manager_message_click");
        }

        @Override
        public final void onFail(String error) {

            view.setClickable(true);
        }
    }
}
