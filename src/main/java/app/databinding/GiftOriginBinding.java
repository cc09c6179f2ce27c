/*
 * Binds a gift row that shows the current user's round avatar, an icon, a progress bar and two
 * texts, driven by a CallEvent (userInfo) and a name string. The setters store the value, set a
 * dirty bit (1 for userInfo, 2 for the name), notify the property id and request a rebind, and d0
 * sets bit 4 for a full refresh. e snapshots and clears the bits under the lock, then updates only
 * the views tied to set bits: the avatar on bit 4, the icon, progress bar and subtitle on 1 or 4,
 * and the title on 2 or 4.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.TextViewUtils;
import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import app.common.AppHelper;

import app.message.CallEvent;
import app.message.TranslateState;

public final class GiftOriginBinding extends ProgressImageBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only ll_origin and iv_gift have entries here; slots 1 to 5 have none yet are still cast
        // to views in the constructor, and slot 0 is the root RelativeLayout.
        sparseIntArray.put(R.id.ll_origin, 6);
        sViewsWithIds.put(R.id.iv_gift, 7);
    }

    public GiftOriginBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private GiftOriginBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RoundedImageView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        this.avatarImage.setTag(null);
        this.frameImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void d0() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void e() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CallEvent callEvent = this.userInfo;
        String str4 = this.nameText;
        int i = 0;
        // Bit 1 or 4 means the CallEvent side needs work; a null userInfo leaves both the icon URL
        // and the translate state null.
        long j2 = j & 5L;
        String str;
        int i2;
        if (j2 != 0L) {
            TranslateState translateState;
            if (callEvent != null) {
                translateState = callEvent.translateState;
                str = callEvent.iconUrl;
            } else {
                str = null;
                translateState = null;
            }
            // TextUtils.isEmpty returns true for null, so empty is true here and the icon and
            // subtitle get visibility 8 (View.GONE).
            boolean empty = TextUtils.isEmpty(null);
            boolean translating = translateState == TranslateState.Translating;
            if (j2 != 0L) {
                j |= empty ? 16L : 8L;
            }
            if ((j & 5L) != 0L) {
                j |= translating ? 64L : 32L;
            }
            int i3 = empty ? 8 : 0;
            // The progress bar shows (0) only while the translate state is Translating; otherwise
            // it gets 8.
            if (!translating) {
                i = 8;
            }
            // Swap: i2 now holds the progress bar visibility and i holds the icon and subtitle
            // visibility.
            i2 = i;
            i = i3;
        } else {
            str = null;
            i2 = 0;
        }
        long j3 = j & 6L;
        // The avatar reloads only on the full-refresh bit from d0, not on userInfo or name
        // changes.
        if ((j & 4L) != 0L) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, AppHelper.getCurrentUserAvatar());
        }
        if ((j & 5L) != 0L) {
            ImageBindingAdapter.loadCircleImage(this.frameImage, str);
            this.frameImage.setVisibility(i);
            this.progressBar.setVisibility(i2);
            TextViewUtils.setTextIfChanged(this.subtitleText, null);
            this.subtitleText.setVisibility(i);
        }
        // Example: setName("Ann") leaves the flags at 2, so only this branch runs and the title
        // becomes Ann; setUserInfo alone sets bit 1 and skips the title.
        if (j3 != 0L) {
            TextViewUtils.setTextIfChanged(this.titleText, str4);
        }
    }

    @Override
    public boolean n0(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean p0(int i, Object obj) {
        boolean z = true;
        // Id 19 routes to setUserInfo and 50 to setName, the same ids those setters pass to
        // notifyPropertyChanged; a value of the wrong type throws ClassCastException, and any
        // other id returns false.
        if (19 == i) {
            setUserInfo((CallEvent) obj);
        } else if (50 != i) {
            z = false;
        } else {
            setName((String) obj);
        }
        return z;
    }

    @Override
    public void setUserInfo(CallEvent callEvent) {
        this.userInfo = callEvent;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setName(String str) {
        this.nameText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
}
