/*
 * Turns an incoming Smack chat stanza into a stored app message, asynchronously, as a Single. A
 * stanza is dropped by emitting null if it has no body and is not of type normal, if its sender
 * matches the entity from n_2.x(), if it is flagged sensitive, or if its stanza ID is already in
 * the thread. Otherwise the thread is found or created and a message is built from the body, the
 * delay stamp and the custom extras extension. The sender comes from the user cache or from a
 * vCard refresh, and then the message is added to the thread and emitted.
 */
package co.weldania.xmpp;

import androidx.activity.n_2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.xmpp.defines.XMPPDefines;

import org.jxmpp.jid.Jid;

import org.jxmpp.jid.impl.JidCreate;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import core.UserCache;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smackx.delay.packet.DelayInformation;

import util.WordTrie;

import datetime.MillisDate;

public class XMPPMessageParser {

    /**
     * Returns false at once unless the extras' type element reads "0"; a missing extension or type
     * element counts as "0". For that type, an explicit contain-sensitive child decides, parsed as
     * a boolean; otherwise the text child is checked against the WordTrie as a whole word or as a
     * prefix.
     */
    private static boolean isContainSensitive(StandardExtensionElement extension){
        String type = String.valueOf(0);

        if(extension!=null){
            StandardExtensionElement typeElement = extension.getFirstElement(XMPPDefines.Type);
            if(typeElement != null && typeElement.getText() != null){
                type = typeElement.getText();
            }
        }

        if(!String.valueOf(0).equals(type)) return false;

        String textBody = "";
        if(extension != null)
        {
            List<StandardExtensionElement> elements = extension.getElements();
            // Children are scanned in order. The first contain-sensitive child returns
            // immediately, so a text child after it is never read. If several text children come
            // before it, the last one is the one checked.
            for(StandardExtensionElement element : elements)
            {
                if("contain-sensitive".equals(element.getElementName())) return Boolean.parseBoolean(element.getText());
                else if("text".equals(element.getElementName())) textBody = element.getText();
            }
        }

        return WordTrie.instance().containsWord(textBody) || WordTrie.instance().containsPrefix(textBody);
    }

    public static Single<co.weldania.core.dao.Message> parse (final org.jivesoftware.smack.packet.Message xmppMessage)  {
        // The sender defaults to the bare form of the from address, so the resource part is
        // dropped.
        return parse(xmppMessage, xmppMessage.getFrom().asBareJid().toString());
    }

    public static Single<co.weldania.core.dao.Message> parse (final org.jivesoftware.smack.packet.Message xmppMessage, final String senderStringJID)  {
        SingleOnSubscribe<co.weldania.core.dao.Message> singleOnSubscribe = new SingleOnSubscribe<co.weldania.core.dao.Message>() {
            @Override
            public void subscribe(SingleEmitter<co.weldania.core.dao.Message> e) throws Exception {

                Objects.toString(xmppMessage.toXML());

                // A normal-type stanza with no body still goes on, so it can carry only extension
                // data.
                if (xmppMessage.getBody() == null && xmppMessage.getType()!= org.jivesoftware.smack.packet.Message.Type.normal)
                {
                    ((SingleEmitter) e).onSuccess(null);
                    return;
                }

                Jid from = xmppMessage.getFrom();
                Jid sender = JidCreate.from(senderStringJID);

                // Ignore messages which the user sent themselves
                if(sender.asBareJid().toString().equals(n_2.x().getEntityID()))
                {
                    ((SingleEmitter) e).onSuccess(null);
                    return;
                }

                StandardExtensionElement smExtensionElement = (StandardExtensionElement)xmppMessage.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);

                if(isContainSensitive(smExtensionElement)){

                    ((SingleEmitter) e).onSuccess(null);
                    return;
                }

                // The thread is looked up by the from address, but a new thread takes its entity
                // ID and creator from the sender. The two can differ when the two-argument
                // overload is used.
                co.weldania.core.dao.Thread thread = UserCache.threadFor(from.asBareJid().toString());
                if (thread == null)
                {

                    thread = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
                    DaoCore.createEntity(thread);
                    thread.setEntityID(sender.asBareJid().toString());

                    // The pay-help check runs first, so an address containing both service names
                    // gets type 16.
                    if(from.toString().contains(XMPPManager.shared().getPayHelpServiceName())){

                        thread.setType(16);
                    }else if(from.toString().contains(XMPPManager.shared().getHelpServiceName())){

                        thread.setType(8);
                    }else{

                        thread.setType(2);
                    }

                    thread.setCreationDate(new Date());
                    thread.setCreatorEntityId(sender.asBareJid().toString());

                    User user = (User) UserCache.userFor(sender.asBareJid().toString());

                    thread.addUsers(user, n_2.x());
                }

                // Stanza IDs serve as message IDs, so a stanza whose ID is already in the thread
                // yields null instead of a duplicate.
                if (thread.containsMessageWithID(xmppMessage.getStanzaId())) {
                    ((SingleEmitter) e).onSuccess(null);
                    return;
                }

                final co.weldania.core.dao.Message message = DaoCore.getEntityForClass(co.weldania.core.dao.Message.class);
                DaoCore.createEntity(message);

                message.setEntityID(xmppMessage.getStanzaId());
                message.setTextString(xmppMessage.getBody());

                // When a delay extension is present its stamp becomes the message date; otherwise
                // the time of parsing is used.
                DelayInformation delay = (DelayInformation) xmppMessage.getExtension("delay", "urn:xmpp:delay");
                if (delay != null) {
                    message.setDate(new MillisDate(delay.getStamp()));
                }
                else {
                    message.setDate(new MillisDate());
                }

                message.setDelivered(0);

                if (smExtensionElement != null)
                {
                    // A missing type element or unparseable text leaves the type at 0. For
                    // example, text "abc" throws NumberFormatException inside the try, and the
                    // message is typed 0.
                    int messageType = 0;
                    StandardExtensionElement typeElement = smExtensionElement.getFirstElement(XMPPDefines.Type);
                    if (typeElement != null) {
                        try{
                            messageType = Integer.parseInt(typeElement.getText());
                        }catch (Exception ex){

                        }
                    }
                    message.setType(messageType);
                }
                else {
                    message.setType(0);
                }

                if(smExtensionElement!=null)
                {
                    // Each child of extras becomes a message value keyed by its element name.
                    // message-pop is stored as a boolean, and msg_category becomes the category
                    // ID, or 0 if it is not an integer. All others, including type and text, are
                    // stored as raw strings.
                    List<StandardExtensionElement> customs = smExtensionElement.getElements();
                    for(StandardExtensionElement element : customs)
                    {
                        String text = element.getText();
                        String key = element.getElementName();

                        if("message-pop".equals(key))
                        {
                            boolean ret =false;
                            try{
                                ret = Boolean.parseBoolean(text);
                            }catch (Exception ex){

                            }
                            message.setValueForKey(ret, key);
                        }
                        else if("msg_category".equals(key))
                        {
                            int ret = 0;
                            try{
                                ret = Integer.parseInt(text);

                            }catch (Exception ex){

                            }
                            message.setCategoryID(ret);
                        }
                        else
                        {
                            message.setValueForKey(text, key);
                        }
                    }
                }


                String urlBody =  xmppMessage.getBody();
                // Relies on the type set above: for types 2, 3 and 16 the body is also stored as
                // an image, audio or video URL.
                if (message.getType() == 2)
                {
                   message.setValueForKey(xmppMessage.getBody(), "image-url");
                }
                else if (message.getType() == 3)
                {
                    message.setValueForKey(xmppMessage.getBody(), "audio-url");
                }
                else if (message.getType() == 16)
                {
                    message.setValueForKey(xmppMessage.getBody(), "video-url");
                }

                List<ExtensionElement> extensions = xmppMessage.getExtensions();

                // Every top-level StandardExtensionElement is then stored under its element name
                // as well. This runs last, so it overwrites any same-named value set above.
                for (ExtensionElement extension : extensions) {
                    if (extension instanceof StandardExtensionElement) {
                        StandardExtensionElement element = (StandardExtensionElement) extension;
                        String text = element.getText();
                        String key = element.getElementName();

                        message.setValueForKey(element.getText(), element.getElementName());
                    }
                }

                // Looked up with the full sender string as passed in, not its bare form.
                final User cachedUser = UserCache.cachedUser(senderStringJID);

                // Type 8 threads skip the vCard lookup, so their sender is the cached user even if
                // that is null. Other threads skip it only when the cached user already has
                // metadata.
                if(thread.getType() == 8 || (cachedUser != null && cachedUser.getMetadata() != null))
                {
                    message.setSender(cachedUser);
                    message.update();
                    thread.addMessage(message);

                    ((SingleEmitter) e).onSuccess(message);
                    return;
                }

                // The callbacks below are anonymous classes and can only capture an effectively
                // final local, and thread may have been reassigned above.
                final co.weldania.core.dao.Thread finalThread = thread;
                // The message is only emitted once the vCard lookup returns. On error, the
                // message is stored and emitted with the cached sender, which may be null.
                Single task = XMPPManager.shared().userManager.updateUserFromVCard(sender);
                // Both callbacks store the message, add it to the thread and emit it; only the
                // sender differs.
                task.subscribe(new ConsumerSingleObserver<>(new Consumer<User>() {
                    @Override
                    public void accept(User secondUser) throws Exception {
                        message.setSender(secondUser);
                        message.update();
                        finalThread.addMessage(message);
                        ((SingleEmitter) e).onSuccess(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        message.setSender(cachedUser);
                        message.update();
                        finalThread.addMessage(message);
                        ((SingleEmitter) e).onSuccess(message);
                    }
                }));


            }
        };

        // The subscribe body runs on the IO scheduler once subscribed, and the result is delivered
        // on the Android main thread.
        Single subscribed = new SingleCreate<>(singleOnSubscribe).subscribeOn(Schedulers.io());
        return new SingleObserveOn<>(subscribed, AndroidSchedulers.mainThread());
    }

}
