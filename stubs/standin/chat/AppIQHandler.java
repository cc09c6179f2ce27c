package standin.chat;

import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xml.fragment.XMLSemanticError;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.modules.DefaultModule;
import org.apache.vysper.xmpp.modules.core.base.handler.DefaultIQHandler;
import org.apache.vysper.xmpp.protocol.HandlerDictionary;
import org.apache.vysper.xmpp.protocol.NamespaceHandlerDictionary;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.stanza.IQStanza;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

import java.util.List;

/**
 * Part of the chat server stand-in: answers the app's own IQs sent to the server from the
 * server's state. vshow:match onlineNum counts the signed-in sessions; vshow:user-list with
 * action UserStatus lists which of the asked jids are online; PaidUsersFetch lists the users that
 * paid the anchor, and nobody pays in this stand-in.
 */
final class AppIQHandler extends DefaultIQHandler {

    static final String MATCH = "vshow:match";
    static final String USER_LIST = "vshow:user-list";

    private final String namespace;

    AppIQHandler(String namespace) {
        this.namespace = namespace;
    }

    @Override
    protected boolean verifyNamespace(Stanza stanza) {
        return verifyInnerNamespace(stanza, namespace);
    }

    @Override
    protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
        return answer(stanza, context);
    }

    @Override
    protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
        return answer(stanza, context);
    }

    private Stanza answer(IQStanza stanza, ServerRuntimeContext context) {
        XMLElement query = stanza.getFirstInnerElement();
        StanzaBuilder reply = StanzaBuilder.createIQStanza(stanza.getTo(), stanza.getFrom(), IQStanzaType.RESULT, stanza.getID())
                .startInnerElement(query.getName(), namespace);
        if (MATCH.equals(namespace) && "onlineNum".equals(query.getName())) {
            reply.addAttribute("num", String.valueOf(context.getResourceRegistry().getSessionCount()));
        } else if (USER_LIST.equals(namespace) && "UserStatus".equals(query.getAttributeValue("action"))) {
            for (XMLElement item : query.getInnerElementsNamed("item")) {
                String jid = text(item);
                if (!context.getResourceRegistry().getSessions(EntityImpl.parseUnchecked(jid)).isEmpty()) {
                    reply.startInnerElement("item", namespace).addText(jid).endInnerElement();
                }
            }
        }
        return reply.endInnerElement().build();
    }

    private static String text(XMLElement element) {
        try {
            return element.getSingleInnerText().getText();
        } catch (XMLSemanticError e) {
            return "";
        }
    }

    /** Registers the handlers with the server. */
    static final class Module extends DefaultModule {
        @Override
        public String getName() {
            return "app IQs";
        }

        @Override
        public String getVersion() {
            return "1";
        }

        @Override
        protected void addHandlerDictionaries(List<HandlerDictionary> dictionary) {
            dictionary.add(new NamespaceHandlerDictionary(MATCH, new AppIQHandler(MATCH)));
            dictionary.add(new NamespaceHandlerDictionary(USER_LIST, new AppIQHandler(USER_LIST)));
        }
    }
}
