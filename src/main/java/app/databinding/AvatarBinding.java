/*
 * Abstract base binding holding one RoundedImageView as avatarView, passing 0, the root view and
 * the component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarBinding extends ViewDataBinding
{
    public final RoundedImageView avatarView;
    
    public AvatarBinding(final Object component, final View view, final RoundedImageView avatarView) {
        super(0, view, component);
        this.avatarView = avatarView;
    }
}
