/*
 * Keeps the unread badge on the bottom navigation's message item in sync with a LiveData Result.
 * On success, it finds that item's index and reuses the badge cached for the index in the
 * activity's cacheMap, or creates and caches one. It then sets the count.
 */
package homeevents;

import android.view.Menu;

import androidx.lifecycle.Observer;

import app.databinding.ContainerBindingBase;

import com.galtavik.happy.R;
import com.galtavik.happy.module.home.NewHomeActivity;

import java.util.HashMap;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import viewmodel.Result;

public final class UnreadBadgeObserver implements Observer {

    public final NewHomeActivity activity;

    public UnreadBadgeObserver(NewHomeActivity newHomeActivity) {
        activity = newHomeActivity;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        // A null result or any status other than SUCCESS is ignored, so the badge keeps its last
        // number.
        if (result != null && result.status == Result.Status.SUCCESS) {
            int unreadCount = (Integer) result.data;
            Menu menu = ((ContainerBindingBase) activity.binding).bottomNavigation.getMenu();
            // Stays -1 if no menu item has the message id.
            int indexOfMessage = -1;
            for (int index = 0, n = menu.size(); index < n; index++) {
                if (menu.getItem(index).getItemId() == R.id.menu_item_message) {
                    indexOfMessage = index;
                    break;
                }
            }
            Badge badge;
            // Created lazily and held by the activity, so badges persist between updates and each
            // index is bound once.
            if (activity.cacheMap == null)
                activity.cacheMap = new HashMap<>();

            if (activity.cacheMap.containsKey(indexOfMessage))
                badge = (Badge) activity.cacheMap.get(indexOfMessage);
            else {
                // Builds a badge without a shadow, offset by 14 and 2, and binds it to the
                // navigation item view at the found index.
                badge = new QBadgeView(activity)
                        .setGravityOffset(14, 2, true)
                        .setShowShadow(false)
                        .bindTarget(((ContainerBindingBase) activity.binding).bottomNavigation
                                .getBottomNavigationItemView(indexOfMessage));
                activity.cacheMap.put(indexOfMessage, badge);
            }
            // Applies the new count to the reused or new badge.
            badge.setBadgeNumber(unreadCount);
        }
    }
}
