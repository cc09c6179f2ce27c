/*
 * Holds two sans-serif typefaces, black and medium weight, created once per instance, along with
 * mutable limits of 4 lines and 2 badges.
 */
package chat.text;

import android.graphics.Typeface;

public final class TextStyleConfig {

    public final Typeface boldTypeface   = Typeface.create("sans-serif-black", Typeface.NORMAL);
    public final Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    public int maxLines  = 4;
    public int maxBadges = 2;
}
