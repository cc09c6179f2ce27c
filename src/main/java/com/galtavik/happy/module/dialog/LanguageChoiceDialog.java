/*
 * Dialog fragment listing languages with radio buttons for the greeting screen. Row 0 is a "system
 * language" entry whose code is the current user locale's language. It is followed by one row per
 * "code|label" entry of the setting_languages array. LanguageAdapter draws the rows and checks the
 * one at selectedPosition. Taps go to LanguageItemClickListener, which reacts only while listener
 * is set. The code also registers a cancel callback that clears listener. The caller sets
 * selectedIndex before showing; an index past the end of the list makes the dialog dismiss itself.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.ImageListBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.LocaleSetter;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class LanguageChoiceDialog extends com.galtavik.happy.module.live.fragment.BaseDialogFragment {

    /**
     * Host callback. LanguageItemClickListener casts it to MiGreetActivity, so anything assigned
     * here must be that activity. While it is null, a tap does nothing beyond the adapter refresh.
     */
    public LanguageChoiceListener listener;
    /**
     * Row shown as checked; 0 is the system-language row.
     */
    public int selectedIndex = 0;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        ImageListBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_greet_language_chose_list, null, false);
        ArrayList<String[]> items = new ArrayList<>();
        String systemLanguage = getString(R.string.system_language);
        // Row 0 pairs the user locale's language code with the localized "system language" label.
        items.add(new String[]{LocaleSetter.getInstance().getUserLocale().getLanguage(), systemLanguage});
        String[] languages = getResources().getStringArray(R.array.setting_languages);
        for (String item : languages) {
            // Each entry must contain a '|': the text before it is the code and the text after it
            // is the label. For example, "en|English" becomes {"en", "English"}. An entry without
            // '|' throws ArrayIndexOutOfBoundsException.
            items.add(new String[]{item.split("\\|")[0], item.split("\\|")[1]});
        }
        // Example: with 5 array entries there are 6 rows, so a selectedIndex of 6 or more
        // dismisses the dialog and attaches no adapter.
        if (selectedIndex >= items.size()) {
            dismiss();
        } else {
            LanguageAdapter languageAdapter = new LanguageAdapter(items);
            languageAdapter.selectedPosition = selectedIndex;
            binding.listView.setAdapter(languageAdapter);
            binding.listView.setOnItemClickListener(new LanguageItemClickListener(this, languageAdapter, items));
        }
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                // Clearing listener makes later item clicks skip all greeting work.
                listener = null;
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            // Same sizing as the other dialogs here: full screen width less 30 dp on each side,
            // height wrapping the content.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dpToPx(30.0f) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface LanguageChoiceListener {
    }

    /**
     * Adapter over String[] rows, where index 0 holds the language code and index 1 the displayed
     * label.
     */
    public final class LanguageAdapter extends BaseAdapter {

        public final List<String[]> items;
        public int selectedPosition = 0;

        public LanguageAdapter(ArrayList<String[]> items) {
            this.items = items;
        }

        @Override
        public final int getCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public final Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position is used as the item id, which hasStableIds below reports as stable.
            return position;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            LanguageViewHolder holder = null;
            // A recycled row brings its holder in its tag, so findViewById runs only for newly
            // inflated rows.
            if (convertView == null) {
                holder = new LanguageViewHolder();
                // Inflated with no parent, so the root layout params from item_language are not
                // applied.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_language, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio);
                convertView.setTag(holder);
            } else {
                holder = (LanguageViewHolder) convertView.getTag();
            }
            String name = items.get(position)[1];
            holder.nameView.setText(name);
            // The check state is set on every bind, so a recycled row never keeps an old check.
            holder.radioButton.setChecked(selectedPosition == position);
            return convertView;
        }

        public final class LanguageViewHolder {
            public TextView nameView;
            public RadioButton radioButton;
        }
    }
}
