/*
 * Binds the first place of the charm ranking. setRankItem stores a CharmingRankItem in the base
 * class and marks it dirty; executeBindings later copies the item card's avatar, nickname and the
 * item's position into the avatar, title and value views. Seven views come from one mapBindings
 * pass over eight slots. In mDirtyFlags, bit 1 marks a new item and bit 2 a full invalidation, but
 * executeBindings clears both and rebinds everything either way.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.rank.CharmingRankItem;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import app.databinding.RankItemBinding6;
import app.databinding.TagKeys;
import app.view.TextViewUtils;

/**
 * Binding of item_charming_rank_top, the charm ranking's first place: the anchor's avatar, name
 * and place from the rank item (the charms and the star and online marks are set by
 * CharmRankTopView).
 */
public final class ItemCharmingRankTopBinding extends RankItemBinding6 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fl_avatar, 1);
        sViewsWithIds.put(R.id.img_avatar, 2);
        sViewsWithIds.put(R.id.iv_star, 3);
        sViewsWithIds.put(R.id.ll_anchor_online, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_charms, 6);
        sViewsWithIds.put(R.id.tv_rank, 7);
    }

    public ItemCharmingRankTopBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemCharmingRankTopBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 7 go to the base in the same order in which sViewsWithIds lists the ids.
        super(bindingComponent, root, (FrameLayout) bindings[1], (RoundedImageView) bindings[2],
                (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setRankItem(CharmingRankItem rankItem) {
        // The field is written outside the lock and the flag inside it; requestRebind then
        // schedules executeBindings, which reads the field back.
        this.rankItem = rankItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // rankItem is not reachable through setVariable: every id is refused, so callers must use
        // setRankItem.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is a separate bit from setRankItem's 1, so a later setRankItem makes it 3; either
            // way hasPendingBindings sees a non-zero value.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before rankItem is read, so a setRankItem that arrives during the
        // bind sets a fresh bit and leads to another pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        CharmingRankItem item = rankItem;
        // With no item or no card, nothing is written, and the views keep whatever they last
        // showed.
        if (item == null || item.card == null) {
            return;
        }
        ImageBindingAdapter.loadCircleImage(avatarView, item.card.avatarUrl);
        TextViewUtils.setTextIfChanged(titleText, item.card.nickName);
        // The position is turned into decimal text, so a position of 1 becomes "1".
        TextViewUtils.setTextIfChanged(valueText, String.valueOf(item.position));
    }
}
