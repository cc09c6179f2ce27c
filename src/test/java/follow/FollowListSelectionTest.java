/*
 * Builds a three-row list adapter whose canSelect answer is fixed per test, then drives its
 * selection manager directly. These steps show that picks are refused while the list disallows
 * selection, that Multiple mode collects picks, and that Single mode keeps only the newest one.
 */
package follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selection.SelectionMode;

/** The follow list lets rows be picked (to unfollow them) only while the list as a whole allows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FollowListSelectionTest {

    /**
     * The anonymous subclass pins canSelect to the editing flag, which is the gate the selection
     * manager consults before recording a pick.
     */
    static BaseListAdapter list(SelectionMode mode, boolean editing) {
        return new BaseListAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")), mode) {
            @Override
            public boolean canSelect() {
                return editing;
            }
        };
    }

    @Test
    public void rowsArePickedOnlyWhileTheListAllowsIt() {
        BaseListAdapter closed = list(SelectionMode.Multiple, false);
        // While canSelect is false, select returns false and leaves the selected set empty.
        assertFalse(closed.selectionManager.select(1));
        assertTrue(closed.selectionManager.selectedPositions.isEmpty());

        BaseListAdapter editing = list(SelectionMode.Multiple, true);
        assertTrue(editing.selectionManager.select(0));
        assertTrue(editing.selectionManager.select(2));
        assertEquals(2, editing.selectionManager.selectedPositions.size());
    }

    @Test
    public void singleModeKeepsOnlyTheLastPick() {
        BaseListAdapter single = list(SelectionMode.Single, true);
        // In Single mode the second pick replaces the first, so only position 2 remains.
        single.selectionManager.select(0);
        single.selectionManager.select(2);
        assertEquals(Collections.singleton(2), single.selectionManager.selectedPositions);
    }
}
