/*
 * Gives the language header row typed access to its frame and text view, and two public slots for
 * a typeface bundle and a click listener. Nothing here reads those slots, so callers or a subclass
 * apply them to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.user.TypefaceBundle;

/**
 * Base of the language header row (item_language_header): a frame holding the font name, with the
 * row's typeface bundle and click listener as bound values.
 */
public abstract class LanguageHeaderBinding extends ViewDataBinding {
    /**
     * This field is the FrameLayout passed in, separate from the View handed to the base
     * constructor.
     */
    public final FrameLayout root;
    public final TextView textView;
    /**
     * Not set in this class; stays null until someone assigns it.
     */
    public TypefaceBundle typeface;
    public View.OnClickListener clickListener;

    public LanguageHeaderBinding(Object bindingComponent, View view, FrameLayout root, TextView textView) {
        // No observable local fields.
        super(0, view, bindingComponent);
        this.root = root;
        this.textView = textView;
    }
}
