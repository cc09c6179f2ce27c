/*
 * Turns a date chosen in a date picker dialog into a birthday and passes it to the host fragment's
 * field-saving method.
 */
package app.editor;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galtavik.happy.model.UserProfile;

public final class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    public final UserEditFragment host;

    public BirthdayPickerListener(UserEditFragment hostFragment) {
        this.host = hostFragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based
        UserProfile.Birthday birthday = new UserProfile.Birthday(year, month + 1, day);
        // For example, 5 March 1990 arrives as month 2 and is saved as Birthday(1990, 3, 5) under
        // field key 4.
        this.host.saveField(4, birthday);
    }
}
