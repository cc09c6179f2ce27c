/*
 * Binds one user row from a VCProto.UserVCard: the avatar URL goes to
 * ImageBindingAdapter.loadConversationIcon for avatarView, the lately recharged gems count becomes
 * the text of gemsText, and the nick name is written into genderText. The card arrives through
 * setUserCard or setVariable id 49, which marks bit 0x1, and invalidateAll marks 0x2. Either bit
 * makes executeBindings refresh all three views together. Two of the bound views are declared here
 * rather than in CountryItemBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserCountryItemBinding extends CountryItemBase  {

    /**
     * Slots 4 to 8 come from these ids, and slots 1 to 3 are tagged views that receive data; slot
     * 5 is mapped but not passed on.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.vip_logo, 4);
        viewIds.put(R.id.ll_country, 5);
        viewIds.put(R.id.iv_country, 6);
        viewIds.put(R.id.tv_country, 7);
        viewIds.put(R.id.tv_time, 8);
    }
    // views
    public final RoundedImageView avatarView;
    public final TextView gemsText;

    public UserCountryItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private UserCountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            );
        this.mboundView0.setTag(null);
        // Assigned only after the super call, because Java requires the base constructor to run
        // first; the tag is then cleared as for the other bound views.
        this.avatarView = (RoundedImageView) bindings[1];
        this.avatarView.setTag(null);
        this.gemsText = (TextView) bindings[3];
        this.gemsText.setTag(null);
        this.genderText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the card changed and 0x2 means a full invalidation; -1 keeps
     * hasPendingBindings true before the first bind.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setUserCard((VCProto.UserVCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUserCard(VCProto.UserVCard userCard) {
        this.mUserCard = userCard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VCProto.UserVCard userCard = this.mUserCard;
        String userCardNickName = null;
        String stringValueOfUserCardLatelyRechargedGems = null;
        String userCardAvatarUrl = null;

        // A null card leaves all three values at their defaults: the gems count 0 becomes "0", and
        // the URL and name stay null; a card with latelyRechargedGems 250 yields the text "250".
        if ((dirtyFlags & 0x3L) != 0) {
            int userCardLatelyRechargedGems = 0;
            if (userCard != null) {
                userCardLatelyRechargedGems = userCard.latelyRechargedGems;
                userCardNickName = userCard.nickName;
                userCardAvatarUrl = userCard.avatarUrl;
            }
            stringValueOfUserCardLatelyRechargedGems = String.valueOf(userCardLatelyRechargedGems);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are refreshed together under the same mask, whichever bit caused the
            // bind.
            ImageBindingAdapter.loadConversationIcon(this.avatarView, userCardAvatarUrl);
            TextViewBindingAdapter.setText(this.gemsText, stringValueOfUserCardLatelyRechargedGems);
            TextViewBindingAdapter.setText(this.genderText, userCardNickName);
        }
    }

}
