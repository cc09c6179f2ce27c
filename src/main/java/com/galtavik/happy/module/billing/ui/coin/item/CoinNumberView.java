/*
 * Shows the user's gem balance and keeps it live. It reads the current value from AccountHelper on
 * bind, then updates from SessionManager account changes while attached.
 */
package com.galtavik.happy.module.billing.ui.coin.item;

import app.databinding.TitleBinding2;

import android.content.Context;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.vip.BaseView;

import account.AccountHelper;
import account.SessionManager;
import account.AccountInfoListener;

public class CoinNumberView extends BaseView<TitleBinding2, Object> implements AccountInfoListener {
    public CoinNumberView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_coins_number;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(Object object) {
        // Gives the initial value, since the listener only reports later changes.
        AccountHelper accountHelper = AccountHelper.getInstance();
        mDataBinding.titleView.setText(String.valueOf(accountHelper.getGemsBalance()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so SessionManager holds this view only
        // while it is on screen.
        SessionManager.getInstance().addAccountListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SessionManager.getInstance().removeAccountListener(this);
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        // Skips updates with no account info, or ones that arrive before the binding exists, and
        // reads the balance from the new info rather than from AccountHelper.
        if (mDataBinding != null && info != null) {
            mDataBinding.titleView.setText(String.valueOf(AccountHelper.gemsBalanceOf(info.userAccount)));
        }
    }
}
