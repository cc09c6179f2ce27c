/*
 * Holds two resource ids, an icon and a text, fixed at construction; neither is resolved until a
 * binding uses it.
 */
package profile;

/**
 * One row of an icon and a title, both resource ids, as the label bindings show it (the
 * permission list of the start-up dialog).
 */
public class ProfileViewModel {
    public final int iconResId;
    public final int textResId;

    public ProfileViewModel(int iconResId, int textResId) {
        this.iconResId = iconResId;
        this.textResId = textResId;
    }
}
