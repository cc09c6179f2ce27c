package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.internal.c_2;

import java.util.UUID;

/**
 * Stand-in for Account Kit's phone sign-in screen (account-kit is not served, and no SMS can be
 * sent here): the user types a phone number in international form and confirms; the screen
 * returns an access token for that number, or a cancelled result on back. An empty number
 * returns an error.
 */
public class AccountKitActivity extends Activity {
    public static final int ID_PHONE = 0x7f5a0001;
    public static final int ID_CONFIRM = 0x7f5a0002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText phone = new EditText(this);
        phone.setId(ID_PHONE);
        phone.setHint("+1 555 0100");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button confirm = new Button(this);
        confirm.setId(ID_CONFIRM);
        confirm.setText("Verify");
        confirm.setOnClickListener(v -> finishWith(phone.getText().toString().trim()));
        root.addView(phone);
        root.addView(confirm);
        setContentView(root);
    }

    private void finishWith(String phoneNumber) {
        AccountKitLoginResult result;
        if (TextUtils.isEmpty(phoneNumber)) {
            result = new AccountKitLoginResult(null, "empty phone number", false);
        } else {
            // The account id is built from the digits, not issued by a server: "+1 555 0100" gives
            // "ak15550100", so one number always maps to one id.
            String digits = phoneNumber.replaceAll("[^0-9]", "");
            AccessToken token = new AccessToken("ak" + digits, UUID.randomUUID().toString(), phoneNumber);
            c_2.current = token;
            result = new AccountKitLoginResult(token, null, false);
        }
        setResult(RESULT_OK, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result));
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY,
                new AccountKitLoginResult(null, null, true)));
        finish();
    }
}
