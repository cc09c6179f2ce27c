package app.tasks2

import android.app.Activity
import android.content.pm.PackageManager
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.ViewGroup
import billing.BillingCache
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.f0_2
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.galtavik.happy.module.home.NewHomeActivity
import com.galtavik.happy.module.live.fragment.WebRtcCallFragment
import com.galtavik.happy.utility.DeviceUtils
import com.galtavik.happy.utility.UIHelper
import concurrent.BaseFuture
import app.databinding.ContainerBindingBase
import app.chat.entry.ActivityBannerCallback
import app.chat.entry.ActivityWebCallback
import entry.MainEntry
import futures.DeferredFuture
import indexing.AppIndexingState
import indexing.TreeSendCallback
import indexing.UiTreeSender
import org.json.JSONException
import registry.AppRegistry
import reports.EventSenderTask
import stats.EventReporter
import model.types.EntryType
import utils.EventLogger
import utils.FacebookBundles
import video.ProgressSurfaceHolder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

// Runs one of several small tasks; taskType picks the task, the two arguments are its inputs.
class CallErrorTask(val taskType: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val messageId = firstArg as Int
                val messages = secondArg as List<Any?>
                // Only ids that are tracked and not skipped are buffered; every other id is
                // ignored.
                if (!ProcessedEventBuffer.skipIds.contains(messageId) && ProcessedEventBuffer.trackIds.contains(messageId)) {
                    // On the sixth matching call, after five insertions, the buffer is cleared and
                    // the counter reset instead of adding; that call's messages are dropped.
                    if (ProcessedEventBuffer.flushCount >= 5) {
                        (ProcessedEventBuffer.buffer()).clear()
                        ProcessedEventBuffer.flushCount = 0
                        return
                    }
                    (ProcessedEventBuffer.buffer()).addAll(0, messages)
                    ProcessedEventBuffer.flushCount++
                    return
                }
                return
            }
            1 -> {
                val packageName = firstArg as String
                val context = secondArg as UiTreeSender
                // The hash covers the same string that is sent as "tree", so an unchanged tree is
                // not sent again.
                val bytes = packageName.toByteArray(Charsets.UTF_8)
                val md5 = FacebookBundles.hash("MD5", bytes)
                val accessToken = AccessToken.b_2.b()
                // The upload happens only when the hash is null or differs from the last one sent.
                // lastHash changes only on a reported success, so a failed send is retried on the
                // next call with the same tree.
                if (md5 == null || md5 != context.lastHash) {
                    val applicationId = FacebookSdk.b()
                    val format = String.format(Locale.US, "%s/" + "app_indexing", *arrayOf(applicationId))
                    val graphRequest = GraphRequest.c_2.h(accessToken, format, null, null)
                    var bundle = graphRequest.d
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    bundle.putString("tree", packageName)
                    try {
                        val context2 = FacebookSdk.a()
                        val packageInfo = context2.packageManager.getPackageInfo(context2.packageName, 0)
                        val str = packageInfo.versionName
                        bundle.putString("app_version", str)
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("app_version", "")
                    }
                    bundle.putString("platform", "android")
                    bundle.putString("request_type", "app_indexing")
                    if ("app_indexing" == "app_indexing") {
                        // The session id is created on first use and then reused for later sends.
                        if (AppIndexingState.deviceSessionId == null) {
                            AppIndexingState.deviceSessionId = UUID.randomUUID().toString()
                        }
                        val str2 = AppIndexingState.deviceSessionId
                        bundle.putString("device_session_id", str2)
                    }
                    graphRequest.d = bundle
                    graphRequest.j(TreeSendCallback())
                    val c = graphRequest.c()
                    try {
                        val jSONObject = c.b
                        if (jSONObject != null) {
                            // optString turns a JSON boolean true into "true", so both a string
                            // and a boolean value count as success.
                            if ("true" == jSONObject.optString("success")) {
                                EventLogger.log(f0_2.APP_EVENTS, UiTreeSender.TAG, "Successfully send UI component tree to server")
                                context.lastHash = md5
                            }
                            if (jSONObject.has("is_app_indexing_enabled")) {
                                // getBoolean throws JSONException for a non-boolean value. That
                                // exception is caught below and leaves the flag unchanged.
                                AppIndexingState.indexingEnabled.set(jSONObject.getBoolean("is_app_indexing_enabled"))
                            }
                        } else {
                            val str3 = c.c
                            // The error message is built but not reported anywhere.
                            "Error sending UI component tree to Facebook: $str3"
                        }
                    } catch (e2: JSONException) {
                    }
                }
                return
            }
            2 -> {
                val billingCache = firstArg as BillingCache
                val runnable = secondArg as Runnable
                // A copy of the purchases list is passed, so later changes to
                // billingCache.purchases do not alter the list being queried.
                billingCache.queryPurchaseHistory(ArrayList(billingCache.purchases), runnable)
                return
            }
            3 -> {
                val threadHolder = firstArg as com.google.android.exoplayer2.audio.i_2.a_2
                val serviceWorker = secondArg as kotlinx.coroutines.scheduling.i_2
                threadHolder.b.r(serviceWorker)
                return
            }
            4 -> {
                SphericalSurfaceView.a(firstArg as SphericalSurfaceView, secondArg as SurfaceTexture)
                return
            }
            5 -> {
                val surfaceState = firstArg as ProgressSurfaceHolder.ProgressSurfaceState
                val surface = secondArg as Surface
                surfaceState.listener.onSurfaceReady(surface)
                return
            }
            6 -> {
                val task = firstArg as Callable<*>
                val param = secondArg as DeferredFuture.DeferredCallable<*>
                try {
                    val call = task.call()
                    val future = (param as DeferredFuture.DeferredCallbackHolder<Any?>).future
                    // A null result is stored as BaseFuture.NULL_VALUE so that a stored null still
                    // means "not completed". The CAS from null lets only the first completion win,
                    // and complete runs only for that winner.
                    val value: Any? = call ?: BaseFuture.NULL_VALUE
                    if (BaseFuture.atomicHelper.casValue(future, null, value)) {
                        BaseFuture.complete(future)
                    }
                } catch (error: Exception) {
                    (param as DeferredFuture.DeferredCallbackHolder<Any?>).setException(error)
                }
                return
            }
            7 -> {
                val task = firstArg as EventSenderTask
                val extra = secondArg as CountDownLatch
                try {
                    val transport = task.transport
                    val priority = z4.d_2.HIGHEST
                    if (transport is c5.u_2<*>) {
                        val context = transport.a.e(priority)
                        val runtime = c5.w_2.a()
                        val uploader = runtime.d
                        uploader.a(context, 1)
                    } else {
                        val tag = g5.a_2.b("ForcedSender")
                        // Level 5 is Log.WARN.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e3: SQLException) {
                }
                // The latch is released after the send, even when an SQLException was swallowed,
                // so a waiting thread is not left blocked by that failure.
                extra.countDown()
                return
            }
            8 -> {
                val safeClickListener = firstArg as ActivityBannerCallback
                val activity = secondArg as Activity
                // Passes 1 when not in the AB test model, otherwise 0.
                val isNotABTestModel = if (!UIHelper.isABTestModel()) 1 else 0
                safeClickListener.owner.show(activity, isNotABTestModel)
                return
            }
            9 -> {
                val safeClickListener = firstArg as ActivityWebCallback
                val group = secondArg as ViewGroup
                val entryManager = AppRegistry.entryManager
                if (entryManager != null) {
                    val entryConfig = entryManager.config
                    if (entryConfig != null && entryConfig.isEnabled()) {
                        val link = entryConfig.info().link
                        val extra = entryConfig.info().extra
                        if (!TextUtils.isEmpty(link)) {
                            EventReporter.report("publish")
                            val currentManager = AppRegistry.entryManager
                            val presenter = safeClickListener.presenter
                            // entryManager is read again here. presenter.finish runs on every path
                            // once the link is non-empty, and loading happens only for a
                            // MainEntry.
                            if (currentManager == null) {
                                presenter.finish()
                            } else {
                                val entry = currentManager.getEntry(EntryType.ENTRY_TYPE_MAIN)
                                if (entry == null) {
                                    presenter.finish()
                                } else {
                                    if (entry is MainEntry) {
                                        entry.loader.load(link, group, extra)
                                    }
                                    presenter.finish()
                                }
                            }
                        }
                    }
                }
                return
            }
            10 -> {
                val homeActivity = firstArg as NewHomeActivity
                val arr = secondArg as Array<BottomNavigationItemView?>
                val viewBinding = homeActivity.binding
                if (viewBinding != null) {
                    val navigationView = (viewBinding as ContainerBindingBase).navigationView
                    // The pivot sits 20dp above the bottom. For example, if dpToPx(20) returns 60
                    // and the height is 200px, pivotY is 140.
                    navigationView.setPivotY((navigationView.height - DeviceUtils.dpToPx(20)).toFloat())
                    val navigationView2 = (homeActivity.binding as ContainerBindingBase).navigationView
                    // Integer division: a width of 101px gives pivotX 50.
                    navigationView2.setPivotX((navigationView2.width / 2).toFloat())
                    // defaultTabMode must be a valid index into arr.
                    val tab = arr[homeActivity.defaultTabMode]
                    if (tab != null) {
                        tab.setFocusable(false)
                        tab.setClickable(false)
                        val xy = IntArray(2)
                        tab.getLocationOnScreen(xy)
                        val leftBottom = (xy[0] + (tab.measuredWidth / 2)).toFloat()
                        val xy2 = IntArray(2)
                        (homeActivity.binding as ContainerBindingBase).navigationView.getLocationOnScreen(xy2)
                        val leftBottom2 = (xy2[0] + ((homeActivity.binding as ContainerBindingBase).navigationView.measuredWidth / 2)).toFloat()
                        (homeActivity.binding as ContainerBindingBase).navigationView.getLocationOnScreen(xy2)
                        (homeActivity.binding as ContainerBindingBase).navigationView.setTranslationX(leftBottom - leftBottom2)
                    }
                    // Selecting and animating happen only when both discover and match are
                    // disabled.
                    if (!homeActivity.enableDiscover && !homeActivity.enableMatch) {
                        (homeActivity.binding as ContainerBindingBase).navigationView.select(true)
                        (homeActivity.binding as ContainerBindingBase).navigationView.startActionUpAnimation(true)
                    }
                    return
                }
                return
            }
            else -> {
                // Every taskType outside 0 to 10, including negatives, lands here.
                val callFragment = firstArg as WebRtcCallFragment
                val i18n = secondArg as String
                // The call is reported as ended before it is released.
                callFragment.onCallEnded(i18n)
                callFragment.releaseCall()
            }
        }
    }
}
