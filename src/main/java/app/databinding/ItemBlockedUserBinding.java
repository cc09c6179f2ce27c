/*
 * Binds a blocked-user row: the row's frame, avatar, name and subtitle views are mapped into slots
 * and handed to the base class. setUser or setVariable stores a user, sets the dirty bit and
 * requests a rebind; executeBindings clears the bit and then writes name, country code and avatar
 * from the stored user. A null user empties both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

import image.ImageLoader;

/**
 * Binding of a row of the blocked list (item_blocked_user): the user's avatar and name, and the
 * country as the subtitle.
 */
public final class ItemBlockedUserBinding extends UserAvatarBinding {

    /**
     * Slot 0 is the root frame and slots 1 to 3 are avatar, name and subtitle, matching the casts
     * in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
    }

    /**
     * Starts with all bits set so the row counts as pending before its first pass.
     */
    public long dirtyFlags = -1L;

    public ItemBlockedUserBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: root frame plus the three mapped views.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemBlockedUserBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (RoundedImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        // container is the slot 0 frame already stored by the base constructor, so it is usable
        // here.
        container.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setUser(User user) {
        // The user is stored before the flag is raised, so a pass triggered by the flag reads the
        // new user.
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before reading the user; a setUser that arrives during the pass sets
        // the bit again and causes another pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        User user = this.user;
        // Both texts become null for a null user, so a reused row shows no stale name or country.
        nameView.setText(user == null ? null : user.getName());
        subtitleView.setText(user == null ? null : user.getCountryCode());
        if (user != null) {
            // Avatar loading needs a user, so it only runs for a non-null one.
            ImageLoader.loadAvatar(avatarView, user.getAvatarURL());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any User is accepted whatever the variable id; any other type returns false and is
        // ignored.
        if (variable instanceof User) {
            setUser((User) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
