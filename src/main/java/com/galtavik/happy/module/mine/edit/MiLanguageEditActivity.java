/*
 * Lets the user pick an app language from radio rows and saves it as the "user_locale" preference.
 * init builds one row for the system default and one per configured language, marks the saved
 * choice and registers for preference changes. Taps move the selection and toggle the confirm
 * button; confirming writes the preference and logs an analytics event. The change callback then
 * applies the locale, pushes it to the user profile and relaunches a home screen; the listener is
 * removed in onDestroy.
 */
package com.galtavik.happy.module.mine.edit;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.n_2;
import androidx.databinding.DataBindingUtil;

import ui.gift.ApiExecutor;

import co.weldania.core.dao.User;

import com.facebook.t_2;
import com.facebook.u_2;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.utility.LocaleSetter;

import common.CodedAction;

import app.databinding.RadioItemBinding;
import app.databinding.ToolbarBinding;

import app.editor.EmptyAction;
import app.editor.IgnoreErrorConsumer;

import java.util.ArrayList;

import app.params.EventParams;

import app.prefs.ConfigPreferences;

import io.reactivex.internal.operators.observable.ObservableCreate;
public class MiLanguageEditActivity extends MiVideoChatActivity<ToolbarBinding> implements ConfigPreferences.PrefChangeCallback {
    /**
     * selectedLang is the highlighted option's id and originalLang is the value read at start. An
     * empty id stands for the system language, and confirm is enabled only while the two differ.
     */
    public String selectedLang, originalLang;
    public ArrayList<RadioItemBinding> radioItems;
    public static final int DEFAULT_INT = 0;

    /**
     * Inflates one radio row, stores it in radioItems and tags its view with id; the click handler
     * reads the tag back. Rows sharing an id would be checked together. radioItems must already
     * exist, which init arranges before the first call.
     */
    public final void addLanguageOption(String id, String name) {
        RadioItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_radio,
                mBinding.container, false);
        radioItems.add(binding);
        binding.titleText.setText(name);
        View rootView = binding.d;
        rootView.setTag(id);
        rootView.setOnClickListener(v -> {
            String id1 = (String) v.getTag();
            selectedLang = id1;
            mBinding.toolbar.setConfirmEnabled(!selectedLang.equals(originalLang));
            updateCheckedStates();
        });
        mBinding.container.addView(rootView);
    }

    public final void updateCheckedStates() {
        for (RadioItemBinding binding : radioItems) {
            // selectedLang is the receiver of equals, so it must be non-null whenever this runs.
            boolean checked = selectedLang.equals(binding.d.getTag());
            binding.radioButton.setChecked(checked);
            binding.titleText.setTextColor(getResources().getColor(checked ? R.color.message_title : R.color.message_des));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_language_edit;
    }

    @Override
    public final void init() {
        radioItems = new ArrayList<>();
        mBinding.toolbar.setOnConfirmClickListener(view -> {
            // Only the preference is written here; applying the locale is left to onChanged, which
            // reacts to this key.
            ConfigPreferences.getInstance().putString("user_locale", selectedLang);
            String lang = selectedLang;
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.put("language", TextUtils.isEmpty(lang) ? "system" : lang);
            AnalyticsEvents.sendEvent("event_set_language_save", eventParams);
        });
        mBinding.toolbar.setTbTitle(R.string.language);
        addLanguageOption("", getString(R.string.system_language));
        String[] languages = getResources().getStringArray(R.array.setting_languages);
        for (String s : languages) {
            // Each array entry is "id|name". For example, "xx|Name" gives id "xx" and label
            // "Name"; an entry without "|" would fail at index 1.
            String[] d = s.split("\\|");
            addLanguageOption(d[DEFAULT_INT], d[1]);
        }
        originalLang = ConfigPreferences.getInstance().readString("user_locale");
        selectedLang = originalLang;
        updateCheckedStates();
        ConfigPreferences.getInstance().registerListener(this);
    }

    private void updateUserLocale2() {
        LocaleSetter.getInstance().applyUserLocale();
        String localeStr = LocaleSetter.getInstance().getUserLocale().toString();
        User user = n_2.x();
        if (user != null) {
            user.setLang(localeStr);
            ApiExecutor.execute(ApiHelper.updateUser(), new EmptyAction(), new IgnoreErrorConsumer());
        }
        // Role 101 goes to MiQcHomeActivity. Every other role gets NewHomeActivity with
        // NEW_TASK|CLEAR_TASK, so the existing stack, this screen included, is dropped and rebuilt
        // after the locale is applied.
        if (SessionManager.getInstance().getRole() == 101) {
            MiQcHomeActivity.launch(this);
        } else {
            Intent intent = new Intent(this, NewHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        t_2 t_ = new t_2(27);
        ApiExecutor.executeAsync(new ObservableCreate<>(t_), new CodedAction(24), new u_2(18));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConfigPreferences.getInstance().unregisterListener(this);
    }

    @Override
    public final void onChanged(ConfigPreferences.PrefKey<?> prefKey) {
        if (TextUtils.equals(prefKey.key, "user_locale")) {
            updateUserLocale2();
        }
    }
}
