/*
 * Binds an AnchorItem view model to a grid item layout. It reads the country name, the anchor's
 * video chat price, and the vcard's avatar and nickname, then writes them into inherited views.
 * setViewModel and invalidateAll record dirty bits under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits, and when either of the two low bits is set it
 * rewrites every bound view in one pass. Fields inside the view model are not observed, so a
 * changed AnchorItem is shown again only after setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.TagKeys;
import app.view.TextViewUtils;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageViewBindingAdapter;
import com.galtavik.happy.support.mvvm.utility.ImageSize;
import com.makeramen.roundedimageview.RoundedImageView;
import match.AnchorItem;

public final class AnchorItemBinding extends ProfileItemBinding  {

    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slots 1 to 5 are absent
     * here and come from the tags the layout puts on bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full refresh. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_star, 6);
        sViewsWithIds.put(R.id.anchor_country_img, 7);
        sViewsWithIds.put(R.id.anchor_video, 8);
        sViewsWithIds.put(R.id.ll_anchor_online, 9);
        sViewsWithIds.put(R.id.iv_anchor_online, 10);
        sViewsWithIds.put(R.id.tv_anchor_online, 11);
    }
    public AnchorItemBinding(View view, DataBindingComponent component) {
        // Twelve slots cover the highest index, 11. Slot 0 is the root ConstraintLayout.
        this(view, component, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds));
    }

    private AnchorItemBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (TextView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        TextView nameView = (TextView) bindings[3];
        AppCompatImageView countryImage = (AppCompatImageView) bindings[7];
        RoundedImageView avatarView = (RoundedImageView) bindings[1];
        TextView coinsView = (TextView) bindings[2];
        AppCompatImageView videoImage = (AppCompatImageView) bindings[8];
        ImageView onlineImage = (ImageView) bindings[10];
        // The argument order follows the ProfileItemBinding constructor. Several TextViews sit
        // next to each other, so a swap would compile silently.
        // Clears the binding tags on the views this class writes to, so the tags are not read as
        // unbound views later.
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.coinsText.setTag(null);
        this.onlineText.setTag(null);
        this.lastTimeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under TagKeys.dataBinding, so it can be fetched from the
        // view later.
        view.setTag(TagKeys.dataBinding, this);
        // Runs last, after every view field is assigned, so the first scheduled bind never meets
        // an unset view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. 0x2 alone is enough because
                // executeBindings tests both low bits with the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A setViewModel call that lands after
            // this sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot swap the model halfway
        // through this pass.
        AnchorItem viewModel = this.viewModel;
        int anchorInfoVideoChatPrice = 0;
        VCProto.AnchorInfo viewModelAnchorInfo = null;
        VCProto.VCard anchorInfoVcard = null;
        String majorityAnchorItemCountryName = null;
        String vcardNickName = null;
        String vcardAvatarUrl = null;
        int anchorItemAnchorInfoVideoChatPrice0OnlineTextAndroidStringFree = 0;
        String vcardNickNameOnlineTextAndroidStringUnitCoinLoverJavaLangStringAnchorInfoVideoChatPriceJavaLangIntegerJavaLangStringOnlineTextAndroidStringFreeOnlineTextAndroidStringUnitCoin = null;
        boolean viewModelAnchorInfoVideoChatPrice0 = false;
        // 0x3 covers both the model-replaced bit and the full-refresh bit, so either cause
        // recomputes every value.
        long dirtyFlags6 = dirtyFlags & 0x3L;
        if (dirtyFlags6 != 0) {



            // Each link of the chain viewModel, anchorInfo, vcard is null-checked. A missing link
            // leaves the later values at their defaults of null and 0.
            if (viewModel != null) {
                // read viewModel.countryName
                majorityAnchorItemCountryName = viewModel.countryName;
                // read viewModel.anchorInfo
                viewModelAnchorInfo = viewModel.anchorInfo;
            }
            if (viewModelAnchorInfo != null) {
                // read anchorInfo.videoChatPrice
                anchorInfoVideoChatPrice = viewModelAnchorInfo.videoChatPrice;
                // read anchorInfo.vcard
                anchorInfoVcard = viewModelAnchorInfo.vcard;
            }
            if (anchorInfoVcard != null) {
                // read anchorInfo.vcard.avatarUrl
                vcardAvatarUrl = anchorInfoVcard.avatarUrl;
                // read anchorInfo.vcard.nickName
                vcardNickName = anchorInfoVcard.nickName;
            }


            // read anchorInfo.videoChatPrice == 0
            viewModelAnchorInfoVideoChatPrice0 = anchorInfoVideoChatPrice == 0;
            if (dirtyFlags6 != 0) {
                if(viewModelAnchorInfoVideoChatPrice0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // 8 is View.GONE: hidden when the video chat is free
            anchorItemAnchorInfoVideoChatPrice0OnlineTextAndroidStringFree = viewModelAnchorInfoVideoChatPrice0 ? 8 : 0;
            // With a price of 0, which includes a null viewModel or anchorInfo, onlineText gets
            // the free string and lastTimeText is hidden. With a price of 30, onlineText gets "30"
            // and visibility is 0, so lastTimeText shows.
            vcardNickNameOnlineTextAndroidStringUnitCoinLoverJavaLangStringAnchorInfoVideoChatPriceJavaLangIntegerJavaLangStringOnlineTextAndroidStringFreeOnlineTextAndroidStringUnitCoin = viewModelAnchorInfoVideoChatPrice0 ? onlineText.getResources().getString(R.string.free) : String.valueOf(anchorInfoVideoChatPrice);
        }
        // Repeats the 0x3 test. All views are written together, so a model swap rewrites
        // everything, not just the values that differ.
        if ((dirtyFlags & 0x3L) != 0) {

            // The country name goes into nameText and, two lines below, the nickname into
            // coinsText. A null value is passed through as it is.
            TextViewUtils.setTextIfChanged(this.nameText, majorityAnchorItemCountryName);
            RoundedImageView avatarImage = this.avatarImage;
            // The placeholder drawable is resolved from the avatar view's own context. The minimum
            // size is the dp_110 dimension in pixels, truncated to int. vcardAvatarUrl is null
            // when the vcard is missing.
            ImageViewBindingAdapter.loadImage(avatarImage, vcardAvatarUrl, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.match_item_default_bg), null, ImageSize.createAtLeastSize((int) this.avatarImage.getResources().getDimension(R.dimen.dp_110)), null, null, null, null);
            TextViewUtils.setTextIfChanged(this.coinsText, vcardNickName);
            TextViewUtils.setTextIfChanged(this.onlineText, vcardNickNameOnlineTextAndroidStringUnitCoinLoverJavaLangStringAnchorInfoVideoChatPriceJavaLangIntegerJavaLangStringOnlineTextAndroidStringFreeOnlineTextAndroidStringUnitCoin);
            // Receives only 8 or 0, as computed above.
            this.lastTimeText.setVisibility(anchorItemAnchorInfoVideoChatPrice0OnlineTextAndroidStringFree);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, so a change reported by an observed object never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 43 is accepted. The cast throws ClassCastException if the value is not an
        // AnchorItem.
        if (43 == variableId) {
            setViewModel((AnchorItem) variable);
        }
        else {
            // Any other id returns false, so the caller learns this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AnchorItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled executeBindings is sure to see
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding. The views themselves are
        // refreshed later by the scheduled pass.
        notifyPropertyChanged(43);
        requestRebind();
    }

}
