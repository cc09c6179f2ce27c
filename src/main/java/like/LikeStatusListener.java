/*
 * A pair of callbacks for a like button's toggle; each call receives the button whose state
 * changed.
 */
package like;

import com.galtavik.happy.ui.widgets.like.LikeButton;

/**
 * Told when the user turns a like (follow) button on or off.
 */
public interface LikeStatusListener {
    void onLike(LikeButton likeButton);

    void onUnlike(LikeButton likeButton);
}
