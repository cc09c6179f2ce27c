/*
 * Holds a font's name and path together with its regular and bold Typeface. The loaded flag starts
 * false and is the only mutable field.
 */
package chat.user;

import android.graphics.Typeface;

public final class TypefaceBundle {
    public final String fontName;
    public final String fontPath;
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;
    public boolean loaded = false;

    public TypefaceBundle(String fontName, String fontPath, Typeface regularTypeface, Typeface boldTypeface) {
        this.fontName = fontName;
        this.fontPath = fontPath;
        this.regularTypeface = regularTypeface;
        this.boldTypeface = boldTypeface;
    }
}
