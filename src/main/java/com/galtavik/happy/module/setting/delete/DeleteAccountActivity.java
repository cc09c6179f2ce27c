/*
 * Hosts the account-deletion flow. init creates a DeleteAccountFragment with an empty arguments
 * Bundle and puts it into the container with id parent, replacing any fragment already there, then
 * commits the transaction.
 */
package com.galtavik.happy.module.setting.delete;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

import app.databinding.BaseBinding3;
import account.deleteui.DeleteAccountFragment;

public class DeleteAccountActivity extends MiVideoChatActivity<BaseBinding3> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public final void init() {
        Bundle bundle = new Bundle();
        Fragment fragment = new DeleteAccountFragment();
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // With a null tag, the fragment can later be looked up only by its container id.
        transaction.replace(R.id.parent, fragment, null);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        // commit schedules the transaction instead of running it at once, so the fragment appears
        // on a later main-thread pass.
        transaction.commit();
    }
}
