/*
 * Abstract base binding holding a container, a RoundedImageView avatar, name and subtitle
 * TextViews, and a User variable that subclasses fill through setUser.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class UserAvatarBinding extends ViewDataBinding
{
    public final RoundedImageView avatarView;
    public final FrameLayout container;
    public final TextView nameView;
    public final TextView subtitleView;
    /**
     * Not assigned in this class, so it starts null.
     */
    public User user;
    
    public UserAvatarBinding(final Object component, final View view, final FrameLayout container, final RoundedImageView avatarView, final TextView nameView, final TextView subtitleView) {
        // Passes 0, the root and the component to ViewDataBinding.
        super(0, view, component);
        this.container = container;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }
    
    public abstract void setUser(final User user);
}
