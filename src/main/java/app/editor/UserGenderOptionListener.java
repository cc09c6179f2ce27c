/*
 * Saves the gender picked in UserEditFragment's gender dialog as field 3.
 */
package app.editor;

import com.galtavik.happy.ui.widgets.BottomDialog;

import java.util.List;

public final class UserGenderOptionListener implements BottomDialog.OnItemSelectedListener {
    public final UserEditFragment fragment;
    public final List<String> options;

    public UserGenderOptionListener(UserEditFragment fragment, List<String> options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void onItemSelected(int pos) {
        String title = options.get(pos);
        // Position 0 (male, listed first by showGenderOptions) gives 1 and any other position
        // gives 2. The value is an Integer because field 3 is cast to Integer when saved.
        Integer gender = pos == 0 ? 1 : 2;
        fragment.saveField(3, gender);
    }
}
