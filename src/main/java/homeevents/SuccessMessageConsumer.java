/*
 * Shows a manager message on the home activity. It converts the event's message and closes any
 * dialog already in liveFragment. Then, by the message's action, it shows a fail dialog for "a2",
 * starts a registry entry animation for "a5", or shows a success dialog for anything else.
 * Afterwards, if the item wraps a stored message and the event has a thread, the message is marked
 * read, saved through the DAO, and the thread is published as a new Event.
 */
package homeevents;

import android.text.TextUtils;

import androidx.activity.n_2;

import co.weldania.core.dao.DaoCore;

import com.galtavik.happy.module.dialog.ManagerMessageFailDialog;
import com.galtavik.happy.module.dialog.ManagerMessageSuccessDialog;
import com.galtavik.happy.module.home.NewHomeActivity;

import app.chat.message2.MessageConverter;

import events.Event;

import io.reactivex.functions.Consumer;

import app.chat.message.MessageItem;

import model.ManagerMessage;

import registry.AppRegistry;
import animation.EntryAnimator;
import registry.RegistryCallback;
import registry.RegistryEntry;

public final class SuccessMessageConsumer implements Consumer<Event> {
    public final NewHomeActivity activity;

    public SuccessMessageConsumer(NewHomeActivity newHomeActivity) {
        activity = newHomeActivity;
    }

    @Override
    public final void accept(Event event) throws Exception {
        MessageItem messageItem = MessageConverter.fromMessage(event.message);
        // Dismisses the previous dialog first, so only the newest manager message stays on screen.
        if (activity.liveFragment != null) {
            activity.liveFragment.dismiss();
        }

        // The cast requires every event here to carry a ManagerMessage; any other item type throws
        // out of accept.
        ManagerMessage managerMessageItem = (ManagerMessage) messageItem;
        if (TextUtils.equals(managerMessageItem.action, "a2")) {
            activity.liveFragment = ManagerMessageFailDialog.newInstance(
                    managerMessageItem.title, managerMessageItem.text, managerMessageItem.action);
            // Not cancelable, so back presses and outside taps do not close the dialog.
            activity.liveFragment.setCancelable(false);
            activity.liveFragment.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        } else if (TextUtils.equals(managerMessageItem.action, "a5")) {
            // Runs only when a registry entry exists. Otherwise nothing is shown for this action,
            // though the message is still marked read below.
            RegistryEntry entry = AppRegistry.entryManager;
            if (entry != null) {
                String content = managerMessageItem.text;
                EntryAnimator.load(activity, entry.info.key, new RegistryCallback(entry, activity, content));
            }
        } else {
            activity.liveFragment = ManagerMessageSuccessDialog.newInstance(activity,
                    managerMessageItem.title, managerMessageItem.text, managerMessageItem.action);
            activity.liveFragment.setCancelable(false);
            activity.liveFragment.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        }

        // Both a stored message and a thread are needed before the read flag is written and saved.
        if (messageItem.getMessage() != null && event.thread != null) {
            messageItem.getMessage().setIsRead(true);
            DaoCore.daoSession.getMessageDao().update(messageItem.getMessage());
            // Publishes the thread after the DAO update, so listeners on this source see the read
            // state already stored.
            n_2.D().source()
                    .onNext(Event.of(event.thread));
        }
    }
}
