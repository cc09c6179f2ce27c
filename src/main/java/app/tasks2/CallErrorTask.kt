/*
 * Runs one of four UI actions chosen by taskType, casting the two untyped constructor arguments to
 * whatever that branch expects, so a wrong argument type fails with ClassCastException only when
 * run() executes. Branches share no state with each other; the banner branch reads the entry
 * manager from AppRegistry, and the navigation branch reads and changes the home activity's
 * binding.
 */
package app.tasks2

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.galtavik.happy.module.home.NewHomeActivity
import com.galtavik.happy.module.live.fragment.WebRtcCallFragment
import com.galtavik.happy.utility.DeviceUtils
import com.galtavik.happy.utility.UIHelper
import app.databinding.ContainerBindingBase
import app.chat.entry.ActivityBannerCallback
import app.chat.entry.ActivityWebCallback
import app.chat.entry.ResultPagePresenter
import registry.AppRegistry
import app.analytics.AnalyticsEvents
import model.types.EntryType

// Runs one of several small tasks; taskType picks the task, the two arguments are its inputs.
class CallErrorTask(val taskType: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            8 -> {
                val safeClickListener = firstArg as ActivityBannerCallback
                val activity = secondArg as Activity
                // show takes an Int flag rather than a Boolean: 1 when UIHelper.isABTestModel() is
                // false, 0 when it is true.
                val isNotABTestModel = if (!UIHelper.isABTestModel()) 1 else 0
                safeClickListener.owner.show(activity, isNotABTestModel)
                return
            }
            9 -> {
                val safeClickListener = firstArg as ActivityWebCallback
                val group = secondArg as ViewGroup
                val entryManager = AppRegistry.entryManager
                // If there is no manager, no valid current entry or an empty banner link, the
                // branch does nothing at all, and presenter.finish() is not called either.
                if (entryManager != null) {
                    val entryConfig = entryManager.currentEntry
                    if (entryConfig != null && entryConfig.isValid()) {
                        val link = entryConfig.getInfo().bannerName
                        val extra = entryConfig.getInfo().bannerTag
                        if (!TextUtils.isEmpty(link)) {
                            AnalyticsEvents.trackActivityEntrance("publish")
                            // The registry is read a second time here. From this point every path
                            // calls presenter.finish(), but the banner is attached only when the
                            // main entry is a ResultPagePresenter.
                            val currentManager = AppRegistry.entryManager
                            val presenter = safeClickListener.presenter
                            if (currentManager == null) {
                                presenter.finish()
                            } else {
                                val entry = currentManager.getEntry(EntryType.ENTRY_TYPE_MAIN)
                                if (entry == null) {
                                    presenter.finish()
                                } else {
                                    if (entry is ResultPagePresenter) {
                                        entry.resultBanner.attach(link, group, extra)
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
                    // The pivot sits at the horizontal centre and 20dp above the bottom edge. For
                    // example, a 200px-tall view where 20dp equals 40px gets pivotY 160.
                    navigationView.setPivotY((navigationView.height - DeviceUtils.dpToPx(20f)).toFloat())
                    val navigationView2 = (homeActivity.binding as ContainerBindingBase).navigationView
                    navigationView2.setPivotX((navigationView2.width / 2).toFloat())
                    // defaultTabMode is used directly as an index, so a value outside arr's bounds
                    // throws. A null slot skips the alignment step.
                    val tab = arr[homeActivity.defaultTabMode]
                    if (tab != null) {
                        tab.setFocusable(false)
                        tab.setClickable(false)
                        val xy = IntArray(2)
                        tab.getLocationOnScreen(xy)
                        // This is the tab's horizontal centre on screen. It is compared with the
                        // navigation view's centre so the view can be shifted onto the tab. For
                        // example, a tab centre of 540 and a view centre of 360 give translationX
                        // 180.
                        val leftBottom = (xy[0] + (tab.measuredWidth / 2)).toFloat()
                        val xy2 = IntArray(2)
                        (homeActivity.binding as ContainerBindingBase).navigationView.getLocationOnScreen(xy2)
                        val leftBottom2 = (xy2[0] + ((homeActivity.binding as ContainerBindingBase).navigationView.measuredWidth / 2)).toFloat()
                        (homeActivity.binding as ContainerBindingBase).navigationView.getLocationOnScreen(xy2)
                        (homeActivity.binding as ContainerBindingBase).navigationView.setTranslationX(leftBottom - leftBottom2)
                    }
                    // The selection and up animation run only when both discover and match are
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
                // Every taskType other than 8, 9 and 10 lands here, so any unknown code is treated
                // as ending a call. The string is passed to onCallEnded before releaseCall runs.
                val callFragment = firstArg as WebRtcCallFragment
                val i18n = secondArg as String
                callFragment.onCallEnded(i18n)
                callFragment.releaseCall()
            }
        }
    }
}
