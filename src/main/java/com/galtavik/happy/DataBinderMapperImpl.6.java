package com.galtavik.happy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AlbumCoverBinding;
import app.databinding.AlbumCoverBinding2;
import app.databinding.AlbumLockBinding;
import app.databinding.AnchorCardBinding;
import app.databinding.AvatarBinding3;
import app.databinding.BannerPagerBinding;
import app.databinding.BillingWebBinding2;
import app.databinding.CardItemBinding2;
import app.databinding.CoinItemBinding;
import app.databinding.CoinPriceBinding;
import app.databinding.CountDownBinding;
import app.databinding.CountdownBinding;
import app.databinding.DividerItemBinding;
import app.databinding.DividerListItemBinding;
import app.databinding.FansAvatarsBinding;
import app.databinding.FollowItemBinding;
import app.databinding.GameHeaderBinding;
import app.databinding.GiftScrollBinding;
import app.databinding.GiftTextScrollBinding;
import app.databinding.GiftsBinding;
import app.databinding.ImageOverlayBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.ProgressHintBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.ResultPromptBinding;
import app.databinding.SendingBinding;
import app.databinding.SendingStatusBinding;
import app.databinding.SettingItemBindingImpl;
import app.databinding.SkuItemBinding2;
import app.databinding.SkuItemBinding3;
import app.databinding.SkuItemBinding5;
import app.databinding.SkuItemBinding7;
import app.databinding.SkuItemBinding9;
import app.databinding.TabPagerBinding5;
import app.databinding.TagsBinding;
import app.databinding.TagsBinding2;
import app.databinding.ToolbarProgressBinding;
import app.databinding.ViewPagerBinding3;
import app.databinding.ViewUserItemBinding;
import app.databinding.WorkReportTimeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the localized layout ids 301 to 339 to their binding classes, and declares the base
 * adapters mapper as a dependency so lookups can fall through to it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each LAYOUT_ constant is a key in createViewBinding's switch. The values must stay distinct,
   * or the switch will not compile.
   */
  private static final int LAYOUT_VIDEOWIDGETSFRAGMENT = 301;

  private static final int LAYOUT_VIEWACTIVITYPAGE = 302;

  private static final int LAYOUT_VIEWALARM = 303;

  private static final int LAYOUT_VIEWALBUM = 304;

  private static final int LAYOUT_VIEWALBUMIMAGE = 305;

  private static final int LAYOUT_VIEWALBUMVIDEO = 306;

  private static final int LAYOUT_VIEWBUYCOINS = 307;

  private static final int LAYOUT_VIEWCHATBAR = 308;

  private static final int LAYOUT_VIEWCITYGROUP = 309;

  private static final int LAYOUT_VIEWCOINSNUMBER = 310;

  private static final int LAYOUT_VIEWCOUNTDOWN = 311;

  private static final int LAYOUT_VIEWDETAILVIDEO = 312;

  private static final int LAYOUT_VIEWEMPTY = 313;

  private static final int LAYOUT_VIEWIMAGEVIEW = 314;

  private static final int LAYOUT_VIEWITEMCLOUDANCHOR = 315;

  private static final int LAYOUT_VIEWITEMDIALOGRECHARGE = 316;

  private static final int LAYOUT_VIEWITEMLIVEDIALOGRECHARGE = 317;

  private static final int LAYOUT_VIEWITEMLIVESUGGESTRECHARGE = 318;

  private static final int LAYOUT_VIEWITEMVIP = 319;

  private static final int LAYOUT_VIEWMESSAGESTICKER = 320;

  private static final int LAYOUT_VIEWMGRMESSAGEITEM = 321;

  private static final int LAYOUT_VIEWNOTVIP = 322;

  private static final int LAYOUT_VIEWPAYHELP = 323;

  private static final int LAYOUT_VIEWRECEIVEDGIFTS = 324;

  private static final int LAYOUT_VIEWRECYCLER = 325;

  private static final int LAYOUT_VIEWSENDSTATE = 326;

  private static final int LAYOUT_VIEWSMSCOUNTDOWN = 327;

  private static final int LAYOUT_VIEWSTATUSITEM = 328;

  private static final int LAYOUT_VIEWTOPFANS = 329;

  private static final int LAYOUT_VIEWTRANSLATIONSTATE = 330;

  private static final int LAYOUT_VIEWTRUMPETQUEUE = 331;

  private static final int LAYOUT_VIEWUSERITEM = 332;

  private static final int LAYOUT_VIEWUSERITEMHINT = 333;

  private static final int LAYOUT_VIEWVIP = 334;

  private static final int LAYOUT_VIEWVIPPRICE = 335;

  private static final int LAYOUT_VIPVIEWPAGERITEM = 336;

  private static final int LAYOUT_WEBPAYMENTLAYOUT = 337;

  private static final int LAYOUT_WEBVIEWLAYOUT = 338;

  private static final int LAYOUT_WORKREPORTINDEXITEM = 339;

  /**
   * Sized for 339 entries, although the constants shown run from 301 to 339. Only the initial
   * capacity comes from this number, and SparseIntArray grows if more keys are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(339);

  // Creates the binding for the localized layout ids 301 to 339 after checking the view's tag.
  public static ViewDataBinding createViewBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // An id outside 301 to 339 falls to the default branch and yields null rather than an
    // exception. A null result is how a caller can tell the id is not handled here.
    switch(localizedLayoutId) {
      case  LAYOUT_VIDEOWIDGETSFRAGMENT: {
        // The tag is the string the layout root carries, in the form "layout/<name>_0". Comparing
        // with equals on the literal lets a null tag fail the check instead of throwing, so a null
        // tag ends in IllegalArgumentException.
        if ("layout/video_widgets_fragment_0".equals(tag)) {
          return new BannerPagerBinding(view, component);
        }
        // A known id whose tag does not match means the view was not inflated from this layout.
        // Throwing here stops the wrong binding class from being built over it. The received tag
        // goes into the message, so a null tag shows up there too.
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for video_widgets_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWACTIVITYPAGE: {
        if ("layout/view_activity_page_0".equals(tag)) {
          return new GameHeaderBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_activity_page is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALARM: {
        if ("layout/view_alarm_0".equals(tag)) {
          return new CountDownBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_alarm is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALBUM: {
        if ("layout/view_album_0".equals(tag)) {
          return new TagsBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_album is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALBUMIMAGE: {
        if ("layout/view_album_image_0".equals(tag)) {
          return new AlbumCoverBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_album_image is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWALBUMVIDEO: {
        if ("layout/view_album_video_0".equals(tag)) {
          return new AlbumLockBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_album_video is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWBUYCOINS: {
        if ("layout/view_buy_coins_0".equals(tag)) {
          return new SkuItemBinding7(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_buy_coins is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCHATBAR: {
        if ("layout/view_chat_bar_0".equals(tag)) {
          return new FollowItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_chat_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCITYGROUP: {
        if ("layout/view_city_group_0".equals(tag)) {
          return new TagsBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_city_group is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCOINSNUMBER: {
        if ("layout/view_coins_number_0".equals(tag)) {
          return new CoinItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_coins_number is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new CountdownBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_count_down is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWDETAILVIDEO: {
        if ("layout/view_detail_video_0".equals(tag)) {
          return new AlbumCoverBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_detail_video is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ResultPromptBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_empty is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWIMAGEVIEW: {
        if ("layout/view_image_view_0".equals(tag)) {
          return new ImageOverlayBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_image_view is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMCLOUDANCHOR: {
        if ("layout/view_item_cloud_anchor_0".equals(tag)) {
          return new AnchorCardBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_cloud_anchor is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMDIALOGRECHARGE: {
        if ("layout/view_item_dialog_recharge_0".equals(tag)) {
          return new SkuItemBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_dialog_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMLIVEDIALOGRECHARGE: {
        if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
          return new CoinPriceBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_live_dialog_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMLIVESUGGESTRECHARGE: {
        if ("layout/view_item_live_suggest_recharge_0".equals(tag)) {
          return new SkuItemBinding3(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_live_suggest_recharge is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWITEMVIP: {
        if ("layout/view_item_vip_0".equals(tag)) {
          return new SkuItemBinding5(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_item_vip is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWMESSAGESTICKER: {
        if ("layout/view_message_sticker_0".equals(tag)) {
          return new TabPagerBinding5(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_message_sticker is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWMGRMESSAGEITEM: {
        if ("layout/view_mgrmessage_item_0".equals(tag)) {
          return new DividerListItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_mgrmessage_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWNOTVIP: {
        if ("layout/view_not_vip_0".equals(tag)) {
          return new ViewPagerBinding3(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_not_vip is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWPAYHELP: {
        if ("layout/view_pay_help_0".equals(tag)) {
          return new LinearContainerBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_pay_help is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWRECEIVEDGIFTS: {
        if ("layout/view_received_gifts_0".equals(tag)) {
          return new GiftsBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_received_gifts is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWRECYCLER: {
        if ("layout/view_recycler_0".equals(tag)) {
          return new RecyclerItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_recycler is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWSENDSTATE: {
        if ("layout/view_send_state_0".equals(tag)) {
          return new SendingBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_send_state is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWSMSCOUNTDOWN: {
        if ("layout/view_sms_count_down_0".equals(tag)) {
          return new ProgressHintBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_sms_count_down is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWSTATUSITEM: {
        if ("layout/view_status_item_0".equals(tag)) {
          // The only case whose class has the Impl suffix. The id-to-class pairing is fixed by the
          // switch alone, not by the naming of the classes.
          return new SettingItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_status_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWTOPFANS: {
        if ("layout/view_top_fans_0".equals(tag)) {
          return new FansAvatarsBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_top_fans is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWTRANSLATIONSTATE: {
        if ("layout/view_translation_state_0".equals(tag)) {
          return new SendingStatusBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_translation_state is invalid. Received: ", tag));
      }
      // This layout has two variants, so two tags are accepted. The "layout-tr" resource qualifier
      // gets its own binding class, and the default "layout" folder gets the other one.
      case  LAYOUT_VIEWTRUMPETQUEUE: {
        // The variant tag is checked before the default one. The two strings differ, so either
        // order gives the same result, but each tag must stay paired with its own binding class.
        if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
          return new GiftTextScrollBinding(view, component);
        }
        if ("layout/view_trumpet_queue_0".equals(tag)) {
          return new GiftScrollBinding(view, component);
        }
        // The exception is reached only when neither variant tag matches.
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_trumpet_queue is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWUSERITEM: {
        if ("layout/view_user_item_0".equals(tag)) {
          return new ViewUserItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_user_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWUSERITEMHINT: {
        if ("layout/view_user_item_hint_0".equals(tag)) {
          return new DividerItemBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_user_item_hint is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWVIP: {
        if ("layout/view_vip_0".equals(tag)) {
          return new AvatarBinding3(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_vip is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWVIPPRICE: {
        if ("layout/view_vip_price_0".equals(tag)) {
          return new SkuItemBinding9(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for view_vip_price is invalid. Received: ", tag));
      }
      case  LAYOUT_VIPVIEWPAGERITEM: {
        if ("layout/vip_view_pager_item_0".equals(tag)) {
          return new CardItemBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for vip_view_pager_item is invalid. Received: ", tag));
      }
      case  LAYOUT_WEBPAYMENTLAYOUT: {
        if ("layout/web_payment_layout_0".equals(tag)) {
          return new ToolbarProgressBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for web_payment_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/webview_layout_0".equals(tag)) {
          return new BillingWebBinding2(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for webview_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_WORKREPORTINDEXITEM: {
        if ("layout/work_report_index_item_0".equals(tag)) {
          return new WorkReportTimeBinding(view, component);
        }
        throw new IllegalArgumentException(androidx.databinding.f_2.c("The tag for work_report_index_item is invalid. Received: ", tag));
      }
      // An unknown id returns null instead of throwing. Only a recognized id with a mismatched tag
      // is treated as an error.
      default:
        return null;
    }
  }

  /**
   * Reports the other mappers that must be consulted for layouts and variables this mapper does
   * not cover.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, and the returned list always holds exactly that one
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
