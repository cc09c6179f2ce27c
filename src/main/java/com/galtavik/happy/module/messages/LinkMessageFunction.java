/*
 * An RxJava Function that takes a conversation thread and appends one link message to it, built
 * from the sender jid, the text, the web and image URLs and the title held in its fields. It then
 * publishes a thread-updated event and a message-added event. The same thread is returned whether
 * or not a message was added.
 */
package com.galtavik.happy.module.messages;

import androidx.activity.n_2;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import java.util.UUID;

import core.UserCache;

import datetime.MillisDate;
import events.Event;

import io.reactivex.functions.Function;
public final class LinkMessageFunction implements Function{
    public final String jid;
    public final String text;
    public final String webUrl;
    public final String imageUrl;
    public final String messageTitle;

    public LinkMessageFunction(final String jid,final String text,final String webUrl,final String imageUrl,final String messageTitle){
        this.jid=jid;
        this.text=text;
        this.webUrl=webUrl;
        this.imageUrl=imageUrl;
        this.messageTitle=messageTitle;
    }

    @Override
    public final Object apply(Object nullableInput){
        final String webUrl=this.webUrl;
        final String imageUrl=this.imageUrl;
        final String messageTitle=this.messageTitle;
        // The input must be a Thread, or this cast throws ClassCastException.
        co.weldania.core.dao.Thread thread=(co.weldania.core.dao.Thread)nullableInput;
        final String jid=this.jid;
        User user=UserCache.getUser(jid);
        // The cache is tried first, and loadUserFromJid is the fallback when the jid isn't cached.
        if(user==null)user=n_2.w().loadUserFromJid(jid);
        // When no user is found, no message is built and the thread is returned unchanged.
        if(user!=null){
            final Message msg=new Message();
            DaoCore.createEntity(msg);
            msg.setSender(user);
            msg.setStatus(2);
            final String text=this.text;
            msg.setTextString(text);
            msg.setDelivered(0);
            msg.setDate(new MillisDate(System.currentTimeMillis()));
            // A random UUID gives every message built here its own entity ID.
            msg.setEntityID(UUID.randomUUID().toString());
            msg.setType(302);
            msg.setIsRead(false);
            // A failure to store these keyed values is only printed, and the message is still
            // added to the thread.
            try{
                msg.setValueForKey(webUrl,"webUrl");
                msg.setValueForKey(imageUrl,"imageUrl");
                msg.setValueForKey(messageTitle,"messageTitle");
                msg.setValueForKey(text,"messageText");
            }catch(final Exception ex){
                ex.printStackTrace();
            }
            thread.addMessage(msg);
            // The thread event is sent first, and then the message event, which reads the thread
            // back from the message after addMessage.
            n_2.D().source().onNext(Event.threadUpdated(thread));
            n_2.D().source().onNext(Event.messageAdded(msg.getThread(),msg));
        }
        return thread;
    }
}
