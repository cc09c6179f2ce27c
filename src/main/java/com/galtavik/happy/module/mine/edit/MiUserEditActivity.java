/*
 * Hosts the profile editor. init shows UserProfileEditFragment for anchor users and
 * UserEditFragment otherwise, and onUserInfoChanged reruns init, so a user info change replaces
 * the shown fragment. Back presses go to the profile fragment, and permission results go to
 * PermissionHelper.
 */
package com.galtavik.happy.module.mine.edit;

import account.SessionManager;

import android.os.Bundle;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.MiBaseFragmentActivity;

import app.editor.UserEditFragment;
import app.editor.UserProfileEditFragment;


import java.util.ArrayList;

import permission.PermissionHelper;

public class MiUserEditActivity extends MiBaseFragmentActivity implements PermissionHelper.PermissionResultCallback {
    public static final int UNSET = 0;

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
        init();
    }

    @Override
    public final void init() {
        if (SessionManager.isAnchorUser() == false) {
            Bundle args = new Bundle();
            UserEditFragment userFragment = new UserEditFragment();
            userFragment.setArguments(args);
            showFragment(userFragment);
        } else {
            Bundle args2 = new Bundle();
            UserProfileEditFragment userProfileEditFragment = new UserProfileEditFragment();
            userProfileEditFragment.setArguments(args2);
            showFragment(userProfileEditFragment);
        }
    }

    @Override
    public final void onBackPressed() {

        // While the profile fragment is shown, back is handed to its onExitRequested and the
        // default back handling is skipped.
        if (currentFragment instanceof UserProfileEditFragment) {
            ((UserProfileEditFragment) currentFragment).onExitRequested();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded with this activity as callback. Only permanent denials act, by
        // opening a settings dialog; grants are ignored.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, MiUserEditActivity.this);
    }

    @Override
    public final void onPermissionsGranted(ArrayList permissions) {

    }

    @Override
    public final void onPermissionsDenied(ArrayList permissions) {
        if (PermissionHelper.hasPermanentlyDenied(this, permissions)) {
            PermissionHelper.showSettingsDialog(this, permissions);
        }
    }
}
