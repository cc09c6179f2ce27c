/*
 * Keeps a question text view and an answer text view for a subclass. The constructor takes the
 * answer view first and the question view second.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding4 extends ViewDataBinding {
    public final TextView tvAnswer;
    public final TextView tvQuestion;

    public TwoTextBinding4(Object objectLocalField, View view, TextView tvAnswer, TextView tvQuestion) {
        super(0, view, objectLocalField);
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }
}
