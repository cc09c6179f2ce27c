/*
 * Shows a manager message as a non-cancelable dialog on the home activity, replacing any dialog
 * held in liveFragment, then marks the message read and republishes its thread. An action equal to
 * "a2" gets the fail dialog, and any other action gets the success dialog.
 */
package com.galtavik.happy.random;

import android.text.TextUtils;

import androidx.activity.n_2;

import co.weldania.core.dao.DaoCore;

import com.galtavik.happy.module.dialog.ManagerMessageFailDialog;
import com.galtavik.happy.module.dialog.ManagerMessageSuccessDialog;

import app.chat.message2.MessageConverter;

import events.Event;

import io.reactivex.functions.Consumer;
import app.chat.message.MessageItem;

import model.ManagerMessage;

public final class MatchSuccessConsumer implements Consumer {

    public final MiQcHomeActivity activity;

    public MatchSuccessConsumer(MiQcHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {

        final Event event = (Event) o;
        final MessageItem messageItem = MessageConverter.fromMessage(event.message);
        // Dismissing first keeps a single manager dialog on screen, since liveFragment is
        // overwritten below.
        if (activity.liveFragment != null) {
            activity.liveFragment.dismiss();
        }

        // The converted item must be a ManagerMessage, or the cast throws.
        ManagerMessage chatManagerMessage = ((ManagerMessage) messageItem);
        if(TextUtils.equals(chatManagerMessage.action,"a2")){
            activity.liveFragment = ManagerMessageFailDialog.newInstance(chatManagerMessage.title, chatManagerMessage.text, chatManagerMessage.action);
            activity.liveFragment.setCancelable(false);
            activity.liveFragment.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        }else {
            activity.liveFragment = ManagerMessageSuccessDialog.newInstance(activity, chatManagerMessage.title, chatManagerMessage.text, chatManagerMessage.action);
            activity.liveFragment.setCancelable(false);
            activity.liveFragment.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        }

        // mark the message as read
        if(messageItem.getMessage() != null && event.thread!=null){
            messageItem.getMessage().setIsRead(true);
            // The read flag is saved through the message DAO, and the thread is then emitted as an
            // event on the shared source.
            DaoCore.daoSession.getMessageDao().update(messageItem.getMessage());
            n_2.D().source().onNext(Event.of(event.thread));
        }
    }
}
