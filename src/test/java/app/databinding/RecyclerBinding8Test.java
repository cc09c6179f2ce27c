/*
 * Inflates pick_gallery_layout and wraps the root by hand in RecyclerBinding8. The test checks
 * that the layout's root itself is mapped as recyclerView and that the binding registers with
 * DataBindingUtil. It then follows the pending-binding flag: set at construction, cleared by
 * idling the main looper, set again by invalidateAll and cleared at once by
 * executePendingBindings.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A binding of the app maps the views of its compiled layout and rebinds on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerBinding8Test {
    @Test
    public void bindsLayoutAndRebindsOnMainThread() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.pick_gallery_layout, null, false);

        RecyclerBinding8 binding = new RecyclerBinding8(root, null);

        // The layout's root is the recycler, so the field and getRoot refer to the same view.
        assertSame(root, binding.recyclerView);
        assertSame(root, binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(root));
        // the first bind is asked for, and runs once the main thread gets to it
        assertTrue(binding.hasPendingBindings());
        // Idling the main looper runs the bind that construction scheduled there.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());

        binding.invalidateAll();
        assertTrue(binding.hasPendingBindings());
        // executePendingBindings binds on the calling thread, without waiting for the looper.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
