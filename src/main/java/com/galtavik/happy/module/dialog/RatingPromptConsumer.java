/*
 * Runs on every timer tick started by RatingPromptManager and decides whether to open the rating
 * screen now. All of these must hold: the configured delay has passed since the manager's start
 * time, the prompt has not been shown, the user is not an anchor, and the current activity is
 * alive and is none of the listed screens. Once they hold, the timer is disposed and the rating
 * activity opens unless sight is enabled. Until then, each tick simply checks again.
 */
package com.galtavik.happy.module.dialog;

import android.content.Intent;

import account.SessionManager;
import app.prefs.ConfigPreferences;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.live.MiVideoPhotoActivity;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.MiVideoActivity;
import com.galtavik.happy.utility.UIHelper;
import io.reactivex.functions.Consumer;

import java.lang.ref.Reference;

public final class RatingPromptConsumer implements Consumer<Long> {
  /**
   * Shared singleton manager; this class reads its start time, weak activity reference and timer,
   * and writes its shown flag.
   */
  public final RatingPromptManager rateManager = RatingPromptManager.InstanceHolder.instance;
  public final VCProto.RatingInfo ratingInfo;

  public RatingPromptConsumer(VCProto.RatingInfo ratingInfo) {
    this.ratingInfo = ratingInfo;
  }

  @Override
  public final void accept(Long tick) throws Exception {
    boolean delaySatisfied;
    MiVideoChatActivity videoActivity = null;
    Reference<MiVideoChatActivity> videoActivityRef = rateManager.activityRef;
    if (videoActivityRef != null) {
      videoActivity = videoActivityRef.get();
    }
    // delayTime is in seconds: with 30, the check passes once 30000 ms have elapsed. Because of
    // abs, a backwards clock jump also counts as elapsed time.
    delaySatisfied = Math.abs(System.currentTimeMillis() - rateManager.startTime) >= ratingInfo.delayTime * 1000;
    // MiLiveActivity is checked through Object since it is not a MiVideoChatActivity type
    delaySatisfied = delaySatisfied && !rateManager.ratingShown && !SessionManager.isAnchorUser()
            && UIHelper.isActivityAlive(videoActivity)
            && !(videoActivity instanceof MiLoginActivity)
            && !((Object) videoActivity instanceof MiLiveActivity)
            && !(videoActivity instanceof MiMessageChatActivity)
            && !(videoActivity instanceof MiVideoActivity)
            && !(videoActivity instanceof MiDisplayPictureActivity)
            && !(videoActivity instanceof MiVideoPhotoActivity);

    if (delaySatisfied) {
      if (!SessionManager.isSightEnabled()) {
        // The in-memory flag and the saved rate_showed both block later prompts; startTimer checks
        // rate_showed, which carries the block across restarts.
        rateManager.ratingShown = true;
        ConfigPreferences.getInstance().putBoolean("rate_showed", true);
        videoActivity.startActivity(new Intent(videoActivity, MiRatingActivity.class));
        videoActivity.overridePendingTransition(0, 0);
      }
      // The timer is disposed even when sight is enabled, so in that case it ends without showing
      // anything.
      UIHelper.dispose(rateManager.timerDisposable);
    }
  }
}
