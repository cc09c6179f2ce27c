/*
 * Abstract binding base for a profile screen that holds its containers, item views, dividers, text
 * views and header in final fields, plus the viewModel and user variables. The constructor takes
 * every view from a subclass and stores each one under the field of the same name. A subclass
 * implements setViewModel and setUser for the two variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.paymenthistory.TouchDispatchScrollView;
import com.galtavik.happy.ui.widgets.MgrMsgItemView;
import com.galtavik.happy.ui.widgets.MineItemView;
import com.galtavik.happy.ui.widgets.PhoneBindingItemView;
import com.galtavik.happy.ui.widgets.StatusItemView;
import com.galtavik.happy.ui.widgets.TopFansView;

import chat.ChatViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

  /**
   * These are not final, so they can be replaced after construction; both stay null until set.
   */
  public ChatViewModel viewModel;
  public UserProfile user;

  public ProfileBinding(Object _bindingComponent, View _root,
      View followContainer, View fansContainer, View paymentHistoryDivider, View giftContainer,
      View coinContainer,
      MineItemView paymentHistoryItem, MineItemView emailItem, MineItemView passwordItem,
      MineItemView accountItem, ProfileBinding4 header,
      LinearLayout infoLayout, ConstraintLayout statsLayout,
      LinearLayout bottomLayout,
      MineItemView settingItem, MgrMsgItemView messageItem,
      PhoneBindingItemView bindingItem, TouchDispatchScrollView guideLayout,
      StatusItemView statusItem,
      TopFansView fansView, View divider,
      android.widget.TextView nameText, android.widget.TextView paymentHistoryGuide,
      android.view.View topDivider, android.view.View primeDivider,
      MineItemView primeItem, View contentLayout) {

    // Each parameter is copied into the final field of the same name. Because final fields must be
    // assigned exactly once here, adding a view means adding a parameter, an assignment and a
    // declaration below, and every subclass call must pass the new view in the same position.
    super(2, _root, _bindingComponent);
    this.followContainer = followContainer;
    this.fansContainer = fansContainer;
    this.paymentHistoryDivider = paymentHistoryDivider;
    this.giftContainer = giftContainer;
    this.coinContainer = coinContainer;
    this.paymentHistoryItem = paymentHistoryItem;
    this.emailItem = emailItem;
    this.passwordItem = passwordItem;
    this.accountItem = accountItem;
    this.header = header;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.bottomLayout = bottomLayout;
    this.settingItem = settingItem;
    this.messageItem = messageItem;
    this.bindingItem = bindingItem;
    this.guideLayout = guideLayout;
    this.statusItem = statusItem;
    this.fansView = fansView;
    this.divider = divider;
    this.nameText = nameText;
    this.paymentHistoryGuide = paymentHistoryGuide;
    this.topDivider = topDivider;
    this.primeDivider = primeDivider;
    this.primeItem = primeItem;
    this.contentLayout = contentLayout;
  }

  /**
   * Implemented by a subclass; these are the typed entry points for the two variables declared
   * above.
   */
  public abstract void setViewModel(ChatViewModel viewModel);
  public abstract void setUser(UserProfile user);

/**
 * The view fields are public and final, so callers read views directly but can't swap them after
 * construction.
 */
public final View followContainer;
public final View fansContainer;
public final View paymentHistoryDivider;
public final View giftContainer;
public final View coinContainer;
public final MineItemView paymentHistoryItem;
public final MineItemView emailItem;
public final MineItemView passwordItem;
public final MineItemView accountItem;
public final ProfileBinding4 header;
public final LinearLayout infoLayout;
public final ConstraintLayout statsLayout;
public final LinearLayout bottomLayout;
public final MineItemView settingItem;
public final MgrMsgItemView messageItem;
public final PhoneBindingItemView bindingItem;
public final TouchDispatchScrollView guideLayout;
public final StatusItemView statusItem;
public final TopFansView fansView;
public final View divider;
public final android.widget.TextView nameText;
public final android.widget.TextView paymentHistoryGuide;
public final android.view.View topDivider;
public final android.view.View primeDivider;
public final MineItemView primeItem;
public final View contentLayout;
}
