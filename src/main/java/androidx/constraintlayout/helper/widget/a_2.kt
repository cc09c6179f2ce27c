/*
 * Runs one deferred UI action chosen by the code in a. Code 6 starts a web callback's presenter.
 * Code 7 opens the prize screen after a lucky draw and logs the result. Code 8 shows a chat hint,
 * or on the first visit the chat guide overlay. Code 9 animates a connecting fragment's view into
 * sight. Passing a b of the wrong type for its code throws ClassCastException.
 */
package androidx.constraintlayout.helper.widget

import android.content.Intent
import android.view.View
import androidx.activity.n_2
import app.databinding.CallingBaseBinding
import app.databinding.MessageChatBinding
import app.chat.entry.ActivityWebCallback
import app.chat.message.MessageItem
import app.chat.MessageContentFragment
import app.analytics.AnalyticsEvents
import app.prefs.ConfigPreferences
import com.galtavik.happy.R
import com.galtavik.happy.module.billing.ui.coin.MiLuckDrawActivity
import com.galtavik.happy.module.dialog.MiPrizeActivity
import com.galtavik.happy.module.live.fragment.FakeConnectingFragment
import com.galtavik.happy.utility.DeviceUtils
import com.galtavik.happy.utility.ViewAnimations
import app.dialog.DialogDismissListener
import guide.GuideItem

/**
 * One runnable shared by many call sites: a selects the action and b carries its target, cast to
 * the type that branch expects.
 */
class a_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        // Codes outside 6 to 9 match no branch and do nothing.
        when (a) {
            6 -> (b as ActivityWebCallback).presenter.start()
            7 -> {
                val activity = b as MiLuckDrawActivity
                val mPrizeResponse = activity.drawPrizeResponse
                // The prize screen opens only when the draw gave a response, and request code 1
                // marks this launch when its result returns.
                if (mPrizeResponse != null) {
                    val openIndex = activity.intent.getStringExtra("EXTRA_OPEN_INDEX")
                    val intent = Intent(activity, MiPrizeActivity::class.java)
                    intent.putExtra("prize_data", mPrizeResponse)
                    intent.putExtra("EXTRA_OPEN_INDEX", openIndex)
                    activity.startActivityForResult(intent, 1)
                }
                // The event is logged whether or not a prize came back: a null response records
                // "failed", and a present one records "success" with the prize name and id.
                val prizeResponse = activity.drawPrizeResponse
                val eventParams = AnalyticsEvents.newCommonParams()
                if (prizeResponse == null) {
                    eventParams.put("result", "failed")
                } else {
                    eventParams.put("result", "success")
                    eventParams.put("type", prizeResponse.rechargePrize.name)
                    eventParams.put("id", prizeResponse.rechargePrize.id.toString())
                }
                AnalyticsEvents.sendEvent("event_draw_result", eventParams as Map<String, String>)
            }

            8 -> {
                val fragment = b as MessageContentFragment
                // This preference works as a once-only flag. When it reads false, the guide is
                // shown and the flag is set to true, so later runs take the hint path.
                val isChatGuidePageShown =
                    ConfigPreferences.getInstance().readBoolean("guide_user_chat_show")
                val presence: MessageItem? = fragment.chatSession?.presence

                if (isChatGuidePageShown) {
                    // The prompt hint is the fallback when showStoryLineQuestion returns false.
                    val invoke = fragment.showStoryLineQuestion(presence)
                    if (!invoke) {
                        fragment.showPromptHint()
                    }
                } else {
                    AnalyticsEvents.trackSimpleEvent("event_new_user_guide_chatroom_show")
                    ConfigPreferences.getInstance().putBoolean("guide_user_chat_show", true)
                    val hollowLayout =
                        (fragment.binding as MessageChatBinding).hollowLayout
                    // Two guide items point at the footer's video and gift entries, and each has a
                    // 16 dp margin converted to pixels.
                    hollowLayout.setDynamicConstraints(
                        arrayOf(
                            GuideItem(
                                R.id.anchor_point_video,
                                (fragment.binding as MessageChatBinding).footer.getGuideView(1)
                            ).apply {
                                margin = DeviceUtils.dpToPx(16f)
                                n_2.V(this, fragment.activity, (fragment.binding as MessageChatBinding).frameLayoutThree)
                            },
                            GuideItem(
                                R.id.anchor_point_gift,
                                (fragment.binding as MessageChatBinding).footer.getGuideView(2)
                            ).apply {
                                margin = DeviceUtils.dpToPx(16f)
                                n_2.V(this, fragment.activity, (fragment.binding as MessageChatBinding).frameLayoutThree)
                            }
                        )
                    )
                    (fragment.binding as MessageChatBinding).hollowLayout.setVisibility(View.VISIBLE)
                    (fragment.binding as MessageChatBinding).hollowLayout.setOnClickListener(
                        DialogDismissListener(
                            fragment,
                            6
                        )
                    )
                }
            }

            9 -> {
                val fragment = b as FakeConnectingFragment
                val calling = fragment.binding
                // With no binding there is no view to animate, so the step is skipped.
                if (calling != null) {
                    ViewAnimations.setVisibilityAnimated(
                        View.VISIBLE,
                        (calling as CallingBaseBinding).animatedView
                    )
                }
            }
        }
    }
}
