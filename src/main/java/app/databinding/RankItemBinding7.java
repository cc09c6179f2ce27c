/*
 * Binds one charm ranking row to a CharmingRankItem. setRankItem, or setVariable with id 49,
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the card's
 * avatar URL and nick name and pushes them into the avatar and name views. The constructor maps
 * eleven view slots, hands seven of them to the base binding and calls invalidateAll so the first
 * pass fills the row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.rank.CharmingRankItem;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import app.view.TextViewUtils;

/**
 * Binding for one charm ranking row: shows the ranked card's avatar and nick name.
 */
public final class RankItemBinding7 extends RankItemBinding6 {

    /**
     * Maps ids of views without binding expressions to fixed slots 3 to 10, which mapBindings
     * fills by looking the ids up.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.img_head_outline, 3);
        sViewIds.put(R.id.ic_first, 4);
        sViewIds.put(R.id.ly_name, 5);
        sViewIds.put(R.id.iv_star, 6);
        sViewIds.put(R.id.ll_anchor_online, 7);
        sViewIds.put(R.id.iv_anchor_online, 8);
        sViewIds.put(R.id.tv_anchor_online, 9);
        sViewIds.put(R.id.tv_charm, 10);
    }

    public RankItemBinding7(View root, DataBindingComponent bindingComponent) {
        // 11 slots: 0 to 2 are tagged bound views and 3 to 10 are unbound views from sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
    }
    private RankItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: 0 frame, 1 avatar, 6 star, 7
        // online layout, 9 online text, 10 charm text, 2 name text.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.frameView.setTag(null);
        this.avatarView.setTag(null);
        this.valueText.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; 0x1 marks a new rank item, and both fall under
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observable fields are used, so outside changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 49 is the rank item; any other id returns false so the caller knows it
            // does not belong to this layout.
            if (49 == variableId) {
                setRankItem((CharmingRankItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setRankItem(CharmingRankItem RankItem) {
        this.rankItem = RankItem;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x3, so the next pass reloads both the avatar and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so an item set during binding sets a fresh bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtavik.happy.module.api.protocol.nano.VCProto.AnchorVCard rankItemCard = null;
        java.lang.String rankItemCardAvatarUrl = null;
        java.lang.String rankItemCardNickName = null;
            com.galtavik.happy.module.rank.CharmingRankItem rankItem = this.rankItem;

            // For example, after setRankItem the flags are 0x1 and 0x1 & 0x3 = 0x1, while a fresh
            // binding has 0x2 & 0x3 = 0x2; either value runs this block.
            if ((dirtyFlags & 0x3L) != 0) {
                    if (rankItem != null) {
                        // read rankItem.card
                        rankItemCard = rankItem.card;
                    }
                    // A null item or card leaves URL and name null; these are still passed on,
                    // clearing the row.
                    if(rankItemCard != null) {
                        // read rankItem.card.avatarUrl
                        rankItemCardAvatarUrl = rankItemCard.avatarUrl;
                        // read rankItem.card.nickName
                        rankItemCardNickName = rankItemCard.nickName;
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives a null URL when the item or its card is null.
            ImageBindingAdapter.loadCircleImage(this.avatarView, rankItemCardAvatarUrl);
            TextViewUtils.setTextIfChanged(this.valueText, rankItemCardNickName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
