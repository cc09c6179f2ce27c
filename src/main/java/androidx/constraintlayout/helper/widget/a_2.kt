package androidx.constraintlayout.helper.widget

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.n_2
import androidx.core.widget.ContentLoadingProgressBar
import app.databinding.CallingBaseBinding
import app.databinding.MessageChatBinding
import app.chat.entry.ActivityWebCallback
import app.chat.message.MessageItem
import app.chat.MessageContentFragment
import app.analytics.AnalyticsEvents
import app.prefs.ConfigPreferences
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.j0_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.galtavik.happy.R
import com.galtavik.happy.module.billing.ui.coin.MiLuckDrawActivity
import com.galtavik.happy.module.dialog.MiPrizeActivity
import com.galtavik.happy.module.live.fragment.FakeConnectingFragment
import com.galtavik.happy.ui.widgets.animtebtn.SelectableButtonLayout
import com.galtavik.happy.utility.DeviceUtils
import com.galtavik.happy.utility.ViewAnimations
import k4.DeviceIdentifiers
import k4.DialogDismissListener
import k4.PendingOperation
import k6.DelayedUpdater
import oi.g_2
import oi.i_2
import org.json.JSONArray
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoFileRenderer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.RejectedExecutionException
import v3.AppIndexingState
import v3.IndexingCallback
import guide.GuideItem

/**
 * One runnable shared by many call sites: a selects the action and b carries its target, cast to
 * the type that branch expects. Any a outside 1 to 11 treats b as a VideoFileRenderer.
 */
class a_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            1 -> ContentLoadingProgressBar.b(b as ContentLoadingProgressBar)
            2 -> {
                val applicationId = b as String

                // Device info sent with the app indexing session request
                val params = Bundle()
                // extinfo is a JSON array in a fixed order: model, device identity id, "0",
                // emulator flag, then language_country. Missing model or id become empty strings
                // so positions never shift.
                val json = JSONArray()
                json.put(Build.MODEL ?: "")
                val publishIdentity = DeviceIdentifiers.Companion.fromContext(FacebookSdk.a())
                json.put(publishIdentity?.getId() ?: "")
                json.put("0")

                // Any single emulator signal in the build fingerprint, model, manufacturer, brand
                // with device, or product marks the device as an emulator.
                val isEmulator = Build.FINGERPRINT.let { fp ->
                    g_2.n0(fp, "generic") || g_2.n0(fp, "unknown") || i_2.o0(Build.MODEL, "google_sdk") ||
                        i_2.o0(Build.MODEL, "Emulator") || i_2.o0(Build.MODEL, "Android SDK built for x86") ||
                        i_2.o0(Build.MANUFACTURER, "Genymotion") || (g_2.n0(Build.BRAND, "generic") && g_2.n0(Build.DEVICE, "generic")) ||
                        "google_sdk" == Build.PRODUCT
                }
                json.put(if (isEmulator) "1" else "0")

                // OS language and country
                val locale = try {
                    // Falls back to the default locale if reading the app configuration throws or
                    // yields null. Example: English in the US gives "en_US".
                    FacebookSdk.a().getResources().getConfiguration().locale
                } catch (e: Exception) {
                    null
                } ?: Locale.getDefault()
                val language = locale.language + "_" + locale.country

                json.put(language)

                val extinfo = json.toString()

                // Ensure device session id exists
                if (AppIndexingState.deviceSessionId == null) {
                    AppIndexingState.deviceSessionId = UUID.randomUUID().toString()
                }

                params.putString("device_session_id", AppIndexingState.deviceSessionId)
                params.putString("extinfo", extinfo)

                val publishParamsRequest = GraphRequest.c_2.i(
                    String.format(Locale.US, "%s/app_indexing_session", applicationId),
                    params,
                    null
                )

                // The request runs synchronously on this thread; a missing or unparsable body
                // counts as indexing disabled.
                val publishParamsResponse = publishParamsRequest.c().b
                AppIndexingState.isAppIndexingEnabled.set(
                    publishParamsResponse?.optBoolean(
                        "is_app_indexing_enabled",
                        false
                    ) == true
                )

                if (!AppIndexingState.isAppIndexingEnabled.get()) {
                    AppIndexingState.deviceSessionId = null
                } else {
                    val action = AppIndexingState.indexer
                    if (action != null) {
                        val callback = IndexingCallback(action)
                        // A rejected executor submission is dropped silently, so indexing simply
                        // does not start for this session.
                        try {
                            FacebookSdk.d().execute(
                                j0_2(
                                    3,
                                    action,
                                    callback
                                )
                            )
                        } catch (rejectedExecutionException: RejectedExecutionException) {
                        }
                    }
                }

                // Cleared on every path that reaches here, so another session check may start
                // afterwards.
                AppIndexingState.isCheckingSession = false
            }

            3 -> PendingOperation.execute(b as PendingOperation)
            4 -> (b as DelayedUpdater).update()
            5 -> DefaultTimeBar.a(b as DefaultTimeBar)
            6 -> (b as ActivityWebCallback).presenter.start()
            7 -> {
                val activity = b as MiLuckDrawActivity
                val mPrizeResponse = activity.drawPrizeResponse
                if (mPrizeResponse != null) {
                    // The open index from the launching intent is passed through to the prize
                    // screen unchanged.
                    val openIndex = activity.intent.getStringExtra("EXTRA_OPEN_INDEX")
                    val intent = Intent(activity, MiPrizeActivity::class.java)
                    intent.putExtra("prize_data", mPrizeResponse)
                    intent.putExtra("EXTRA_OPEN_INDEX", openIndex)
                    activity.startActivityForResult(intent, 1)
                }
                // The result event is sent whether or not a prize exists; only a present prize
                // adds its type and id.
                val prizeResponse = activity.drawPrizeResponse
                val eventParams = AnalyticsEvents.newCommonParams()
                if (prizeResponse == null) {
                    eventParams.put("result", "failed")
                } else {
                    eventParams.put("result", "success")
                    eventParams.put("type", prizeResponse.rechargePrize.name)
                    eventParams.put("id", prizeResponse.rechargePrize.id.toString())
                }
                AnalyticsEvents.sendEvent("event_draw_result", eventParams)
            }

            8 -> {
                val fragment = b as MessageContentFragment
                val isChatGuidePageShown =
                    ConfigPreferences.getInstance().readBoolean("guide_user_chat_show")
                val presence: MessageItem? = fragment.chatSession?.presence

                // The first visit shows the guide overlay once and sets the flag; later visits try
                // the storyline question and show the prompt hint only when that returns false.
                if (isChatGuidePageShown) {
                    val invoke = fragment.showStoryLineQuestion(presence)
                    if (!invoke) {
                        fragment.showPromptHint()
                    }
                } else {
                    AnalyticsEvents.trackSimpleEvent("event_new_user_guide_chatroom_show")
                    ConfigPreferences.getInstance().putBoolean("guide_user_chat_show", true)
                    val hollowLayout =
                        (fragment.binding as MessageChatBinding).hollowLayout
                    hollowLayout.setDynamicConstraints(
                        arrayOf(
                            GuideItem(
                                R.id.anchor_point_video,
                                (fragment.binding as MessageChatBinding).footer.getGuideView(1)
                            ).apply {
                                // Both anchors use the same 16 dp margin and are positioned
                                // against frameLayoutThree.
                                margin = DeviceUtils.dpToPx(16)
                                n_2.V(this, fragment.activity, (fragment.binding as MessageChatBinding).frameLayoutThree)
                            },
                            GuideItem(
                                R.id.anchor_point_gift,
                                (fragment.binding as MessageChatBinding).footer.getGuideView(2)
                            ).apply {
                                margin = DeviceUtils.dpToPx(16)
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
                // Without a binding (view gone) the animation is skipped.
                if (calling != null) {
                    ViewAnimations.setVisibilityAnimated(
                        View.VISIBLE,
                        (calling as CallingBaseBinding).animatedView
                    )
                }
            }
            10 -> SelectableButtonLayout.applyInitialPadding(b as SelectableButtonLayout)
            11 -> SurfaceTextureHelper.c(b as SurfaceTextureHelper)
            else -> VideoFileRenderer.a(b as VideoFileRenderer)
        }
    }
}
