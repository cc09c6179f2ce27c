/*
 * Holds a regular and a bold Typeface with a mutable loaded flag that starts false.
 */
package chat.user;

import android.graphics.Typeface;

public final class TypefacePair {
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;
    public boolean loaded = false;

    public TypefacePair(Typeface regularTypeface, Typeface boldTypeface) {
        this.regularTypeface = regularTypeface;
        this.boldTypeface = boldTypeface;
    }
}
