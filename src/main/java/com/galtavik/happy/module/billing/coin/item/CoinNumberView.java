/*
 * Shows the user's coin balance and keeps it current. bindData reads the balance after
 * CoinBalanceHelper.refresh(). While the view is attached, it is registered with
 * AccountInfoNotifier, so each account change rewrites the text; detaching unregisters it, so a
 * detached view gets no updates.
 */
package com.galtavik.happy.module.billing.coin.item;

import android.content.Context;

import com.galtavik.happy.R;
import com.galtavik.happy.databinding.CoinNumberBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.account.AccountChangeListener;
import com.galtavik.happy.module.account.AccountInfoNotifier;
import com.galtavik.happy.module.account.CoinBalanceHelper;

public class CoinNumberView extends BaseView<CoinNumberBinding, Object>
        implements AccountChangeListener {

    public CoinNumberView(Context context) {
        super(context);
    }

    @Override
    public void init() {

    }

    @Override
    public int getBindLayout() {
        return R.layout.kw;
    }

    @Override
    public void bindData(Object o) {
        mDataBinding.balanceText.setText(String.valueOf(CoinBalanceHelper.refresh().getBalance(CoinBalanceHelper.getAccountInfo())));
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // A change that arrives before the binding exists, or with null account info, is ignored,
        // and the previous text stays.
        if (mDataBinding == null || accountInfo == null) {
            return;
        }
        mDataBinding.balanceText.setText(String.valueOf(CoinBalanceHelper.getBalance(accountInfo)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AccountInfoNotifier.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountInfoNotifier.getInstance().unregister(this);
    }
}
