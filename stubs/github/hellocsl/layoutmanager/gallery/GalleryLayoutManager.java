package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for GalleryLayoutManager (github.hellocsl, not served): a horizontal list whose items
 * snap to the centre, starting at a chosen item and telling a listener which item came to rest in
 * the centre. Its members stand under the names the app reads: o the attached list, b the item
 * shown first, i the snap helper (a attaches it), j the scroll listener that reports the centred
 * item, n that listener.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    public RecyclerView o;
    public int b;
    public final Snap i = new Snap();
    public OnItemSelectedListener n;
    private boolean firstLayoutDone;

    public final RecyclerView.OnScrollListener j = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || n == null) {
                return;
            }
            View centred = i.helper.findSnapView(GalleryLayoutManager.this);
            if (centred != null) {
                n.onItemSelected(recyclerView, centred, getPosition(centred));
            }
        }
    };

    public GalleryLayoutManager() {
        // Layout is LinearLayoutManager's, and there is no item transformer, which the library's
        // manager uses to scale or fade items by their distance from the centre.
        super(null, HORIZONTAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!firstLayoutDone && state.getItemCount() > 0) {
            firstLayoutDone = true;
            scrollToPosition(Math.min(b, state.getItemCount() - 1));
        }
        super.onLayoutChildren(recycler, state);
    }

    /** Snaps the list's items to its centre. */
    public static final class Snap {
        public final LinearSnapHelper helper = new LinearSnapHelper();

        public void a(RecyclerView recyclerView) {
            helper.attachToRecyclerView(recyclerView);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
