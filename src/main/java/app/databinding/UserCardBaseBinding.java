/*
 * Abstract base that keeps a user card's container, avatar, badge and three TextViews in final
 * fields, plus a VCProto.UserVCard whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public abstract class UserCardBaseBinding extends ViewDataBinding {
        public final FrameLayout container;
        public final ImageView avatar;
        public final ImageView badge;
        public final TextView ageText;
        public final TextView genderText;
        public final TextView nameText;
        public VCProto.UserVCard userCard;

    /**
     * Parameter order differs from field order: nameText comes before ageText and genderText, and
     * badge comes last, so callers must pass the views in this order.
     */
    public UserCardBaseBinding(Object _bindingComponent, View _root, FrameLayout container, ImageView avatar, TextView nameText, TextView ageText, TextView genderText, ImageView badge) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
        this.ageText = ageText;
        this.genderText = genderText;
        this.badge = badge;
    }

    public abstract void setUserCard(VCProto.UserVCard userCard);
}
