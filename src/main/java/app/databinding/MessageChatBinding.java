/*
 * Abstract holder for a chat layout's views: header, message list, footer, gift and emoji panels,
 * an input bar and several layouts, image and text views, all exposed as public final fields. A
 * concrete subclass locates them and passes them to the constructor, which stores each one once.
 * The class itself binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.chat.footer.MessageChatUserFooter;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.HollowLayout;

public abstract class MessageChatBinding extends ViewDataBinding {

    public final MessageChatUserFooter footer;
    public final MessageGiftsView giftsView;
    public final MessageChatHeader header;
    public final EmojisView emojisView;
    public final RelativeLayout relativeLayout;
    public final TextView titleView;
    public final LinearLayout linearLayout;
    public final FloatLayout floatLayout;
    public final LinearLayout bottomLayout;
    public final FrameLayout frameLayout;
    public final TextView hintView;
    public final HollowLayout hollowLayout;
    /**
     * Holds a LinearTextBinding rather than a view; it is the only field in this class whose type
     * is a binding.
     */
    public final LinearTextBinding inputBar;
    public final ImageView imageView;
    public final TextView counterView;
    public final FrameLayout frameLayoutTwo;
    public final MessageChatRecycleView recycleView;
    public final FrameLayout frameLayoutThree;
    public final ImageView imageViewTwo;

    /**
     * Arguments map by name onto fields, and several share a type: three FrameLayouts, three
     * TextViews, two ImageViews and two LinearLayouts. A swap among those compiles and wires the
     * wrong view.
     */
    public MessageChatBinding(Object _bindingComponent, View _root, MessageChatUserFooter footer, MessageGiftsView giftsView, MessageChatHeader header, EmojisView emojisView, RelativeLayout relativeLayout,
                                 TextView titleView, LinearLayout linearLayout, FloatLayout floatLayout, LinearLayout bottomLayout, FrameLayout frameLayout, TextView hintView, HollowLayout hollowLayout, LinearTextBinding inputBar,
                                 ImageView imageView, TextView counterView, FrameLayout frameLayoutTwo, MessageChatRecycleView recycleView, FrameLayout frameLayoutThree,
                                 ImageView imageViewTwo) {
        // Passes 1 to super, where the other abstract holders in this package pass 0.
        super(1, _root, _bindingComponent);
        this.footer = footer;
        this.giftsView = giftsView;
        this.header = header;
        this.emojisView = emojisView;
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
        this.linearLayout = linearLayout;
        this.floatLayout = floatLayout;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.hintView = hintView;
        this.hollowLayout = hollowLayout;
        this.inputBar = inputBar;
        this.imageView = imageView;
        this.counterView = counterView;
        this.frameLayoutTwo = frameLayoutTwo;
        this.recycleView = recycleView;
        this.frameLayoutThree = frameLayoutThree;
        this.imageViewTwo = imageViewTwo;
    }

}
