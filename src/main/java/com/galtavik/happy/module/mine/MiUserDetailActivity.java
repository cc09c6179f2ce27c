/*
 * Opens a user's detail page. The two static starters put either a jid or a UserProfile into the
 * intent, together with source, root and sometimes price. init prefers the profile's jid when a
 * profile is present. It then shows MiUserDetailAnchorFragment for anchor jids and
 * UserDetailFragment for everyone else, through the base showFragment. Permission results go to
 * PermissionHelper, which calls back here. A change of user info re-runs init and replaces the
 * fragment.
 */
package com.galtavik.happy.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import account.SessionManager;

import permission.PermissionHelper;

import permission.PermissionHelper;

import java.util.ArrayList;

public class MiUserDetailActivity extends MiBaseFragmentActivity
        implements PermissionHelper.PermissionResultCallback {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void init() {


        String targetJid = getIntent().getStringExtra("jid");
        String source = getIntent().getStringExtra("source");
        UserProfile userProfile = (UserProfile) getIntent().getParcelableExtra("user");
        // Price defaults to -1 when absent. startWithProfile never sets it, so launches made
        // through that starter read -1.
        int price = getIntent().getIntExtra("price", -1);

        // A profile's jid overrides any jid extra.
        if (userProfile != null) targetJid = userProfile.getJId();
        // Only the anchor bundle carries the price. The other fragment receives jid, source and
        // user only.
        if (SessionManager.isAnchorJid(targetJid)) {
            Bundle bundle = new Bundle();
            bundle.putString("jid", targetJid);
            bundle.putString("source", source);
            bundle.putParcelable("user", userProfile);
            bundle.putInt("price", price);
            MiUserDetailAnchorFragment fragment = new MiUserDetailAnchorFragment();
            fragment.setArguments(bundle);
            showFragment(fragment);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("jid", targetJid);
            bundle.putString("source", source);
            bundle.putParcelable("user", userProfile);
            UserDetailFragment fragment = new UserDetailFragment();
            fragment.setArguments(bundle);
            showFragment(fragment);
        }
    }

    public static void startWithJid(Context context, String anchorId, String source, String root, int price) {
        Intent intent = new Intent(context, MiUserDetailActivity.class);
        intent.putExtra("jid", anchorId);
        intent.putExtra("source", source);
        // The root extra goes into the intent, but init here does not read it.
        intent.putExtra("root", root);
        intent.putExtra("price", price);
        context.startActivity(intent);

    }

    public static void startWithProfile(Context context, UserProfile anchor, String source, String root) {
        Intent intent = new Intent(context, MiUserDetailActivity.class);
        intent.putExtra("user", anchor);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        context.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delegates to the base class, which forwards the result to the current fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework handling, PermissionHelper dispatches the outcome back to this
        // activity through the granted or denied callbacks.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(ArrayList<String> perms) {

    }

    @Override
    public final void onPermissionsDenied(ArrayList<String> perms) {
        // A denial opens the settings dialog only when PermissionHelper reports the permissions as
        // permanently denied. Other denials do nothing.
        if (PermissionHelper.hasPermanentlyDenied(this, perms))
            PermissionHelper.showSettingsDialog(this, perms);
    }


    @Override
    public final void onUserInfoChanged(VCProto.UserInfo newUserInfo) {
        // Re-running init reads the same intent again and installs a new fragment in place of the
        // current one.
        init();
    }

}
