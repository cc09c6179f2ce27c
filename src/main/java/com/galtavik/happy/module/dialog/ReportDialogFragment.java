/*
 * Dialog fragment for reporting a user, with seven reason rows, an optional comment of up to 200
 * characters, and two actions: report, and report-and-block. Report sends reportYou with the
 * selected reason index and trimmed text. Report-and-block sends the same report plus a blockUser
 * request whose result goes to ReportBlockSuccessAction or ReportBlockFailureConsumer. The
 * reporting and blocking flags keep one action from starting while the other is in flight. Every
 * request's disposable joins a CompositeDisposable that is cleared on dismiss, and onCreateView
 * must build the reasons and buttons before any click handler or result callback runs.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

import app.databinding.EditProfileBinding;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import image.ImageLoader;
import ui.gift.ApiExecutor;

public class ReportDialogFragment extends BaseDialogFragment {

    public CompositeDisposable disposables;
    public EditProfileBinding binding;

    /**
     * Read once in onCreateView. A non-empty warningText is loaded into the avatar view through
     * ImageLoader, and a non-empty detailText is shown as the name. Empty values leave those views
     * as the layout defines them.
     */
    public String detailText;
    public String warningText;
    public String[] reasons;
    public LinearLayout[] reasonRows;
    public RadioButton[] reasonButtons;
    /**
     * reporting is set by the report button and cleared by ReportSuccessAction. blocking is set by
     * the block button and cleared by either block callback.
     */
    public boolean reporting;
    public boolean blocking;
    public String targetJid;
    public OnReportListener reportListener;
    public String source;

    public static ReportDialogFragment newInstance(String targetJid, String source) {
        // Arguments in a Bundle survive fragment recreation, unlike plain fields; onCreateView
        // reads them back.
        ReportDialogFragment fragment = new ReportDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("target_jid", targetJid);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && dialog.getWindow() != null) {
            int dm = UIHelper.getScreenWidth(MiApp.instance);
            // The width is the screen width minus 30dp on each side, and the height wraps the
            // content. Example: a 1080 px screen where dp2px(30) is 90 gives 900 px.
            int width = dm - 2 * DensityUtils.dp2px(30.0f);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // clear disposes every pending report or block request, so their callbacks do not touch
        // the closed dialog, and the container stays usable.
        disposables.clear();
        super.onDismiss(dialog);
    }

    /**
     * Does the work of a radio group by hand. An out-of-range index is ignored; otherwise every
     * button is unchecked and then only the chosen one is checked.
     */
    public final void selectReason(int index) {
        if (index < 0 || index >= reasonButtons.length)
            return;

        for (RadioButton button : reasonButtons) {
            button.setChecked(false);
        }
        reasonButtons[index].setChecked(true);
    }

    /**
     * Returns the first checked index, or -1 when none is checked.
     */
    public final int getSelectedReasonIndex() {
        for (int i = 0; i < reasonButtons.length; i += 1) {
            if (reasonButtons[i].isChecked())
                return i;
        }
        return -1;
    }

    public interface OnReportListener {
        void onReportHandled();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        // The order matches the radio buttons and rows below. The index sent to the server and
        // used by the result callbacks to find the reason text is a position in these arrays.
        reasons = new String[]{
                getString(R.string.report_sex_content),
                getString(R.string.report_hate_speech),
                getString(R.string.report_violent_content),
                getString(R.string.report_spam_rumors),
                getString(R.string.report_harmful_content),
                getString(R.string.report_ip_infrigement),
                getString(R.string.report_breaching_content)
        };

        // Without arguments, targetJid and source stay null.
        if (getArguments() != null) {
            targetJid = getArguments().getString("target_jid");
            source = getArguments().getString("source");
            androidx.activity.result.c_2.k("source", source, "event_report_dialog_show");
        }

        // Created here, so onDismiss and submitReport depend on onCreateView having run.
        disposables = new CompositeDisposable();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_report, container, false);

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Report button. It is ignored while a block is in flight; otherwise it sets reporting and
        // disables itself before sending, and ReportSuccessAction enables it again.
        binding.textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blocking) {
                    return;
                }

                reporting = true;
                binding.textView3.setEnabled(false);
                submitReport(ReportDialogFragment.this);
            }
        });
        binding.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Block button. It is ignored while a plain report is running. It sends the report
                // too, but reporting stays false, so that report's success action does nothing.
                // The block callbacks then give the feedback and close the dialog.
                if (reporting) {
                    return;
                }

                blocking = true;
                binding.textView4.setEnabled(false);

                // report
                submitReport(ReportDialogFragment.this);

                // block
                Disposable disposable = ApiExecutor.subscribe(
                        androidx.activity.n_2.m()
                                .blockUser(targetJid),
                        new ReportBlockSuccessAction(ReportDialogFragment.this),
                        new ReportBlockFailureConsumer(ReportDialogFragment.this)
                );
                // Kept so that onDismiss can dispose the request.
                disposables.add(disposable);
            }
        });

        reasonButtons = new RadioButton[]{
                binding.radioButton1,
                binding.radioButton2,
                binding.radioButton3,
                binding.radioButton4,
                binding.radioButton5,
                binding.radioButton6,
                binding.radioButton7,
        };

        reasonRows = new LinearLayout[]{
                binding.firstLayout,
                binding.secondLayout,
                binding.thirdLayout,
                binding.fourthLayout,
                binding.fifthLayout,
                binding.sixthLayout,
                binding.seventhLayout
        };

        for (int position = 0; position < reasonRows.length; position++) {
            // index copies the loop variable because the anonymous listener can capture only
            // effectively final locals.
            int index = position;
            reasonRows[position].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectReason(index);
                }
            });
        }

        // Preselects the first reason so a request sent right away has a valid index.
        selectReason(0);

        // Caps input at 200 characters; the counter below is refreshed with the current length on
        // every change.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the text length is passed to the format, so typing 42 characters formats
                // report_reason_max_count with 42.
                binding.textView2.setText(String.format(getString(R.string.report_reason_max_count), s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Back presses and outside taps do not close it. Only the close image or a request's
        // success action closes it.
        setCancelable(false);

        if (!TextUtils.isEmpty(warningText)) {
            binding.textView1.setVisibility(View.VISIBLE);
            binding.avatarView.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.avatarView, warningText);
        }
        if (!TextUtils.isEmpty(detailText)) {
            binding.textView1.setVisibility(View.VISIBLE);
            binding.nameView.setVisibility(View.VISIBLE);
            binding.nameView.setText(detailText);
        }
        return binding.d;
    }

    /**
     * Static so both buttons can call it with the fragment. It reads the jid, selected index and
     * trimmed text when called, and sends results to ReportSuccessAction and ReportFailHandler.
     */
    public static void submitReport(ReportDialogFragment fragment) {

        Disposable disposable = ApiExecutor.subscribe(
                androidx.activity.n_2.N()
                        .reportYou(
                                fragment.targetJid,
                                fragment.getSelectedReasonIndex(),
                                fragment.binding.editText.getText().toString().trim()
                        ),
                new ReportSuccessAction(fragment),
                new ReportFailHandler(fragment)
        );

        // Added to the fragment's disposables so dismissing the dialog cancels it.
        fragment.disposables.add(disposable);
    }
}
