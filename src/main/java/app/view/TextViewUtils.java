/*
 * Skips TextView.setText when the new text matches what the view already shows.
 */
package app.view;

import android.text.Spanned;
import android.widget.TextView;

public final class TextViewUtils {

    // Sets the text only when it differs; plain text is compared char by char.
    public static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText) {
            return;
        }
        // A null text counts as unchanged when the view is already empty.
        if (text == null) {
            if (oldText.length() == 0) {
                return;
            }
        }
        // Spanned text uses equals, since the char loop would miss changes that affect only spans.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else {
            boolean changed = true;
            // If exactly one side is null, changed stays true; otherwise equal length and equal
            // chars clear it, e.g. "abc" vs "abd" differs at index 2.
            if ((text == null) == (oldText == null)) {
                if (text != null) {
                    int length = text.length();
                    if (length == oldText.length()) {
                        changed = false;
                        for (int i = 0; i < length; i++) {
                            if (text.charAt(i) != oldText.charAt(i)) {
                                changed = true;
                                break;
                            }
                        }
                    }
                } else {
                    changed = false;
                }
            }
            if (!changed) {
                return;
            }
        }
        view.setText(text);
    }
}
