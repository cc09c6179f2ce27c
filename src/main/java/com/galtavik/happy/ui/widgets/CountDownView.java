/*
 * Floating, draggable badge showing a minutes-and-seconds countdown driven by RewardManager
 * listener callbacks. The singleton holds the shared position: checkPosition reads it, dragging
 * writes an edge-snapped position back, and onMove applies positions pushed from it. Countdown
 * start and stop drive visibility, and a pending flag lets checkNeedShow apply a deferred show or
 * hide later.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.TwoTextBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.MiLuckDrawActivity;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.Objects;

public class CountDownView extends FrameLayout implements RewardManager.RewardListener {

    public static int COUNT_DOWN_TYPE = 0;
    public static int LUCK_DRAW_TYPE = 1;
    private static final String TAG = "CountDownView";
    private TwoTextBinding mBinding;
    /**
     * Pending visibility: -1 none, 0 show, 8 hide, the same numbers as View.VISIBLE and View.GONE.
     */
    private int mViewFlag = -1;//init
    float mRawX;
    float mRawY;
    long mClickTime;
    /**
     * Finger offset inside the view at touch-down, subtracted while dragging so the view keeps its
     * place under the finger.
     */
    float mInnerX;
    float mInnerY;
    /**
     * Read once at construction and used as the smallest y a drag may reach, keeping the badge
     * below the status bar.
     */
    int statusBarHeight = UIHelper.getStatusBarHeight(MiApp.instance);
    private String mPageSource;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_count_down, this, true);
        setOnClickListener(new CountDownOpenListener(context));
    }

    private void checkPosition() {
        // Posted so the position is applied on the UI thread after pending layout; a missing
        // shared position is computed and stored in the singleton for later calls.
        post(new Runnable() {
            @Override
            public void run() {
                RewardManager instance = RewardManager.getInstance();
                if (instance.position == null) instance.position = RewardManager.computeDefaultPosition();
                if (instance.position != null) {
                    setX(instance.position.x);
                    setY(instance.position.y);
                }

            }
        });
    }

    private float getAutoX(float x) {
        float halfScreen = UIHelper.getScreenWidth(getContext()) / 2;
        // Snaps to the nearer screen edge by the view's centre: with a 1080 px screen and a 200 px
        // view, x below 440 gives 0 and anything else gives 880.
        float halfCountView = getWidth() / 2;
        if (x < (halfScreen - halfCountView)) {
            return 0;
        } else {
            return UIHelper.getScreenWidth(getContext()) - getWidth();
        }
    }

    public void checkNeedShow() {
        // A deferred change is applied only when one is pending and no countdown is running; the
        // flag is then cleared so it applies once.
        if (mViewFlag == -1 || RewardManager.getInstance().isCountingDown()) return;
        if (mViewFlag == 0) {
            setVisibility(View.VISIBLE);
        }
        if (mViewFlag == 8) {
            setVisibility(View.GONE);
        }
        mViewFlag = -1;
        checkPosition();
    }

    private void openLuckDraw(View v) {
        Context context = getContext();
        Intent intent = new Intent(context, MiLuckDrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", "click");
        intent.putExtra("EXTRA_OPEN_INDEX", mPageSource);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void replaceLuckView() {
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_roulette);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // All children, including the countdown texts, are replaced by an 80 by 85 dp roulette
        // image, and taps then open the luck draw screen.
        imageView.setLayoutParams(new LayoutParams(DeviceUtils.dp(80), DeviceUtils.dp(85)));
        addView(imageView);
        //set new listener
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLuckDraw(v);
            }
        });
    }

    @Override
    public void onMove(int left, int top) {
        setX(left);
        setY(top);
    }

    @Override
    public void onStartTime() {
        Objects.toString(getContext());
        RewardManager.getInstance().isCountingDown();
        if (RewardManager.getInstance().isCountingDown()) {
            // When the window is gone, a show is also recorded so checkNeedShow can apply it
            // later.
            if (getWindowVisibility() == View.GONE) {
                mViewFlag = 0;
            }
            setVisibility(View.VISIBLE);
            checkPosition();
        }

    }

    @Override
    public void onStopTime(boolean finish) {
        setVisibility(View.GONE);
        if (finish) {
            // Only a finished countdown records a pending hide; a stop for other reasons just
            // hides the view now.
            mViewFlag = 8;
        }
        Objects.toString(Thread.currentThread());
    }

    @Override
    public void onTime(int time) {
        setTime(time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInnerX = event.getX();
                mInnerY = event.getY();
                mClickTime = System.currentTimeMillis();
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The top edge is clamped between the status bar height and the screen height
                // minus the view height; x is not clamped during the drag.
                int y = (int) (event.getRawY() - mInnerY);
                Activity activity = (Activity) getContext();
                int screenHeight = UIHelper.getScreenHeightWithStatusBar(activity);
                int maxY = screenHeight - getHeight();
                if (y < statusBarHeight) {
                    y = statusBarHeight;
                } else if (y > maxY) {
                    y = maxY;
                }
                int x = (int) (event.getRawX() - mInnerX);
                setX(x);
                setY(y);
                // The stored position uses the edge-snapped x, so later checkPosition calls place
                // the badge at the edge it settles on.
                RewardManager.getInstance().updatePosition(this, (int) getAutoX(x), y);
                break;
            case MotionEvent.ACTION_UP:
                // Because this method returns true for every event, taps are detected here: a
                // release within 500 ms and within 50 px of the touch-down point on each axis
                // calls performClick. Every release then snaps x to the nearer edge.
                boolean haveClick = (System.currentTimeMillis() - mClickTime < 500) &&
                        Math.abs(event.getRawX() - mRawX) < 50 && Math.abs(event.getRawY() - mRawY) < 50;
                if (haveClick) {
                    performClick();
                }
                setX(getAutoX(getX()));
                break;
            default:
                break;
        }
        return true;
    }

    public void removeRegister() {
        RewardManager.getInstance().listeners.remove(this);
    }

    public void setPageSource(String pageSource) {
        mPageSource = pageSource;
    }

    private void setTime(int timeSec) {
        // Formats as two-digit minutes and seconds, so 125 gives 02 and 05; the minutes text is
        // only rewritten when it changes.
        int mins = timeSec / 60;
        int seconds = timeSec % 60;
        String min = mins < 10 ? "0" + mins : mins + "";
        String sec = seconds < 10 ? "0" + seconds : seconds + "";
        if (!TextUtils.equals(mBinding.firstText.getText(), min)) {
            mBinding.firstText.setText(min);
        }
        mBinding.secondText.setText(sec);
    }

}
