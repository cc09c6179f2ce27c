package profile;

/**
 * The clicks of the profile edit screen, one per editable field, handled by the user's and the
 * anchor's edit fragments.
 */
public interface ProfileEditHandler {
    void showPhotoOptions();

    void editName();

    void openCountryPicker();

    void editAbout();

    void editTalent();

    void editWelcome();

    void showGenderOptions();

    void showBirthdayPicker();
}
