/*
 * Holds two image views handed in by a subclass constructor, plus a public name value that each
 * concrete subclass sets through its own setName.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarNameBinding extends ViewDataBinding {

    public final ImageView leftImageView;
    public final ImageView rightImageView;

    public String name;

    public AvatarNameBinding(Object bindingComponent, View view, ImageView leftImageView, ImageView rightImageView) {
        super(0x0, view, bindingComponent);

        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
    }

    /**
     * This class never writes name, so it keeps its default null unless subclass code assigns it.
     */
    public abstract void setName(String name);

}
