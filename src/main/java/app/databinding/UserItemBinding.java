/*
 * Abstract holder for a user list row with eleven views, from the root FrameLayout and rounded
 * photo to name, status, time, location and jid texts. It also holds a ChatUserState model and a
 * User field, with abstract setters for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.user.ChatUserState;

import co.weldania.core.dao.User;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class UserItemBinding extends ViewDataBinding {
    public final ImageView onlineIconView;
    public final ImageView badgeView;

    public final TextView jidView;

    public final LinearLayout infoLayout;

    public final LinearLayout countryLayout;

    public final TextView timeView;

    public final RoundedImageView photoView;

    public final TextView locationView;
    public final TextView statusView;

    public final FrameLayout rootLayout;

    public final TextView nameView;
    public ChatUserState model;
    public User user;

    /**
     * Parameter order is root, online icon, badge, jid, info layout, country layout, time, status,
     * location, photo, name. With five TextViews and two each of ImageView and LinearLayout, a
     * swap compiles yet wires the wrong view, so keep this order when the layout changes.
     */
    public UserItemBinding(Object obj, View view, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4, RoundedImageView roundedImageView, TextView textView5) {
        super(0, view, obj);
        this.rootLayout = frameLayout;
        this.onlineIconView = imageView;
        this.badgeView = imageView2;
        this.jidView = textView;
        this.infoLayout = linearLayout;
        this.countryLayout = linearLayout2;
        this.timeView = textView2;
        this.statusView = textView3;
        this.locationView = textView4;
        this.photoView = roundedImageView;
        this.nameView = textView5;
    }


    public abstract void setModel(ChatUserState chatUserState);

    public abstract void setUser(User user);
}
