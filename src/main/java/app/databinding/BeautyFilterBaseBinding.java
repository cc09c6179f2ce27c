/*
 * An abstract data-binding base that stores the beauty panel's views, passed in once by its
 * subclass and kept in final fields. The panel's own code reads and sets the seek bars and labels;
 * this class has no logic and makes no null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the beauty panel (beauty_layout): one seek bar for each beauty setting, the
 * labels and the reset-to-default text.
 */
public abstract class BeautyFilterBaseBinding extends ViewDataBinding {
    public final AppCompatSeekBar sbCheek;
    public final AppCompatSeekBar sbChin;
    public final AppCompatSeekBar sbDerma;
    public final TextView beautyDermaTitle;
    public final AppCompatSeekBar sbEye;
    public final AppCompatSeekBar sbRosy;
    public final AppCompatSeekBar sbWhite;
    public final ConstraintLayout conLayout;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * Named as it stands: there is no textView5 field, and the numbering skips from textView4 to
     * textView6.
     */
    public final TextView textView6;
    public final TextView tvDefault;
    /**
     * A plain View, typed no more precisely, so callers can use only the base View calls on it.
     */
    public final View view;

    /**
     * Fifteen views in a fixed order: six seek bars, with beautyDermaTitle between sbDerma and
     * sbEye, then conLayout, the five numbered TextViews, tvDefault and view. The seven TextViews
     * share a type, so misplacing one compiles but binds the wrong label.
     */
    public BeautyFilterBaseBinding(Object bindingComponent, View root, AppCompatSeekBar sbCheek,
            AppCompatSeekBar sbChin, AppCompatSeekBar sbDerma, TextView beautyDermaTitle, AppCompatSeekBar sbEye,
            AppCompatSeekBar sbRosy, AppCompatSeekBar sbWhite, ConstraintLayout conLayout, TextView textView,
            TextView textView2, TextView textView3, TextView textView4, TextView textView6,
            TextView tvDefault, View view) {
        super(0, root, bindingComponent);
        this.sbCheek = sbCheek;
        this.sbChin = sbChin;
        this.sbDerma = sbDerma;
        this.beautyDermaTitle = beautyDermaTitle;
        this.sbEye = sbEye;
        this.sbRosy = sbRosy;
        this.sbWhite = sbWhite;
        this.conLayout = conLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.tvDefault = tvDefault;
        this.view = view;
    }
}
