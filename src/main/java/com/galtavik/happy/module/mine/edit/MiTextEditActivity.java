/*
 * Single-field text editor launched for a result. start packs the title, length limit, initial
 * text, hint and request code into the intent. init keeps typed text within the limit, strips a
 * trailing newline, updates a counter and enables confirm only while the text differs from the
 * start value. Confirm rejects text flagged by WordTrie with an IllegalNameDialog; otherwise it
 * returns the trimmed text under "text" with RESULT_OK.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.dialog.IllegalNameDialog;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

import app.databinding.ToolbarEditBinding;

import util.WordTrie;

public class MiTextEditActivity extends MiVideoChatActivity<ToolbarEditBinding> {
    /**
     * limit caps the text length (10 when the extra is missing). originalText is the start text
     * cut to limit, and requestCode is passed on to IllegalNameDialog.
     */
    public int limit;
    public String originalText;
    public static final int UNSET = 0;
    public int requestCode;

    public static void start(FragmentActivity activity, int requestCode, int titleRes, int limit, String originText, String hint) {
        Intent intent = new Intent(activity, MiTextEditActivity.class);
        intent.putExtra("titleRes", titleRes);
        intent.putExtra("limit", limit);
        intent.putExtra("originText", originText);
        intent.putExtra("hint", hint);
        intent.putExtra("requestCode", requestCode);
        // The request code travels in the extras as well as to startActivityForResult, so init can
        // hand it to the dialog later.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_edit;
    }

    @Override
    public final void init() {
        int titleRes = getIntent().getIntExtra("titleRes", -1);
        mBinding.toolbar.setTbTitle(titleRes);

        limit = getIntent().getIntExtra("limit", 10);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        int minHeight = DensityUtils.dpToPx(100.0F);
        // Limits above 22 get a 100dp minimum height.
        if (limit > 22) {
            mBinding.editText.setMinHeight(minHeight);
        }
        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A newline typed last is removed by resetting the text, which calls this method
                // again with the shorter text. Only a trailing newline is handled this way.
                if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    String newText = s.toString().substring(0, s.length() - 1);
                    setTextAndMoveCursorToEnd(newText);
                    return;
                }
                int textLength = s.toString().length();
                // Over-limit text is cut and reset. For example, with limit 10, twelve pasted
                // characters become ten, and the re-entrant call then shows "10/10".
                if (textLength > limit) {
                    String newText = s.toString().substring(0, limit);
                    setTextAndMoveCursorToEnd(newText);
                } else {
                    mBinding.counterText.setText(textLength + "/" +limit);
                }
                mBinding.toolbar.setConfirmEnabled(!s.toString().equals(originalText));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            mBinding.editText.setHint(hint);
        }

        originalText = getIntent().getStringExtra("originText");
        // Cutting the start text to limit keeps the watcher from truncating the first setText.
        // With no extra, the text starts empty, and the watcher disables confirm until the user
        // edits it.
        if (originalText == null) {
            originalText = "";
        } else {
            if (originalText.length() > limit) {
                originalText = originalText.substring(0, limit);
            }
        }
        setTextAndMoveCursorToEnd(originalText);
        mBinding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String text = mBinding.editText.getText().toString().trim();

                boolean valid = true;

                // The trimmed text is rejected if WordTrie finds it as a word or a prefix. The
                // dialog gets requestCode, and this activity stays open.
                if (WordTrie.instance().containsWord(text)
                        || WordTrie.instance().containsPrefix(text)) {
                    valid = false;
                }

                if (!valid) {
                    int requestCode = MiTextEditActivity.this.requestCode;
                    IllegalNameDialog fragment = new IllegalNameDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("requestCode", requestCode);
                    fragment.setArguments(bundle);
                    fragment.show(getSupportFragmentManager(), "IllegalNameFragment");
                    return;
                }

                intent.putExtra("text", text);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    public final void setTextAndMoveCursorToEnd(String text) {
        mBinding.editText.setText(text);

        // The cursor goes after the last character, so typing continues at the end.
        mBinding.editText.setSelection(mBinding.editText.length());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(this);
    }
}
