/*
 * Binds one video prop into a grid cell, showing its preview image, a price or selected marker,
 * and an enabled/on flag that depends on ownership and readiness. The parent ViewGroup is captured
 * when the cell is inflated so bind can size each cell to half of its measured height. Ownership,
 * selection, animation readiness, preview URL and prop key all come from CallStatusUtil. Each bind
 * reports the prop key and adapter position to the view change listener, and taps go to the item
 * click listener.
 */
package app.items;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.common.AppHelper;
import app.databinding.CameraToggleBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bravino.AnimPropResolver;
import bravino.BaseAnimPropResolver;

import com.bumptech.glide.Glide;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.ViewChangeListener;

import callstatus.CallStatusUtil;

/**
 * 视频道具
 */

public final class VideoPropAdapter extends BaseBindingItem<VCProto.VPBProp, CameraToggleBinding> {

    /**
     * Set by inflateItem; null until the first cell is inflated.
     */
    public ViewGroup parentGroup;

    public final ItemClickListener2<VCProto.VPBProp> itemClickListener;
    public final ViewChangeListener viewChangeListener;

    public VideoPropAdapter(ItemClickListener2<VCProto.VPBProp> itemClickListener, ViewChangeListener viewChangeListener) {

        this.itemClickListener = itemClickListener;
        this.viewChangeListener = viewChangeListener;
    }

    @Override
    public final BindingViewHolder<CameraToggleBinding> createViewHolder(LayoutInflater inflater, ViewGroup container) {
        // Goes through inflateItem so that parentGroup is captured on this path as well.
        return inflateItem(inflater, container);
    }

    @Override
    public final BindingViewHolder<CameraToggleBinding> inflateItem(LayoutInflater inflater, ViewGroup container) {
        this.parentGroup = container;
        return super.inflateItem(inflater, container);
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.video_prop_item;
    }

    @Override
    public final void bind(BindingViewHolder<CameraToggleBinding> holder, final VCProto.VPBProp prop) {
        super.bind(holder, prop);

        final View itemView = holder.itemView;
        // Two cells share the parent's height minus 1dp; layout params are only reassigned when
        // the height actually changes, which avoids requesting a new layout on every rebind.
        if (parentGroup != null && parentGroup.getHeight() > 0) {
            int realHeight = (parentGroup.getHeight() - DisplayUtils.dpToPx(parentGroup.getContext(), 1)) / 2;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams.height != realHeight) {
                layoutParams.height = realHeight;
                itemView.setLayoutParams(layoutParams);
            }
        }

        final CameraToggleBinding binding = holder.binding;

        // The current prop shows the selected icon in place of a price; any other prop shows its
        // price only when obtainMethod is 1.
        boolean isCurrent = AppHelper.isCurrentProp(prop);
        if (isCurrent) {
            binding.selectedIcon.setVisibility(View.VISIBLE);
            binding.priceLayout.setVisibility(View.GONE);
        } else {
            binding.selectedIcon.setVisibility(View.GONE);
            binding.priceLayout.setVisibility(prop.obtainMethod == 1 ? View.VISIBLE : View.GONE);
        }
        // The price text is always set, even when its layout is hidden.
        binding.priceText.setText(String.valueOf(prop.gemsPrice));

        // An owned prop is shown switched on but not toggleable.
        if (CallStatusUtil.isOwned(prop)) {
            //已经拥有了
            binding.setFlagEnabled(false);
            binding.setFlagOn(true);

        } else {
            //未拥有
            boolean isEnabled = false;
            // Among props that are not owned, only animation props whose resolver is present and
            // reports them ready become enabled; all others stay disabled.
            if (CallStatusUtil.isAnimProp(prop)) {
                //动画道具
                //判断动画道具是否已准备就绪
                AnimPropResolver resolver = CallStatusUtil.getResolver();
                if (resolver != null && ((BaseAnimPropResolver)resolver).isReady(prop)) {
                    isEnabled = true;
                }

            }

            binding.setFlagEnabled(isEnabled);
            boolean isSelected = CallStatusUtil.isSelected(prop);
            binding.setFlagOn(isSelected);
        }

        final View thisView = binding.getRoot();
        Glide.with(thisView).load(CallStatusUtil.getPreviewUrl(prop)).into(binding.propImage);

        thisView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(prop);
                }
            }
        });

        if (viewChangeListener != null) {
            // Called on every bind, so the listener learns which adapter position currently shows
            // this prop key.
            viewChangeListener.onBindViewChangeListener(CallStatusUtil.getPropKey(prop),
                    holder.getAdapterPosition());
        }
    }
}
