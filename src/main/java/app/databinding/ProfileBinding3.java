/*
 * Keeps final references to the seven views of one locked-video layout, set once by the
 * constructor; the two containers let callers show, hide or click the coin offer and the VIP offer
 * each as a whole.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the locked anchor video's layout (layout_anchor_video_locked, ShopItemBinding): the
 * anchor's image behind the lock, the texts, and the buy-with-coins and subscribe-VIP buttons.
 * Written from its subclass and from AvatarBitmapTarget, which sets the anchor's image.
 */
public abstract class ProfileBinding3 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final RelativeLayout buyLayout;
    public final LinearLayout subscribeVipLayout;
    public final TextView subText;
    public final TextView text;
    public final TextView coinsText;
    /**
     * coinsText and vipText are held apart from buyLayout and subscribeVipLayout, so changing a
     * label leaves the containers' visibility and click handling untouched.
     */
    public final TextView vipText;

    public ProfileBinding3(Object bindingComponent, View root, ImageView avatarImage, RelativeLayout buyLayout,
            LinearLayout subscribeVipLayout, TextView subText, TextView text, TextView coinsText,
            TextView vipText) {
        super(0, root, bindingComponent);
        // Fields take the constructor's parameters in order, so a subclass must pass the views in
        // exactly this order; swapping two TextViews still compiles but binds the wrong text.
        this.avatarImage = avatarImage;
        this.buyLayout = buyLayout;
        this.subscribeVipLayout = subscribeVipLayout;
        this.subText = subText;
        this.text = text;
        this.coinsText = coinsText;
        this.vipText = vipText;
    }
}
