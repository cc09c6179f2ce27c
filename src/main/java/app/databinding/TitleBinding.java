/*
 * Abstract holder for a root FrameLayout and a title TextView, with a text field and an abstract
 * setText that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;

    public final TextView textView;
    public String text;

    public TitleBinding(Object obj, View view, FrameLayout frameLayout, TextView textView2) {
        super(0, view, obj);
        this.rootLayout = frameLayout;
        this.textView = textView2;
    }


    public abstract void setText(String str);
}
