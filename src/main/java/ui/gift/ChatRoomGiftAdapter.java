/*
 * Refreshes gift rows as their downloads progress, finish or fail. Bound rows record their id and
 * position in positionsById. While the adapter is attached, a download listener registered with
 * CallNotifier posts a message to a main-looper handler for each id in that map, and handleMessage
 * redraws the matching row. Detaching from the RecyclerView, or the RecyclerView leaving its
 * window, unregisters the listener, drops pending messages and clears the map.
 */
package ui.gift;

import adapter.MatchAdapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.ViewChangeListener;

import download.CallNotifier;
import download.DownloadListener;
import download.DownloadTask;
import download.FileDownloadTask;

import java.util.HashMap;

public final class ChatRoomGiftAdapter extends MatchAdapter implements ViewChangeListener, Handler.Callback {

  public RecyclerView recyclerView;

  /**
   * Created on attach; unregisterListeners needs it, so that method must run only after
   * onAttachedToRecyclerView.
   */
  public Handler handler;
  /**
   * Keyed by download url; a later bind of the same id overwrites its position.
   */
  public final HashMap<String, Integer> positionsById = new HashMap<>();

  public final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
    @Override public void onViewAttachedToWindow(View v) {
    }

    // Covers a RecyclerView that is torn down without detaching its adapter first, so the listener
    // is still removed.
    @Override public void onViewDetachedFromWindow(View v) {
      recyclerView.removeOnAttachStateChangeListener(this);
      recyclerView = null;
      unregisterListeners();
    }
  };

  public final DownloadListener downloadListener = new DownloadListener() {
    @Override public void onProgress(DownloadTask task, int percent, int total) {
      // The task's url is the id the rows were bound with; tasks for unbound ids are ignored.
      String id = ((FileDownloadTask) task).url;
      if (positionsById.containsKey(id)) {
        // Posting through the handler moves the row update onto the main thread, whatever thread
        // reports the progress.
        handler.sendMessage(handler.obtainMessage(1049, id));
      }
    }

    @Override public void onCompleted(DownloadTask task) {
      String id = ((FileDownloadTask) task).url;
      if (positionsById.containsKey(id)) {
        handler.sendMessage(handler.obtainMessage(1050, id));
      }
    }

    @Override public void onError(DownloadTask task, Throwable e) {
      String id = ((FileDownloadTask) task).url;
      if (positionsById.containsKey(id)) {
        handler.sendMessage(handler.obtainMessage(1051, id));
      }
    }
  };

  @Override public final boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1049:
      // Progress and completion share one branch, since both only redraw the row.
      case 1050: {
        Integer position = positionsById.get((String) msg.obj);
        // The bounds check skips positions the list no longer has, for example a stale position 9
        // in a list that now holds 5 items.
        if (position != null && position >= 0 && position < getItemCount()) {
          notifyItemChanged(position);
        }
      }
      return true;
      case 1051: {
        Integer position = positionsById.get((String) msg.obj);
        if (position != null && position >= 0 && position < getItemCount()) {
          notifyItemChanged(position);
        }
        // A failure also shows a short toast, even if the row is no longer on screen.
        LBEToast.makeText(MiApp.instance, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
        return true;
      }
    }
    return false;
  }

  @Override public final void onBindViewChangeListener(String id, int position) {
    positionsById.put(id, position);
  }

  @Override public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.handler = new Handler(Looper.getMainLooper(), this);
    CallNotifier.getInstance().add(downloadListener);
    recyclerView.addOnAttachStateChangeListener(attachStateListener);
  }

  @Override public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    recyclerView.removeOnAttachStateChangeListener(attachStateListener);
    this.recyclerView = null;
    unregisterListeners();
  }

  public final void unregisterListeners() {
    CallNotifier.getInstance().remove(downloadListener);
    // Pending messages would look up positions that are cleared below.
    handler.removeMessages(1049);
    handler.removeMessages(1050);
    handler.removeMessages(1051);
    positionsById.clear();
  }
}
