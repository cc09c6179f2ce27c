package q.rorbin.badgeview;

import android.view.View;

/**
 * Stand-in for the BadgeView library's badge (q.rorbin:badgeview, not served): a count shown over
 * a target view. Only the members the app calls.
 */
public interface Badge {
    Badge setBadgeNumber(int number);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge bindTarget(View targetView);
}
