/*
 * Subscribes to a LifecycleFragment's lifecycleSubject, shows the fragment as a dialog, then
 * drives the host activity to destruction and compares the recorded FragmentEvents. Subscribing
 * before showNow means ATTACH is seen as it happens.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle3.android.FragmentEvent;

/** A dialog fragment publishes its lifecycle in order, so work bound to it ends with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LifecycleFragmentTest {

    /**
     * A public static subclass with no members, since fragments need a public no-argument
     * constructor.
     */
    public static class Dialog extends LifecycleFragment {
    }

    @Test
    public void publishesEachLifecycleStepInOrder() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Dialog dialog = new Dialog();
        List<FragmentEvent> events = new ArrayList<>();
        dialog.lifecycleSubject.subscribe(events::add);

        // showNow commits at once, so the dialog reaches RESUME before the host pauses.
        dialog.showNow(controller.get().getSupportFragmentManager(), "dialog");
        // The activity's pause, stop and destroy carry the fragment through the rest, with
        // DESTROY_VIEW before DESTROY and DETACH last.
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList(FragmentEvent.ATTACH, FragmentEvent.CREATE, FragmentEvent.START,
                FragmentEvent.RESUME, FragmentEvent.PAUSE, FragmentEvent.STOP, FragmentEvent.DESTROY_VIEW, FragmentEvent.DESTROY,
                FragmentEvent.DETACH), events);
    }
}
