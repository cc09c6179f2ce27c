/*
 * Holds the views of a user detail page, among them a video view, banner, chat bar, countdown,
 * gifts view, two shimmer layouts, a scroll view, a toolbar and many text views, plus the
 * UserProfile and ChatViewModel variables. The constructor keeps each view it is given. It then
 * points four extra fields at views it already holds, so statusLayout, priceLayout, talentLayout
 * and priceText are second names for existing objects rather than separate views. Only setUser is
 * left abstract for subclasses; this class declares no setter for mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.ui.widgets.BannerLayout;
import com.galtavik.happy.ui.widgets.ChatBarView;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.DetailGiftsView;
import com.galtavik.happy.ui.widgets.DetailToolbar;
import com.galtavik.happy.ui.widgets.DetailVideoView;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.ui.widgets.ObservableScrollView;
import io.supercharge.shimmerlayout.ShimmerLayout;
import com.galtavik.happy.ui.widgets.UserItemView;

public abstract class DetailPageBinding extends ViewDataBinding {

    // views
    public final DetailVideoView videoView;
    public final BannerLayout banner;
    public final ChatBarView chatBar;
    public final CountDownView countDown;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final DetailGiftsView giftsView;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final HollowLayout hollowLayout;
    public final ImageView imageAvatar;
    public final ShimmerLayout shimmerTop;
    public final ImageView imageBg;
    public final ImageView imageMask;
    public final ImageView imageLogo;
    public final ShimmerLayout shimmerBottom;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final LinearLayout thirdLinearLayout;
    public final ObservableScrollView scrollView;
    public final FrameLayout frameMain;
    public final DetailToolbar toolbar;
    public final View divider;
    public final TextView nameText;
    public final TextView countryText;
    public final TextView awaitingText;
    public final TextView connectingText;
    public final TextView blurText;
    public final TextView talentText;
    public final TextView talentTitleText;
    public final TextView actionText;
    public final TextView connectingBlurText;
    public final TextView descText;
    public final UserItemView userItem;
    /** The anchor page's rows under the names it reads: ll_anchor_online, ll_price, ll_talent, tv_become_prime_price. */
    public final LinearLayout statusLayout;
    /**
     * Set in the constructor to the same object as secondLinearLayout, so any change made through
     * either field reaches one view.
     */
    public final LinearLayout priceLayout;
    public final LinearLayout talentLayout;
    /**
     * The same TextView as awaitingText: text set through one field shows through the other.
     */
    public final TextView priceText;
    // variables
    public UserProfile mUser;
    /**
     * This class declares no setter for this field, unlike mUser.
     */
    public chat.ChatViewModel mViewModel;

    public DetailPageBinding(Object _bindingComponent, View root_
, DetailVideoView videoView, BannerLayout banner, ChatBarView chatBar, CountDownView countDown, ConstraintLayout topLayout, ConstraintLayout bottomLayout, DetailGiftsView giftsView, FrameLayout frameTop, FrameLayout frameBottom, HollowLayout hollowLayout, ImageView imageAvatar, ShimmerLayout shimmerTop, ImageView imageBg, ImageView imageMask, ImageView imageLogo, ShimmerLayout shimmerBottom, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, ObservableScrollView scrollView, FrameLayout frameMain, DetailToolbar toolbar, View divider, TextView nameText, TextView countryText, TextView awaitingText, TextView connectingText, TextView blurText, TextView talentText, TextView talentTitleText, TextView actionText, TextView connectingBlurText, TextView descText, UserItemView userItem) {
        // The base constructor receives 1, the root view and the component before any field here
        // is assigned.
        super(1, root_, _bindingComponent);
        this.videoView = videoView;
        this.banner = banner;
        this.chatBar = chatBar;
        this.countDown = countDown;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.giftsView = giftsView;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.hollowLayout = hollowLayout;
        this.imageAvatar = imageAvatar;
        this.shimmerTop = shimmerTop;
        this.imageBg = imageBg;
        this.imageMask = imageMask;
        this.imageLogo = imageLogo;
        this.shimmerBottom = shimmerBottom;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.scrollView = scrollView;
        this.frameMain = frameMain;
        this.toolbar = toolbar;
        this.divider = divider;
        this.nameText = nameText;
        this.countryText = countryText;
        this.awaitingText = awaitingText;
        this.connectingText = connectingText;
        this.blurText = blurText;
        this.talentText = talentText;
        this.talentTitleText = talentTitleText;
        this.actionText = actionText;
        this.connectingBlurText = connectingBlurText;
        this.descText = descText;
        this.userItem = userItem;
        // Each alias reads the constructor parameter, not the field, so it names the same view
        // whatever the order of these lines; for example, passing view A as firstLinearLayout
        // makes both firstLinearLayout and statusLayout refer to A.
        this.statusLayout = firstLinearLayout;
        this.priceLayout = secondLinearLayout;
        this.talentLayout = thirdLinearLayout;
        // priceText receives the awaitingText argument, not a price view of its own from the
        // parameter list.
        this.priceText = awaitingText;
    }
    public abstract void setUser(@Nullable UserProfile user);
}
