/*
 * Turns a choice in a gender bottom dialog into a gender code and saves it through
 * UserProfileEditFragment.saveGender.
 */
package app.editor;

import com.galtavik.happy.ui.widgets.BottomDialog;

import java.util.List;

public final class AnchorGenderOptionListener
        implements BottomDialog.OnItemSelectedListener {
    public final UserProfileEditFragment fragment;
    public final List<String> options;

    public AnchorGenderOptionListener(UserProfileEditFragment fragment, List<String> options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void onItemSelected(int pos) {
        String title = options.get(pos);
        // Position 0 gives 1 and every other position gives 2, so the options must be listed in
        // that order.
        int gender = pos == 0 ? 1 : 2;
        fragment.saveGender(gender);
    }
}
