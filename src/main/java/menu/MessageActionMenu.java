/*
 * Builds a PopupMenu in which each action's list position is both its item id and its order, so a
 * click finds the action again by id.
 */
package menu;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import app.chat.message.MessageItem;

import java.util.List;

/**
 * The long-press menu of a chat message: a popup at the pressed view listing the actions' labels;
 * the chosen action runs on the message.
 */
public final class MessageActionMenu {

    public static void show(final MessageItem item, final FragmentActivity activity, View view, final List actions) {
        // A null activity or view, or an empty list, shows nothing; a null list throws here.
        if (activity == null || view == null || actions.isEmpty()) {
            return;
        }
        PopupMenu popup = new PopupMenu(activity, view);
        for (int i = 0; i < actions.size(); i++) {
            // Item id i maps back to actions.get(i) on click, so every element must be a
            // MessageAction and the list must not change while the popup is open.
            popup.getMenu().add(Menu.NONE, i, i, ((MessageAction) actions.get(i)).label);
        }
        popup.setOnMenuItemClickListener(menuItem -> {
            ((MessageAction) actions.get(menuItem.getItemId())).run(item, activity);
            return true;
        });
        popup.show();
    }
}
