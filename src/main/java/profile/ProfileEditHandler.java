/*
 * Declares one method per editable field of the profile edit screen, and every editor must
 * implement them all. The list callbacks have empty defaults, so an editor overrides only those it
 * takes. Their lists are raw ArrayLists, so element types are not checked.
 */
package profile;

import java.util.ArrayList;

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

    /** The list callbacks an editor may take (photos saved or updated, cities, albums); none by default. */
    default void onPhotoListSaved(ArrayList paths) {
    }

    default void onPhotoListUpdated(ArrayList paths) {
    }

    default void onCitiesChanged(ArrayList cities) {
    }

    default void onAlbumsChanged(ArrayList albums) {
    }
}
