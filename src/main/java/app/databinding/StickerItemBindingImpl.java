/*
 * Binds one material item cell whose five tagged views (container, thumbnail, two badges and a
 * progress bar) are driven by six inherited variables, each with its own dirty bit. Setters and
 * setVariable OR a bit into dirtyFlags and request a rebind. executeBindings copies the bits,
 * derives a background, thumbnail alpha and URL, a badge image and three visibilities, then writes
 * only the views whose inputs changed. Branch bits above 64 are ORed into the local copy only and
 * never stored back.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageViewBindingAdapter;
import com.galtavik.happy.support.mvvm.utility.ImageHelper;
import com.galtavik.happy.support.mvvm.utility.ImageSize;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class StickerItemBindingImpl extends MaterialItemBinding {
    /**
     * These five view fields are filled from the mapped slots in the private constructor rather
     * than passed to the base class.
     */
    public final FrameLayout container;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView badge;
    public final AppCompatImageView vipBadge;
    public final ProgressBar progress;
    public long dirtyFlags;

    public StickerItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots and no id map: slots 0 to 4 are the container, thumbnail, badge, vip badge
        // and progress bar, in that order.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, null));
    }

    private StickerItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        // Replaced by 64 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.thumbnail = (AppCompatImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.badge = (AppCompatImageView) bindings[2];
        this.badge.setTag(null);
        this.vipBadge = (AppCompatImageView) bindings[3];
        this.vipBadge.setTag(null);
        this.progress = (ProgressBar) bindings[4];
        this.progress.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask executeBindings tests, so this refreshes every view.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so every value derived in this pass comes from
        // the same snapshot.
        boolean paramSelected = this.selected;
        boolean paramVip = this.premium;
        boolean paramNew = this.newItem;
        boolean paramHot = this.hot;
        VCProto.Material paramMaterial = this.material;
        boolean paramPremium = this.locked;
        // Bits 0x1-0x20 mark changed variables, 0x40 marks a full rebind.
        long selectedDirty = dirtyFlags & 65L;
        Drawable backgroundDrawable;
        if (selectedDirty != 0) {
            if (selectedDirty != 0) {
                dirtyFlags |= paramSelected ? 1048576L : 524288L;
            }
            Context context;
            int backgroundRes;
            // Example: selected true gives the container filter_item_selected_bg; selected false
            // gives transparent_bg.
            if (paramSelected) {
                context = this.container.getContext();
                backgroundRes = R.drawable.filter_item_selected_bg;
            } else {
                context = this.container.getContext();
                backgroundRes = R.drawable.transparent_bg;
            }
            backgroundDrawable = AppCompatResources.getDrawable(context, backgroundRes);
        } else {
            backgroundDrawable = null;
        }
        float thumbnailAlpha;
        if ((dirtyFlags & 66L) != 0) {
            if ((dirtyFlags & 66L) != 0) {
                if (paramVip) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 131072L) != 0) {
                if (paramVip) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 2097152L) != 0) {
                if (paramVip) {
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
            // Premium items draw the thumbnail at half alpha (0.5); all others are fully opaque
            // (1.0).
            thumbnailAlpha = paramVip ? 0.5F : 1.0F;
        } else {
            thumbnailAlpha = 0.0F;
        }
        // When newItem or premium changed (mask 70), bits 131072 and 2097152 are set only for
        // items that are not new. The visibility block below reads exactly those bits.
        if ((dirtyFlags & 70L) != 0 && (dirtyFlags & 70L) != 0) {
            if (paramNew) {
                dirtyFlags |= 262144;
                dirtyFlags |= 4194304;
            } else {
                dirtyFlags |= 131072;
                dirtyFlags |= 2097152;
            }
        }

        int vipBadgeImage;
        if ((dirtyFlags & 72L) != 0) {
            if ((dirtyFlags & 72L) != 0) {
                if (paramHot) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 2048L) != 0) {
                if (paramHot) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            // hot picks ic_sticker_vip, otherwise lable_sound. The image is written only when mask
            // 72 (hot or a full rebind) is dirty.
            vipBadgeImage = paramHot ? R.drawable.ic_sticker_vip : R.drawable.lable_sound;
        } else {
            vipBadgeImage = 0;
        }

        // Stays null when material is null or when neither its bit nor bit 64 is set.
        String thumbUrl = (dirtyFlags & 80L) != 0 && paramMaterial != null ? paramMaterial.thumbUrl : null;
        // When hot or locked changed, bit 4096 marks a locked item and 2048 an unlocked one. The
        // vip badge visibility below depends on which of the two is set.
        if ((dirtyFlags & 104L) != 0 && (dirtyFlags & 104L) != 0) {
            if (paramPremium) {
                dirtyFlags |= 4096;
            } else {
                dirtyFlags |= 2048;
            }
        }

        int premiumBadgeVisibility;
        int premiumProgressVisibility;
        // Example for a non-new item: premium true gives badge GONE (8) and progress VISIBLE (0);
        // premium false gives badge VISIBLE and progress GONE.
        if ((dirtyFlags & 2228224L) != 0) {
            if ((dirtyFlags & 66L) != 0) {
                if (paramVip) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 131072L) != 0) {
                if (paramVip) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 2097152L) != 0) {
                if (paramVip) {
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
            premiumBadgeVisibility = (dirtyFlags & 131072L) != 0 && paramVip ? 8 : 0;
            premiumProgressVisibility = (dirtyFlags & 2097152L) != 0 && !paramVip ? 8 : 0;
        } else {
            premiumProgressVisibility = 0;
            premiumBadgeVisibility = 0;
        }

        int vipBadgeVisibility;
        // Only unlocked items reach here, and the vip badge is hidden (8) unless hot is true.
        if ((dirtyFlags & 2048L) != 0) {
            if ((dirtyFlags & 72L) != 0) {
                if (paramHot) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 2048L) != 0) {
                if (paramHot) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if (!paramHot) {
                vipBadgeVisibility = 8;
            } else {
                vipBadgeVisibility = 0;
            }
        } else {
            vipBadgeVisibility = 0;
        }
        long vipBadgeDirty = dirtyFlags & 104L;
        // A locked item always shows the vip badge (0) whatever hot is. So locked false with hot
        // false gives GONE, and locked true gives VISIBLE.
        if (vipBadgeDirty == 0 || paramPremium) {
            vipBadgeVisibility = 0;
        }
        long badgeDirty = dirtyFlags & 70L;
        int progressVisibility;
        int badgeVisibility;
        if (badgeDirty != 0) {
            // A new item hides both the badge and the progress bar (8), overriding the
            // premium-derived values.
            progressVisibility = paramNew ? 8 : premiumProgressVisibility;
            badgeVisibility = paramNew ? 8 : premiumBadgeVisibility;
        } else {
            badgeVisibility = 0;
            progressVisibility = 0;
        }
        // Each view write is guarded by the same mask used to compute its value, so views whose
        // inputs did not change are left untouched.
        if ((65L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.container, backgroundDrawable);
        }
        if ((dirtyFlags & 66L) != 0 && ViewDataBinding.n >= 11) {
            this.thumbnail.setAlpha(thumbnailAlpha);
        }
        if ((dirtyFlags & 80L) != 0) {
            AppCompatImageView thumbnail = this.thumbnail;
            // Loads thumbUrl with ic_sticker_placeholder and a minimum size taken from
            // ImageHelper.getFilterItemSize().
            ImageViewBindingAdapter.loadImage(thumbnail, thumbUrl, AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.ic_sticker_placeholder), null, ImageSize.createAtLeastSize(ImageHelper.getFilterItemSize()), null, null, null, null);
        }
        if (badgeDirty != 0) {
            this.badge.setVisibility(badgeVisibility);
            this.progress.setVisibility(progressVisibility);
        }
        if (vipBadgeDirty != 0) {
            this.vipBadge.setVisibility(vipBadgeVisibility);
        }
        if ((dirtyFlags & 72L) != 0) {
            ImageViewBindingAdapter.setIamge(this.vipBadge, vipBadgeImage);
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Each known variable id is routed to a setter. Id 45 stores material inline and sets bit
        // 16, and any unknown id returns false. Boolean ids unbox their argument, so passing null
        // throws NullPointerException.
        if (35 == variableId) {
            setHot((Boolean) variable);
        } else if (30 == variableId) {
            setNewItem((Boolean) variable);
        } else if (22 == variableId) {
            setSelected((Boolean) variable);
        } else if (52 == variableId) {
            setLocked((Boolean) variable);
        } else if (45 == variableId) {
            this.material = (VCProto.Material) variable;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(45);
            requestRebind();
        } else if (24 != variableId) {
            handled = false;
        } else {
            setPremium((Boolean) variable);
        }
        return handled;
    }

    @Override
    public final void setSelected(boolean Selected) {
        this.newItem = Selected;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setPremium(boolean Premium) {
        this.locked = Premium;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setNewItem(boolean NewItem) {
        this.premium = NewItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setHot(boolean Hot) {
        this.selected = Hot;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setLocked(boolean Locked) {
        this.hot = Locked;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
}
