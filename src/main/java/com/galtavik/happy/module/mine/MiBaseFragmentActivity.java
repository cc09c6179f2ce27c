/*
 * Base activity that shows one fragment at a time in R.id.content. showFragment records the
 * fragment it installs so that later activity results can be forwarded to it.
 */
package com.galtavik.happy.module.mine;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.ImageBaseBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

import base.BaseBindingFragment;

/**
* description：fragment activity基类，主要为使用一个布局，加载不同的fragment.
*/
public abstract class MiBaseFragmentActivity extends MiVideoChatActivity<ImageBaseBinding> {

    public Fragment currentFragment;

    /**
     * 显示一个Fragment
     *
     * @param fragment 需要显示的 fragment
     */
    public final void showFragment(BaseBindingFragment fragment) {
        // The fragment is recorded before the transaction, so onActivityResult targets it even
        // while the commit is still running.
        currentFragment = fragment;

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction t = fm.beginTransaction();

        // replace removes any fragment already in the container. The class name is used as the
        // tag.
        t.replace(R.id.content, fragment, fragment.getClass().getName());

        t.commit();
        // Running pending transactions makes the commit take effect synchronously, so the fragment
        // is attached when showFragment returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the current fragment. The superclass onActivityResult is not called
        // here.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_fragment;
    }
}
