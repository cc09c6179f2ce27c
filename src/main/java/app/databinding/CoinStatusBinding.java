/*
 * Binding for a coin status card laid out as four numbered steps, each with a coin count text, two
 * tag background views, a tag image and connecting lines. The ids map to slots 1 to 28, slot 0
 * being the CardView root, and the private constructor passes the lines, description text, root
 * card, tag backgrounds and count texts to the ChatContentHolder parent. No variables exist, so
 * the only state is mDirtyFlags, which d0 sets to 1 at construction, Y tests and e resets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class CoinStatusBinding extends ChatContentHolder  {

    /**
     * Slots follow the layout's step order, with each step's views kept together: step 2, for
     * example, spans slots 9 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_status, 1);
        sViewsWithIds.put(R.id.reward_get_coins_desc, 2);
        sViewsWithIds.put(R.id.layout_status_1, 3);
        sViewsWithIds.put(R.id.text_coin_count_1, 4);
        sViewsWithIds.put(R.id.status_tag1_bg_1, 5);
        sViewsWithIds.put(R.id.status_tag1_bg_2, 6);
        sViewsWithIds.put(R.id.image_status_tag_1, 7);
        sViewsWithIds.put(R.id.line_1, 8);
        sViewsWithIds.put(R.id.layout_status_2, 9);
        sViewsWithIds.put(R.id.text_coin_count_2, 10);
        sViewsWithIds.put(R.id.line_1_2, 11);
        sViewsWithIds.put(R.id.status_tag2_bg_1, 12);
        sViewsWithIds.put(R.id.status_tag2_bg_2, 13);
        sViewsWithIds.put(R.id.image_status_tag_2, 14);
        sViewsWithIds.put(R.id.line_2, 15);
        sViewsWithIds.put(R.id.layout_status_3, 16);
        sViewsWithIds.put(R.id.text_coin_count_3, 17);
        sViewsWithIds.put(R.id.line_2_3, 18);
        sViewsWithIds.put(R.id.status_tag3_bg_1, 19);
        sViewsWithIds.put(R.id.status_tag3_bg_2, 20);
        sViewsWithIds.put(R.id.image_status_tag_3, 21);
        sViewsWithIds.put(R.id.line_3, 22);
        sViewsWithIds.put(R.id.layout_status_4, 23);
        sViewsWithIds.put(R.id.text_coin_count_4, 24);
        sViewsWithIds.put(R.id.line_3_4, 25);
        sViewsWithIds.put(R.id.status_tag4_bg_1, 26);
        sViewsWithIds.put(R.id.status_tag4_bg_2, 27);
        sViewsWithIds.put(R.id.image_status_tag_4, 28);
    }
    public long mDirtyFlags = -1L;

    public CoinStatusBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 29 covers slot 0 plus the 28 mapped ids.
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private CoinStatusBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The order here is the parent's parameter order: six line views, the description, the
        // root card, eight tag backgrounds, then the four count texts; the image_status_tag views
        // and the layout_status groups are not passed.
        super(bindingComponent, root
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            );
        // rootLayout is the parent's field holding the card from slot 0; its tag is cleared here.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under TagKeys.dataBinding.
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Returns false for any field change, so none schedules a rebind.
        return false;
    }
}
