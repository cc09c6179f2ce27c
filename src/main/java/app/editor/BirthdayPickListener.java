/*
 * Receives the date picked in a DatePickerDialog and saves it as the birthday through
 * UserProfileEditFragment.saveBirthday.
 */
package app.editor;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galtavik.happy.model.UserProfile;

public final class BirthdayPickListener
        implements DatePickerDialog.OnDateSetListener {
    public final UserProfileEditFragment fragment;

    public BirthdayPickListener(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        // DatePicker months are zero-based
        UserProfile.Birthday birthday = new UserProfile.Birthday(year, month + 1, day);
        // For example, a picker month of 11 is stored as 12.
        fragment.saveBirthday(birthday);
    }
}
