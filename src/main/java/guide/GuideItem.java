/*
 * Holds one target of a guide overlay; only id and view are fixed, while rect, margin and style
 * are filled in after construction.
 */
package guide;

import android.graphics.Rect;
import android.view.View;

/**
 * One spot a guide overlay points at: the id of its hint, the view it circles, that view's place
 * in the overlay's frame (n_2.V), the margin around it and the hint's style.
 */
public final class GuideItem {
    public final int id;
    public final View view;
    public final Rect rect = new Rect();
    public int margin;
    public int style;

    public GuideItem(int id, View view) {
        this.id = id;
        this.view = view;
    }
}
