/*
 * Binds one sticker into the video sticker picker, showing its thumbnail, a selected background, a
 * downloading indicator and a downloaded flag. Selection is found by comparing the sticker's
 * resolved cached URL with the path stored in ConfigPreferences. A special "none" entry is
 * recognised when its downloadUrl equals the string form of the ic_none drawable id; it counts as
 * downloaded and shows that local drawable. Taps go to the item click listener, and each bind
 * reports the download URL and adapter position to the view change listener.
 */
package app.items;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.common.UrlUtils;
import app.databinding.SwitchStateBinding;
import app.prefs.ConfigPreferences;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewChangeListener;

import download.CallNotifier;

/**
 * 视频贴纸
 */

public final class VideoStickerAdapter extends BaseBindingItem<VCProto.Material, SwitchStateBinding> {

    public final ItemClickListener2<VCProto.Material> itemClickListener;
    public final ViewChangeListener viewChangeListener;

    public VideoStickerAdapter(ItemClickListener2<VCProto.Material> itemClickListener, ViewChangeListener viewChangeListener) {

        this.itemClickListener = itemClickListener;
        this.viewChangeListener = viewChangeListener;
    }

    @Override
    public final int getVariableId() {
        return 45;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.video_sticker_item;
    }

    @Override
    public final void bind(BindingViewHolder<SwitchStateBinding> holder, final VCProto.Material material) {
        super.bind(holder, material);
        final SwitchStateBinding binding = holder.binding;

        String selectedPath = ConfigPreferences.getInstance().readString("selected_sticker_path");
        String url = UrlUtils.resolveCachedUrl(material.downloadUrl);
        // TextUtils.equals is null-tolerant, so a missing stored path simply leaves the background
        // transparent.
        if (TextUtils.equals(url, selectedPath)) {
            binding.getRoot().setBackground(MiApp.instance.getResources().getDrawable(R.drawable.filter_item_selected_bg));
        } else {
            binding.getRoot().setBackground(MiApp.instance.getResources().getDrawable(R.drawable.transparent_bg));
        }

        boolean isDownloading = CallNotifier.getInstance().isDownloading(material.downloadUrl);
        binding.setVisibleState(isDownloading);
        // The "none" entry has nothing to download, so it is always treated as downloaded.
        boolean hasDownloaded = UIHelper.hasDownloaded(material.downloadUrl)
                || TextUtils.equals(material.downloadUrl, String.valueOf(R.drawable.ic_none));
        binding.setSelected(hasDownloaded);

        View binderView = binding.getRoot();

        if (TextUtils.equals(material.downloadUrl, String.valueOf(R.drawable.ic_none))) {
            binding.iconImage.setImageResource(R.drawable.ic_none);

        } else {
            // Clears the previous image before Glide loads the thumbnail, so a recycled view does
            // not briefly show another sticker.
            binding.iconImage.setImageResource(0);
            Glide.with(binderView).load(material.thumbUrl).into(binding.iconImage);
        }

        binderView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(material);
                }
                // Forces any binding changes made by the click handler to be applied right away
                // instead of waiting for the next frame.
                binding.executePendingBindings();
            }
        });

        if (viewChangeListener != null) {
            // The download URL is the key here, so the listener can map a download back to the
            // position showing it.
            viewChangeListener.onBindViewChangeListener(material.downloadUrl,
                    holder.getAdapterPosition());
        }
    }
}
