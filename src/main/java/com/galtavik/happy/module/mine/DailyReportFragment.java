/*
 * Builds one daily report page. It reads a WorkReport from the fragment arguments and appends one
 * row per item to a vertical LinearLayout. Items with neither title nor message become blank
 * spacer views; the rest inflate a two-text row, where a title starting with "http" is loaded as a
 * 24dp icon instead of text. The layout params are created once per initViews call and shared
 * across rows. Which params a row gets depends on the child added just before it.
 */
package com.galtavik.happy.module.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.types.WorkReport;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;

import app.databinding.LayoutBinding;
import app.databinding.LinearTwoTextBinding;
import base.BaseBindingFragment;
import image.ImageLoader;

/**
 * 日报内容
 */
public class DailyReportFragment extends BaseBindingFragment<LayoutBinding> {

    public static final int DEFAULT_PAGE = 0;

    /**
     * 布局：配置图标的大小
     */
    public LinearLayout.LayoutParams imageSizeParams;
    /**
     * 布局：默认配置
     */
    public LinearLayout.LayoutParams defaultParams;
    /**
     * 布局：纯文本配置
     */
    public LinearLayout.LayoutParams textParams;
    /**
     * 配置：空白分隔项
     */
    public LinearLayout.LayoutParams dividerParams;
    /**
     * 配置：图片项的上边距
     */
    public LinearLayout.LayoutParams imageParams;

    @Override
    public final void initViews() {
        if (getArguments() == null) return;
        WorkReport data = getArguments().getParcelable("workReport");
        // Nothing is drawn when the arguments, the "workReport" parcelable or its item list are
        // missing, and the layout keeps whatever it had.
        if (data == null || data.c == null) return;

        imageSizeParams = new LinearLayout.LayoutParams(
                DensityUtils.dpToPx(24),
                DensityUtils.dpToPx(24));
        defaultParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dividerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins in pixels: 12dp above text rows, 30dp above spacers and 6dp above rows that
        // start with an icon.
        int tPadding = DensityUtils.dpToPx(12);
        int dPadding = DensityUtils.dpToPx(30);
        int iPadding = DensityUtils.dpToPx(6);
        textParams.topMargin = tPadding;
        dividerParams.topMargin = dPadding;
        imageParams.topMargin = iPadding;

        // Clearing first lets initViews run again without duplicating rows.
        binding.layout.removeAllViews();
        for (WorkReport.reportItem item : data.c) {
            // Both strings empty (null or "") marks a spacer: an empty View placed with the 30dp
            // top-margin params.
            if (TextUtils.isEmpty(item.a) && TextUtils.isEmpty(item.b)) {
                View divider = new View(getActivity());
                binding.layout.addView(divider, dividerParams);
            } else {
                LinearTwoTextBinding bin_temp;
                bin_temp = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_daily_report, null, false);
                // The default choice is the text params; an icon title switches it to the image
                // params below.
                LinearLayout.LayoutParams params = textParams;
                if (!TextUtils.isEmpty(item.a)) {
                    // Any title beginning with "http" is treated as an image URL. It is loaded
                    // into an ImageView inserted at index 0 of the row container, and the title
                    // text is left unset.
                    if (item.a.startsWith("http")) {
                        ImageView image = new ImageView(getActivity());
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        image.setLayoutParams(imageSizeParams);
                        ImageLoader.load(image, item.a);
                        bin_temp.container.addView(image, 0);
                        params = imageParams;
                    } else {
                        bin_temp.title.setText(item.a);
                    }
                }
                if (!TextUtils.isEmpty(item.b)) {
                    bin_temp.message.setText(item.b);
                }

                int index = binding.layout.getChildCount();
                // This overrides the choice above: the first row, or a row after a child that is
                // not a LinearLayout (such as a spacer View), gets zero top margin. Example:
                // spacer then text item gives defaultParams, so the spacer's 30dp is the only gap.
                if (index == 0 || !(binding.layout.getChildAt(index - 1) instanceof LinearLayout)) {
                    params = defaultParams;
                }
                // Each params object is shared by every row placed with it, so changing one of its
                // margins later affects all of those rows.
                binding.layout.addView(bin_temp.getRoot(), params);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_daily_report;
    }
}
