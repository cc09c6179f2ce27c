/*
 * Keeps a liked flag and mirrors it in the text and background colour through showState. A click
 * flips the flag through setLiked, then calls onLike or onUnlike with this button according to the
 * new value. setLiked on its own redraws without calling anyone.
 */
package com.galtavik.happy.ui.widgets.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.galtavik.happy.R;

import like.LikeStatusListener;

/**
 * The follow button: a tap turns it on or off and tells the listener; setLiked shows a state
 * without telling anyone.
 */
public class LikeButton extends AppCompatTextView {
    private boolean liked;
    private LikeStatusListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.like_text));
        // Runs once in the constructor, so the unliked look is set before any state arrives.
        showState();
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                // Read after setLiked, so the callback matches the new state: going from unliked
                // to liked calls onLike.
                if (liked) {
                    listener.onLike(this);
                } else {
                    listener.onUnlike(this);
                }
            }
        });
    }

    public void setOnLikeListener(LikeStatusListener listener) {
        this.listener = listener;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    private void showState() {
        setText(liked ? R.string.like_following : R.string.like_follow);
        // The background is a colour resource, which replaces any background set by the layout.
        setBackgroundResource(liked ? R.color.like_on : R.color.like_off);
    }
}
