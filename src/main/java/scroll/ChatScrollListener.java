package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of older messages when the chat list is scrolled to its top. hasMore is
 * set from the size of the last page; loading stays set until that page is shown.
 */
public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public ScrollCallback callback;
    public boolean hasMore;
    public boolean loading;

    public interface ScrollCallback {
        void loadHistory();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy >= 0 || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0 && hasMore && !loading
                && callback != null) {
            loading = true;
            callback.loadHistory();
        }
    }
}
