/*
 * Horizontal tab bar of five items built from a fixed list of six string resources. init picks
 * which of two tabs to keep using AccountInfoNotifier.useAlternateTab, inflates one item per kept
 * tab and selects position 0; checkAt recolors each label and swaps each icon by mapping the tab's
 * string back to its slot in three parallel resource tables. init must run before checkAt,
 * setItemShow or setBadgeShow, since the item views exist only after it, and onDraw draws a thin
 * line along the top edge.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.account.AccountInfoNotifier;

public class BottomBar extends LinearLayout {

    /**
     * The tab order is fixed here. Either l6 or l_ is dropped by init depending on
     * useAlternateTab, so five tabs remain.
     */
    private int[] textRes = new int[]{R.string.lb, R.string.l_, R.string.la, R.string.l6, R.string.l8, R.string.l9};
    /**
     * The three tables share slot keys 0 to 5 in textRes order, so a slot's string, unchecked icon
     * and checked icon belong together.
     */
    private final SparseIntArray textResArray = new SparseIntArray();
    private final SparseIntArray uncheckedImageResArray = new SparseIntArray();
    private final SparseIntArray checkedImageResArray = new SparseIntArray();
    /**
     * Starts at -1 so the first checkAt(0) is not skipped by the equality check.
     */
    private int currentIndex = -1;
    /**
     * Maps visible position to string resource id; keys run from 0 without gaps.
     */
    private SparseIntArray itemIndex = new SparseIntArray();

    private int lineHeight;
    private Paint linePaint;

    private OnTabCheckedListener onCheckedListener;

    public interface OnTabCheckedListener {

    }

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initData();
    }

    private void initData() {
        textResArray.append(0, R.string.lb);
        textResArray.append(1, R.string.l_);
        textResArray.append(2, R.string.la);
        textResArray.append(3, R.string.l6);
        textResArray.append(4, R.string.l8);
        textResArray.append(5, R.string.l9);

        uncheckedImageResArray.append(0, R.drawable.tm);
        uncheckedImageResArray.append(1, R.drawable.ti);
        uncheckedImageResArray.append(2, R.drawable.tk);
        uncheckedImageResArray.append(3, R.drawable.to);
        uncheckedImageResArray.append(4, R.drawable.ts);
        uncheckedImageResArray.append(5, R.drawable.tu);

        checkedImageResArray.append(0, R.drawable.tl);
        checkedImageResArray.append(1, R.drawable.th);
        checkedImageResArray.append(2, R.drawable.tj);
        checkedImageResArray.append(3, R.drawable.tn);
        checkedImageResArray.append(4, R.drawable.tr);
        checkedImageResArray.append(5, R.drawable.tt);
    }

    public void init(OnTabCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
        itemIndex.clear();
        int index = 0;
        for (int textResId : textRes) {
            // With useAlternateTab true, l6 is dropped and l_ kept; with false, l_ is dropped,
            // giving positions 0 to 4 as lb, la, l6, l8, l9.
            if (textResId == R.string.l6 && AccountInfoNotifier.useAlternateTab()) {
                continue;
            }
            if (textResId == R.string.l_ && !AccountInfoNotifier.useAlternateTab()) {
                continue;
            }
            itemIndex.append(index, textResId);
            index++;
        }
        for (int i = 0; i < itemIndex.size(); i++) {
            View bottomBarItem = LayoutInflater.from(getContext()).inflate(R.layout.g1, this, false);
            // Captures the position per item so each click selects that item.
            final int position = i;
            bottomBarItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAt(position);
                }
            });
            addView(bottomBarItem);
        }

        // Runs after the items are added so the first tab gets its checked icon and color.
        checkAt(0);

        lineHeight = getResources().getDimensionPixelSize(R.dimen.bd);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#0D342323"));
        linePaint.setAntiAlias(true);
        // Stroke width is twice the dimension read above.
        linePaint.setStrokeWidth(lineHeight * 2);
    }

    public void checkAt(int index) {
        // Selecting the current tab again does nothing.
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            TextView tv = (TextView) child.findViewById(R.id.a03);
            ImageView iv = (ImageView) child.findViewById(R.id.lk);
            // Recovers the slot from the string id so icons come from the right row: with
            // useAlternateTab false, position 2 holds l6 and findIndex is 3.
            int findIndex = textResArray.indexOfValue(itemIndex.valueAt(i));
            tv.setText(itemIndex.valueAt(i));
            int textColor;
            if (i == index) {
                textColor = getContext().getResources().getColor(R.color.b5);
            } else {
                textColor = getContext().getResources().getColor(R.color.ak);
            }
            tv.setTextColor(textColor);
            // The checked table serves the selected position, the unchecked table all others.
            iv.setImageResource(
                    (i == index ? checkedImageResArray : uncheckedImageResArray).valueAt(findIndex));
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Index is a visible position; a hidden tab keeps its position, so later positions don't
     * shift.
     */
    public void setItemShow(int index, boolean isShow) {
        View child = getChildAt(index);
        child.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the badge view inside the item at that position.
     */
    public void setBadgeShow(int index, boolean isShow) {
        View child = getChildAt(index);
        View tvBadge = child.findViewById(R.id.c0);
        tvBadge.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Drawn from the top-left corner to (width, lineHeight) with linePaint.
        canvas.drawLine(0, 0, getWidth(), lineHeight, linePaint);
        canvas.restore();
    }
}
