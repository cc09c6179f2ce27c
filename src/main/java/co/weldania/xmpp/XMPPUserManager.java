/*
 * Moves a user's profile between the store and vCards on the chat server, using Smack's
 * VCardManager for whatever connection XMPPManager holds at the call. loadVCard copies the nick
 * name and each key of KEYS into the user's metadata and stores the user; saveVCard builds a vCard
 * from the same keys. Only values present are copied in either direction, so a missing field
 * leaves the other side's value as it was.
 */
package co.weldania.xmpp;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jxmpp.jid.Jid;

import java.util.Map;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import core.UserCache;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Users' profiles on the chat server: a user's vCard (vcard-temp) holds the profile that the store
 * keeps as the user's metadata, the name as its nick name and the rest as fields named by their
 * keys. Loading a vCard updates the stored user; a user with no vCard stays as stored.
 */
public class XMPPUserManager {

    /** The profile keys a vCard carries besides the name; albums and videos are JSON arrays. */
    static final String[] KEYS = {"avatar-url", "gender", "date-of-birth", "country-code", "about-me",
            "talent", "welcome", "lang", "albums", "videos"};

    private final XMPPManager manager;

    XMPPUserManager(XMPPManager manager) {
        this.manager = manager;
    }

    public Single<User> updateUserFromVCard(final Jid jid) {
        // Runs loadVCard on the io scheduler; an error other than item_not_found reaches the
        // Single's subscriber.
        return Single.fromCallable(() -> loadVCard(jid)).subscribeOn(Schedulers.io());
    }

    public Single<User> loadUserFromJid(Jid jid) {
        return updateUserFromVCard(jid);
    }

    /** Loads the user's vCard on the calling thread and stores what it holds. */
    public User loadVCard(Jid jid) throws Exception {
        User user = UserCache.userFor(jid.asBareJid().toString());
        VCard vCard;
        try {
            // asEntityBareJidOrThrow throws for a jid without a local part, such as a bare domain,
            // before any request is sent.
            vCard = VCardManager.getInstanceFor(manager.getConnection()).loadVCard(jid.asEntityBareJidOrThrow());
        } catch (XMPPException.XMPPErrorException e) {
            if (e.getStanzaError().getCondition() != StanzaError.Condition.item_not_found) {
                throw e;
            }
            return user;
        }
        Map<String, Object> meta = user.metaMap();
        if (vCard.getNickName() != null) {
            meta.put("name", vCard.getNickName());
        }
        for (String key : KEYS) {
            String value = vCard.getField(key);
            if (value != null) {
                // saveVCard writes an album list to the vCard as its JSON text, and it is read
                // back here into a JSONArray; a value not starting with [ stays a string.
                meta.put(key, (key.equals("albums") || key.equals("videos")) && value.startsWith("[") ? new JSONArray(value) : value);
            }
        }
        user.setMetaMap(meta);
        DaoCore.updateEntity(user);
        return user;
    }

    /** Saves the user's profile as the signed-in user's vCard. */
    public void saveVCard(User user) throws Exception {
        VCard vCard = new VCard();
        vCard.setNickName(user.getName());
        Map<String, Object> meta = user.metaMap();
        for (String key : KEYS) {
            // Absent keys and JSON nulls are left out, since String.valueOf would turn them into
            // the word null.
            if (meta.get(key) != null && meta.get(key) != JSONObject.NULL) {
                vCard.setField(key, String.valueOf(meta.get(key)));
            }
        }
        // Smack saves this as the signed-in account's vCard, whichever user the profile was read
        // from.
        VCardManager.getInstanceFor(manager.getConnection()).saveVCard(vCard);
    }
}
