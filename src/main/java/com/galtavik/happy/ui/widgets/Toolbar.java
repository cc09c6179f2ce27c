/*
 * Builds its three parts in code as direct, full-height FrameLayout children: a back text at the
 * start, a centred row holding the title and a VIP tag, and a confirm image at the end. Layout
 * attributes are read once in the constructor, and the setters change the same views later. The
 * public view fields let a screen adjust those views directly.
 */
package com.galtavik.happy.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.AttrStyleables;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

/**
 * The screens' title bar: a back button at the start, the title in the middle (with a VIP badge
 * for VIP users) and a confirm icon at the end. Back finishes the activity unless a listener is
 * set. Layouts set the title with {@code app:tbTitle}
 * and hide the confirm icon with {@code app:webShow="false"}.
 */
public class Toolbar extends FrameLayout {

    public final TextView backView;
    public final TextView titleView;
    public final TextView vipView;
    public final ImageView confirmView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shared 12 dp horizontal padding for the back and confirm views.
        int padding = dp(12);

        backView = new TextView(context);
        backView.setText(R.string.tb_back);
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(padding, 0, padding, 0);
        // The default back action goes through onBackPressed, so the activity's own back handling
        // runs; setOnBackClickListener replaces this listener entirely.
        backView.setOnClickListener(v -> {
            Activity activity = UIHelper.getActivityFromView(this);
            // When no activity is found from this view, the tap does nothing.
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        // Title and VIP tag share one LinearLayout, so the tag sits right after the title and the
        // two are centred together.
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // One line ending in an ellipsis keeps a long title from wrapping onto more lines.
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        center.addView(titleView);
        vipView = new TextView(context);
        vipView.setText(R.string.tb_vip);
        vipView.setTextColor(Color.BLACK);
        vipView.setBackgroundColor(0xFFFFC107);
        vipView.setPadding(dp(4), 0, dp(4), 0);
        // Hidden until setVip(true); GONE takes away its width, so the title alone is centred.
        vipView.setVisibility(GONE);
        center.addView(vipView);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        confirmView = new ImageView(context);
        confirmView.setId(R.id.iv_confirm); // the id the toolbar layouts give their confirm icon
        confirmView.setImageResource(R.drawable.tb_confirm);
        confirmView.setScaleType(ImageView.ScaleType.CENTER);
        confirmView.setPadding(padding, 0, padding, 0);
        addView(confirmView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        // Only inflation passes attrs; a toolbar built in code keeps the confirm icon visible and
        // the title empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.Toolbar);
            // The boolean defaults to true, so the icon shows unless the layout turns it off;
            // INVISIBLE rather than GONE keeps its place.
            confirmView.setVisibility(a.getBoolean(22, true) ? VISIBLE : INVISIBLE);
            // getString gives null when the attribute is absent, which leaves the title empty.
            setTbTitle(a.getString(23));
            // The TypedArray must be recycled after reading.
            a.recycle();
        }
    }

    private int dp(float dp) {
        // Rounded to the nearest pixel: 12 dp at density 2.75 is 33 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setTbTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTbTitle(String title) {
        titleView.setText(title);
    }

    /** The page this bar leads: its name stands as the title. */
    public void setTargetName(String name) {
        setTbTitle(name);
    }

    public void setVip(boolean vip) {
        vipView.setVisibility(vip ? VISIBLE : GONE);
    }

    /**
     * Replaces the default onBackPressed listener; passing null leaves back with no action.
     */
    public void setOnBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    /** A disabled confirm icon shows faded and takes no clicks. */
    public void setConfirmEnabled(boolean enabled) {
        confirmView.setEnabled(enabled);
        confirmView.setAlpha(enabled ? 1f : 0.4f);
    }

    /** Zero removes the confirm icon. */
    public void setConfirmIconRes(int resId) {
        // Any non-zero id also makes the icon visible again, even if the layout hid it.
        if (resId == 0) {
            confirmView.setVisibility(GONE);
        } else {
            confirmView.setImageResource(resId);
            confirmView.setVisibility(VISIBLE);
        }
    }

    /**
     * Another name for setConfirmIconRes, with the same rule for zero.
     */
    public void setConfirmResource(int resId) {
        setConfirmIconRes(resId);
    }
}
