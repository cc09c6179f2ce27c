/*
 * Fills one rank list row from a CharmingRankItem: the avatar URL and nickname come from the
 * item's card, and the row number comes from its position. setRankItem stores the item and sets
 * bit 0, and d0 sets bit 1. e reads and clears both bits under the lock, derives the three values,
 * and writes them only when either bit was set. p0 routes variable id 49 to setRankItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.rank.CharmingRankItem;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import app.view.TextViewUtils;

public final class RankAnchorItemBinding extends RankItemBinding5 {

    public long mDirtyFlags = -1;

    /**
     * Slots 4 to 12 are found by id; slots 0 to 3 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_rank, 4);
        sViewsWithIds.put(R.id.fl_coin, 5);
        sViewsWithIds.put(R.id.iv_star, 6);
        sViewsWithIds.put(R.id.ll_name, 7);
        sViewsWithIds.put(R.id.ll_anchor_online, 8);
        sViewsWithIds.put(R.id.iv_anchor_online, 9);
        sViewsWithIds.put(R.id.tv_anchor_online, 10);
        sViewsWithIds.put(R.id.tv_charm, 11);
        sViewsWithIds.put(R.id.img_charming, 12);
    }

    public RankAnchorItemBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 13, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed by binding position.
    private RankAnchorItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 5, 7, 9 and 12 are mapped but not passed to the superclass.
        super(bindingComponent, view, (RelativeLayout) bindings[0], (RoundedImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (LinearLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[1]);
        // The tags are cleared on the root and on the three views that e writes.
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.scoreText.setTag(null);
        this.valueText.setTag(null);
        view.setTag(TagKeys.dataBinding, this);

        d0();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        CharmingRankItem rankItem;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once after the flags are cleared. A setRankItem call that arrives later leaves bit
        // 0 set for the next pass.
        rankItem = this.mRankItem;
        String avatarUrl = null;
        String nickName;
        String rankText;

        // Bit 0: rank item changed; bit 1: full invalidation.
        if ((dirtyFlags & 3L) != 0L) {
            VCProto.AnchorVCard card;
            int position;
            // With a null item the row falls back to position 0 and no card, so the rank text
            // reads "0" rather than empty.
            if (rankItem != null) {
                card = rankItem.card;
                position = rankItem.position;
            } else {
                position = 0;
                card = null;
            }

            // A null card leaves avatarUrl and nickName null, and they are still passed on below.
            if (card != null) {
                avatarUrl = card.avatarUrl;
                nickName = card.nickName;
            } else {
                nickName = null;
            }

            // String.valueOf on the int position: position 3 gives "3", and a null item gives "0".
            rankText = String.valueOf(position);
        } else {
            // With neither bit set these nulls are never used, because the write below is skipped.
            nickName = null;
            rankText = null;
        }

        // This uses the same mask as above. After d0 alone the flags are 2, and after setRankItem
        // alone they are 1. Since 2 & 3 and 1 & 3 are both nonzero, all three views are written;
        // flags of 0 skip the writes.
        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.loadCircleImage(this.avatar, avatarUrl);
            TextViewUtils.setTextIfChanged(this.scoreText, nickName);
            TextViewUtils.setTextIfChanged(this.valueText, rankText);
        }

    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        boolean handled = false;
        // Other ids return false and store nothing. A value of another type for 49 throws
        // ClassCastException.
        if (49 == variableId) {
            this.setRankItem((CharmingRankItem) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public final void setRankItem(CharmingRankItem rankItem) {
        // Stored before the bit is set, so the pass that sees bit 0 reads this item.
        this.mRankItem = rankItem;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(49);
        this.o0();
    }
}
