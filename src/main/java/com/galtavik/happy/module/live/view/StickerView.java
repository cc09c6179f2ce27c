/*
 * Shows a horizontal list of sticker materials with per-item download progress, plus a graduated
 * beauty control whose index changes are passed on to an outside listener. reload builds the
 * adapter once and registers a download listener with CallNotifier. The list items report which
 * url each position shows, and those reports fill urlPositions. Download callbacks never touch
 * views: they post the url to uiHandler, and handleMessage refreshes the matching row on the main
 * looper. initView must run before any download callback, because it creates that handler. destroy
 * clears the url map and unregisters the listener added by the first reload.
 */
package com.galtavik.happy.module.live.view;

import app.databinding.AbstractBeautyBinding;
import app.items.VideoStickerAdapter;

import adapter.MatchAdapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.BeautyView;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.ViewChangeListener;
import com.galtavik.happy.utility.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import download.CallNotifier;
import download.DownloadListener;
import download.DownloadTask;
import download.FileDownloadTask;

import app.prefs.ConfigPreferences;

public class StickerView extends AbsWidgetView<VCProto.Material, AbstractBeautyBinding> implements BeautyView.GraduatedChangedListener, Handler.Callback, ViewChangeListener {
    /**
     * Outside receiver of index changes from the beauty control. While it is null, those changes
     * are dropped.
     */
    private BeautyView.GraduatedChangedListener graduatedChangedListener;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created in initView on the main looper, with this view as the callback. A download callback
     * arriving before initView would find it null.
     */
    private Handler uiHandler;
    /**
     * Maps a download url to the adapter position last bound to it, and a later bind of the same
     * url overwrites that position. Only urls present in this map lead to row refreshes.
     */
    private Map<String, Integer> urlPositions = new HashMap<>();
    private MatchAdapter adapter;

    /**
     * Passes a tapped material to the clickListener inherited from the base view, if one is set.
     * It then rebinds every row, not just the tapped one.
     */
    private ItemClickListener2<VCProto.Material> defaultClickListener = o -> {
        VCProto.Material material = (VCProto.Material) o;
        if (StickerView.this.clickListener != null) {
            clickListener.onItemClick(material);
        }
        adapter.notifyDataSetChanged();
    };


    @Override
    public int getLayoutId() {
        return R.layout.video_stickers;
    }

    @Override
    public void initView() {
        ((AbstractBeautyBinding) binding).mList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((AbstractBeautyBinding) binding).mTouchView.setOnClickListener(this);
        ((AbstractBeautyBinding) binding).mBeauty.setGraduatedChangedListener(this);
        ((AbstractBeautyBinding) binding).mBeauty.setSelectedGraduatedIndex(ConfigPreferences.getInstance().readInt("selected_beauty_index"));
        uiHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_touch:
                hideView();
                break;
        }
    }

    /**
     * The first call does all the setup. It adds the download listener under the CallNotifier
     * class lock and creates the adapter with the sticker item type. It also adds spacing of 10dp
     * horizontally and 16dp vertically, then attaches the adapter. Later calls only replace the
     * items. The list is copied, so later changes to the caller's list do not reach the adapter.
     */
    public void reload(List<VCProto.Material> data) {
        if (adapter == null) {
            CallNotifier.getInstance();
            if (downloadListenerAdapter != null) {
                synchronized (CallNotifier.class) {
                    CallNotifier.listeners.add(downloadListenerAdapter);
                }
            }
            adapter = new MatchAdapter();
            adapter.register(VCProto.Material.class, new VideoStickerAdapter(defaultClickListener, this));
            ((AbstractBeautyBinding) binding).mList.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(MiApp.instance, 10), DisplayUtils.dpToPx(MiApp.instance, 16)));
            ((AbstractBeautyBinding) binding).mList.setAdapter(adapter);
        }
        adapter.setItems(new ArrayList<>(data));
    }

    /**
     * Forwards events only for urls this list has bound: 1049 for progress, 1050 for completion
     * and 1051 for error, each carrying the url as the message object. Every progress tick posts
     * its own message. Every task is cast to FileDownloadTask, so a task of any other type would
     * throw.
     */
    private DownloadListener downloadListenerAdapter = new DownloadListener() {
        @Override
        public void onCompleted(DownloadTask download) {
            FileDownloadTask download2 = (FileDownloadTask) download;
            String url = download2.url;
            if (StickerView.this.urlPositions.containsKey(url)) {
                StickerView.this.uiHandler.sendMessage(uiHandler.obtainMessage(1050, url));
            }
        }


        @Override
        public void onError(DownloadTask download, final Throwable throwable) {
            String url = ((FileDownloadTask) download).url;
            if (StickerView.this.urlPositions.containsKey(url)) {
                StickerView.this.uiHandler.sendMessage(uiHandler.obtainMessage(1051, url));
            }
        }

        @Override
        public void onProgress(DownloadTask download, int progress, int timeTillFinished) {
            String url = ((FileDownloadTask) download).url;
            if (StickerView.this.urlPositions.containsKey(url)) {
                StickerView.this.uiHandler.sendMessage(uiHandler.obtainMessage(1049, url));
            }
        }
    };

    /**
     * Progress and completion only refresh the row, while an error also shows a short failure
     * toast. Codes this view does not post return false, so the Handler treats them as unhandled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1049:
            case 1050:
                notifyItemChanged(msg);
                return true;
            case 1051:
                notifyItemChanged(msg);
                LBEToast.makeText(MiApp.instance, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
                return true;
        }
        return false;
    }

    private void notifyItemChanged(Message msg) {
        // The map holds a boxed Integer. It is null for a url that is no longer bound, for example
        // after destroy has cleared the map, and such messages are ignored.
        Integer pos = urlPositions.get(msg.obj);
        if (adapter != null && pos != null && pos >= 0 && pos < adapter.getItemCount()) {
            adapter.notifyItemChanged(pos);
        }
    }


    /**
     * The item adapter was given this view as its change listener. Each call records tag to
     * position, so if two rows share a url, the last one bound wins.
     */
    @Override
    public void onBindViewChangeListener(String tag, int position) {
        urlPositions.put(tag, position);
    }

    /**
     * Clearing the map first makes notifyItemChanged ignore any messages still queued on
     * uiHandler. The listener is removed under the same class lock that reload used to add it.
     */
    public void destroy() {
        StickerView.this.urlPositions.clear();
        CallNotifier.getInstance();
        if (downloadListenerAdapter != null) {
            synchronized (CallNotifier.class) {
                CallNotifier.listeners.remove(downloadListenerAdapter);
            }
        }
    }


    /**
     * Gives every item the same inset on both sides. With 10dp horizontal spacing, neighbouring
     * items end up 20dp apart, and the first and last items sit 10dp from the list edges.
     */
    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int horizontalSpacing;
        public final int verticalSpacing;

        public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
            super();
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = horizontalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
            outRect.top = verticalSpacing;
        }

    }

    /**
     * Relays the beauty control's new index. Nothing is saved here, even though initView restores
     * the index from selected_beauty_index.
     */
    @Override
    public void graduatedIndexChanged(int index) {
        if (graduatedChangedListener != null) {
            graduatedChangedListener.graduatedIndexChanged(index);
        }
    }

    public void setGraduatedChangedListener(BeautyView.GraduatedChangedListener graduatedChangedListener) {
        this.graduatedChangedListener = graduatedChangedListener;
    }

    public void setGraduatedIndex(int index) {
        ((AbstractBeautyBinding) binding).mBeauty.setSelectedGraduatedIndexInvalidate(index);
    }
}
