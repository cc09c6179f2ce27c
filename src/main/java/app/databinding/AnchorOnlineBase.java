/*
 * An abstract data-binding base that stores a row's views in final fields, set once by its
 * subclass. The row's adapter code fills them; there is no logic here and no null check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding of a paying user's row (item_recent_pay_user): avatar, VIP badge, online state,
 * coins and name.
 */
public abstract class AnchorOnlineBase extends ViewDataBinding {
    public final RoundedImageView iconView;
    public final ImageView vipIcon;
    /**
     * The container of the online state; onlineText is a separate field, so hiding one does not
     * hide the other unless the layout nests them.
     */
    public final LinearLayout onlineLayout;
    public final TextView onlineText;
    public final TextView coinsText;
    public final TextView nameText;

    /**
     * Three TextViews come last (onlineText, coinsText, nameText). Passing them in another order
     * compiles but shows, for example, coins where the name belongs.
     */
    public AnchorOnlineBase(Object bindingComponent, View root, RoundedImageView iconView, ImageView vipIcon,
            LinearLayout onlineLayout, TextView onlineText, TextView coinsText, TextView nameText) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.vipIcon = vipIcon;
        this.onlineLayout = onlineLayout;
        this.onlineText = onlineText;
        this.coinsText = coinsText;
        this.nameText = nameText;
    }
}
