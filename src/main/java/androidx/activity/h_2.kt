/*
 * Dialog that is also a lifecycle owner and routes back presses through an
 * OnBackPressedDispatcher. The registry in a is made on first use by the lifecycle getter or a
 * callback. onStart drives it to resumed and onStop to destroyed, then clears a so the next access
 * builds a new registry.
 */
package androidx.activity

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class h_2(context: Context, themeResId: Int) : Dialog(context, themeResId),
    LifecycleOwner, OnBackPressedDispatcherOwner {

    @JvmField
    var a: LifecycleRegistry? = null

    /**
     * Fallback that runs when no enabled callback handles back; it does the plain Dialog back
     * behaviour.
     */
    private val onBackPressedDispatcher: OnBackPressedDispatcher =
        OnBackPressedDispatcher { super.onBackPressed() }

    final override fun getOnBackPressedDispatcher() = onBackPressedDispatcher

    final override val lifecycle: Lifecycle get() {
        return a ?: LifecycleRegistry(this).also {
            a = it
        }
    }

    final override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, the dispatcher registers with the window's back-invoked dispatcher
            // so that predictive back gestures reach it.
            onBackPressedDispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
            onBackPressedDispatcher.updateBackInvokedCallbackState()
        }
        (a ?: LifecycleRegistry(this).also { a = it })
            .handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        (a ?: LifecycleRegistry(this).also { a = it })
            .handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStop() {
        (a ?: LifecycleRegistry(this).also { a = it })
            .handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Cleared after ON_DESTROY, so a reshown dialog starts from a fresh registry rather than a
        // destroyed one.
        a = null
        super.onStop()
    }
}
