/*
 * Holds the views of one follow-list row for other code to fill. mapBindings finds the five views
 * with ids plus the root in six slots, and the constructor keeps them in public final fields. The
 * class binds nothing itself, so it keeps no dirty state.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

/**
 * Binding of item_follow, one row of the follow list (FollowItemHolder sets its views): the
 * row, the user's avatar and name, the pinned mark, the time and the place mark.
 */
public final class ItemFollowBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.top_tag, 3);
        sViewsWithIds.put(R.id.tv_timestamp, 4);
        sViewsWithIds.put(R.id.position_text, 5);
    }

    /**
     * itemLayout is slot 0, which is the root view itself.
     */
    public final View itemLayout;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final View topTag;
    public final TextView tvTimestamp;
    public final TextView positionText;

    public ItemFollowBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemFollowBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (View) bindings[0];
        this.ivAvatar = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.topTag = (View) bindings[3];
        this.tvTimestamp = (TextView) bindings[4];
        this.positionText = (TextView) bindings[5];
        // Because slot 0 is the root, this clears the root's plain tag; the binding is then stored
        // under TagKeys.dataBinding.
        itemLayout.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // This is never pending because the row has no variables or expressions, so
        // executeBindings has nothing to do.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
