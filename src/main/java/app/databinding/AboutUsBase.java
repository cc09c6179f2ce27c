/*
 * An abstract data-binding base that keeps the about screen's views, which its subclass passes in.
 * The subclass also supplies refreshViews.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the about screen (activity_about_us): the item list, the app icon, name and
 * version; the screen calls refreshViews after filling them.
 */
public abstract class AboutUsBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ImageView appIcon;
    public final TextView nameText;
    public final TextView versionText;

    /**
     * nameText and versionText are both TextViews, so passing them in the wrong order still
     * compiles but swaps the app's name and version.
     */
    public AboutUsBase(Object bindingComponent, View root, RecyclerView recyclerView, ImageView appIcon,
            TextView nameText, TextView versionText) {
        // Each view is stored once in a final field, so the binding never points at a different
        // view later.
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.appIcon = appIcon;
        this.nameText = nameText;
        this.versionText = versionText;
    }

    public abstract void refreshViews();
}
