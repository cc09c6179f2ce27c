/*
 * Shows the account-deletion page, filled with the account id and gem balance read from
 * AccountHelper. The delete and logout buttons get listener objects built from this fragment with
 * the numbers 10 and 11, and those objects handle the clicks.
 */
package account.deleteui;

import app.databinding.FragmentDeleteAccountBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

import account.AccountHelper;
import app.chat.entry.PopupClickListener;
import app.dialog.DialogDismissListener;

import base.BaseBindingFragment;

/**
 * 注销账号页面
 */

public class DeleteAccountFragment extends BaseBindingFragment<FragmentDeleteAccountBinding> {

    public static final int requestCode = 0;
    public static final int DEFAULT_STATE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delete_account;
    }

    @Override
    public void initViews() {
        UIHelper.fixStatusBar(binding.statusBar);
        // With no account info the id line is skipped and keeps the layout's text, but the gem
        // balance is still set.
        if (AccountHelper.getInstance().getAccountInfo() != null) {
            binding.accountIdText.setText(getString(R.string.account_id,
                    AccountHelper.getInstance().getAccountInfo().id));
        }

        binding.gemsText.setText(String.valueOf(AccountHelper.getInstance().getGemsBalance()));
        binding.deleteAccountButton.setOnClickListener(new PopupClickListener(this,10));
        binding.logoutButton.setOnClickListener(new DialogDismissListener(this,11));
    }
}
