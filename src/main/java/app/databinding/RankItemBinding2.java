/*
 * Binds one rank list entry to its row. setRankItem stores a RankEntry and marks bit 0x1 dirty,
 * and executeBindings reads the entry's user card and order to fill the avatar, the VIP icon's
 * visibility and two text views. The constructor maps twelve slots, with slots 1 to 4 from binding
 * tags and slots 5 to 11 from the ids below. It passes nine of them to the superclass and clears
 * the tags on the five views it writes. invalidateAll sets bit 0x2, and a bind with either bit set
 * rewrites all four view properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.TextViewUtils;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.rank.RankEntry;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RankItemBinding2 extends RankItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_rank, 5);
        sViewsWithIds.put(R.id.fl_icon, 6);
        sViewsWithIds.put(R.id.ll_anchor_online, 7);
        sViewsWithIds.put(R.id.iv_anchor_online, 8);
        sViewsWithIds.put(R.id.tv_anchor_online, 9);
        sViewsWithIds.put(R.id.tv_rich_value, 10);
        sViewsWithIds.put(R.id.img_charming, 11);
    }

    public RankItemBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private RankItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[0]
                , (RoundedImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
        );
        FrameLayout iconFrame = (FrameLayout) bindings[6];
        ImageView charmingImage = (ImageView) bindings[11];
        ImageView anchorOnlineImage = (ImageView) bindings[8];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.levelIconView.setTag(null);
        this.scoreView.setTag(null);
        this.rankView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted; a value that is not a RankEntry throws ClassCastException, while
        // null is passed on and binds empty values.
        if (49 == variableId) {
            setRankItem((RankEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entry is read once into a local, so every value in one bind comes from the same
        // object even if setRankItem runs meanwhile.
        RankEntry rankItem = this.rankItem;
        java.lang.String avatarUrl = null;
        // Zero is View.VISIBLE, so the VIP icon shows unless the card below says the user is not
        // VIP.
        int vipVisibility = 0;
        java.lang.String nickName;
        java.lang.String orderText;

        // Example: with order 3 and a VIP card, the flags are 0x1 after setRankItem, which passes
        // this test; orderText becomes "3" and vipVisibility stays VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                VCProto.UserVCard userCard;
                int order;
                // A null entry falls back to a null card and order 0, so the rank text becomes "0"
                // rather than empty.
                if (rankItem != null) {
                    // read rankItem.userCard
                    userCard = rankItem.userCard;
                    // read rankItem.order
                    order = rankItem.order;
                }
                else {
                    userCard = null;
                    order = 0;
                }

                boolean isVip;
                // A null card leaves the avatar URL and nickname null and treats the user as not
                // VIP.
                if (userCard != null) {
                    // read userCard.isVip
                    isVip = userCard.isVip;
                    // read userCard.avatarUrl
                    avatarUrl = userCard.avatarUrl;
                    // read userCard.nickName
                    nickName = userCard.nickName;
                }
                else {
                    nickName = null;
                    isVip = false;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isVip) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read String.valueOf(rankItem.order)
                orderText = String.valueOf(order);

                // read isVip ? View.VISIBLE : View.GONE
                if (!isVip) {
                    // Example: a card with isVip false gives GONE here, so the icon takes no
                    // space.
                    vipVisibility = View.GONE;
                }
        }
        else {
            // When neither bit 0x1 nor bit 0x2 is set, the writes below are skipped as well, so
            // these nulls never reach the views.
            orderText = null;
            nickName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarView, avatarUrl);
            this.levelIconView.setVisibility(vipVisibility);
            // scoreView receives the nickname and rankView the order text, both through
            // TextViewUtils.setTextIfChanged.
            TextViewUtils.setTextIfChanged(this.scoreView, nickName);
            TextViewUtils.setTextIfChanged(this.rankView, orderText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setRankItem(@Nullable RankEntry rankItem) {
        // The field is written before the dirty bit is set, so the bind that the flag triggers
        // reads this entry or a later one.
        this.rankItem = rankItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
}
