/*
 * Hosts a chat screen whose content fragment is chosen from the TARGET_JID extra and the signed-in
 * user's role. init picks the fragment, swaps it into the chat container and logs a show event
 * when a SOURCE extra is present. onNewIntent stores the new intent and runs init again, so the
 * shown fragment follows the latest target. Back presses go through the fragment, permission
 * results go through PermissionHelper back to this activity's callbacks, and each resume starts
 * the sticker cache download pipeline.
 */
package com.galtavik.happy.module.chat;

import account.SessionManager;

import analytics.Analytics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.ChatContentBinding;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import config.AppConfig;

import app.chat.MessageContentFragment;

import dialog.LoadingDialog;

import java.util.ArrayList;

import app.chat.message2.MessageModule;

import permission.PermissionHelper;

import chatroom.MessageChatFragment;

public class MiMessageChatActivity extends MiVideoChatActivity<ChatContentBinding> implements PermissionHelper.PermissionResultCallback {

    public final static int DEFAULT_MODE = 0;
    public MiAbsMessageFragment fragment;
    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    @Override
    public void init() {
        String target = getIntent().getStringExtra("TARGET_JID");
        // Chats with the user's own jid or with the pay help service, and users with role 1 or
        // 101, get MessageChatFragment; everyone else gets MessageContentFragment.
        if (TextUtils.equals(AppConfig.instance.getJid(), target)
                || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), target)) {
            fragment = new MessageChatFragment();
        } else {
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            if (userInfo != null && (userInfo.role == 1 || userInfo.role == 101)) {
                fragment = new MessageChatFragment();
            } else {
                fragment = new MessageContentFragment();
            }
        }
        // add the chosen fragment to the chat container
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.chat_content, fragment, fragment.getClass().getName());
        ft.commit();
        // Running pending transactions right after commit attaches the fragment before init
        // returns, rather than when the main thread next runs queued work.
        getSupportFragmentManager().executePendingTransactions();

        source = getIntent().getStringExtra("SOURCE");
        if (!TextUtils.isEmpty(source)) {
            Analytics.trackEvent("source", source,
                    "target_jid", getIntent().getStringExtra("TARGET_JID"),
                    "event_chatroom_show");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment decides: default back handling runs only when handleBackPressed returns
        // true, so returning false keeps the user on this screen. This relies on init having set
        // fragment.
        if (fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before init so that the extras init reads belong to the new intent.
        setIntent(intent);
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResult, this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        MessageModule.getInstance().getStickerCache().initDownloadPipeline();
    }

    @Override
    public void onPermissionsGranted(ArrayList<String> permissions) {
        // The loading dialog is shown only if every listed permission is actually held at this
        // point.
        if (PermissionHelper.hasPermissions(this, permissions.toArray(new String[0]))) {
            LoadingDialog.show(this, permissions);
        }
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> permissionsDenied) {
    }
}
