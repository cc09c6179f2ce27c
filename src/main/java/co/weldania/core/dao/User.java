/*
 * Holds one stored user row: a row id, an entity id that also serves as the jid, and a metadata
 * string holding the whole profile as one JSON object. Every profile getter parses that string
 * through metaMap and reads one key. Every profile setter parses it, changes one key and writes
 * the whole object back as new text. Nothing is cached between calls, so the string is always the
 * only source of the profile. Gender is stored as text and read as an int, and albums and videos
 * are kept as JSON arrays under their own keys.
 */
package co.weldania.core.dao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import co.weldania.core.types.AnchorVideoInfo;

/**
 * Entity mapped to table "USER": a chat user, named by its jid (ENTITY_ID); the profile (name,
 * avatar, gender...) is kept as a JSON object in METADATA.
 */
public class User {

    private Long id;
    private String entityID;
    /**
     * Raw JSON text of the profile; null means no profile keys yet, which metaMap reads as an
     * empty map.
     */
    private String metadata;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    public User(Long id, String entityID, String metadata) {
        this.id = id;
        this.entityID = entityID;
        this.metadata = metadata;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    /** The jid of the user is its entity id. */
    public String getJId() {
        return entityID;
    }

    /** Whether this is the signed-in user. */
    public boolean isMe() {
        // Compares the entity id with the id that getCurrentUserEntityID returns; a user with no
        // entity id is never taken as the signed-in one.
        return entityID != null && entityID.equals(androidx.activity.n_2.j().getCurrentUserEntityID());
    }

    /**
     * Builds a fresh map on each call, so changing it affects nothing until it is passed to
     * setMetaMap; values keep their JSON types, such as strings, numbers, JSONArray or
     * JSONObject.NULL.
     */
    public Map<String, Object> metaMap() {
        Map<String, Object> map = new HashMap<>();
        if (metadata == null) {
            return map;
        }
        try {
            // Malformed metadata throws here before any key is copied, so the map comes back
            // empty; a later setter then writes an object holding only its own key.
            JSONObject json = new JSONObject(metadata);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public void setMetaMap(Map<String, Object> map) {
        setMetadata(new JSONObject(map).toString());
    }

    public void setMetaString(String key, String value) {
        setMetaValue(key, value);
    }

    /**
     * Read-modify-write of the whole object: with metadata {"name":"A"}, setName("B") parses it
     * into a map, replaces name and writes {"name":"B"} back; the key order of the written text
     * follows the HashMap, not the old text.
     */
    private void setMetaValue(String key, Object value) {
        Map<String, Object> map = metaMap();
        map.put(key, value);
        setMetaMap(map);
    }

    private String metaString(String key) {
        Object value = metaMap().get(key);
        // An explicit JSON null reads as null, and numbers come back as their text, so a stored 2
        // reads as "2".
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    public String getName() {
        return metaString("name");
    }

    public void setName(String name) {
        setMetaString("name", name);
    }

    public String getAvatarURL() {
        return metaString("avatar-url");
    }

    public void setAvatarURL(String avatarURL) {
        setMetaString("avatar-url", avatarURL);
    }

    /** 1 male, 2 female, 0 not set. */
    public int getGender() {
        // setGender stores the number as text, so setGender(2) writes "2", which parses back to 2
        // and makes getGenderStr return "female"; an absent key gives 0 and "none".
        String gender = metaString("gender");
        return gender == null ? 0 : Integer.parseInt(gender);
    }

    public void setGender(Integer gender) {
        setMetaString("gender", gender == null ? null : String.valueOf(gender));
    }

    public String getGenderStr() {
        switch (getGender()) {
            case 1:
                return "male";
            case 2:
                return "female";
            default:
                return "none";
        }
    }

    public String getDateOfBirth() {
        return metaString("date-of-birth");
    }

    public void setDateOfBirth(String dateOfBirth) {
        setMetaString("date-of-birth", dateOfBirth);
    }

    public String getCountryCode() {
        return metaString("country-code");
    }

    public void setCountryCode(String countryCode) {
        setMetaString("country-code", countryCode);
    }

    public String getAboutMe() {
        return metaString("about-me");
    }

    public void setAboutMe(String aboutMe) {
        setMetaString("about-me", aboutMe);
    }

    public String getTalent() {
        return metaString("talent");
    }

    public void setTalent(String talent) {
        setMetaString("talent", talent);
    }

    public String getWelcome() {
        return metaString("welcome");
    }

    public void setWelCome(String welcome) {
        setMetaString("welcome", welcome);
    }

    public void setLang(String lang) {
        setMetaString("lang", lang);
    }

    public List<String> getAlbums() {
        Object albums = metaMap().get("albums");
        // An absent key or a value that is not an array gives null, not an empty list, so callers
        // must tell the two apart.
        if (!(albums instanceof JSONArray)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ((JSONArray) albums).length(); i++) {
            list.add(((JSONArray) albums).optString(i));
        }
        return list;
    }

    public void setAlbums(List<String> albums) {
        setMetaValue("albums", new JSONArray(albums));
    }

    /** The first of the user's public videos, or null. */
    public AnchorVideoInfo getVideo() {
        Object videos = metaMap().get("videos");
        // Only element 0 is read; the keys match the ones setVideos writes, and a missing price
        // reads as 0 through optInt.
        if (!(videos instanceof JSONArray) || ((JSONArray) videos).length() == 0) {
            return null;
        }
        JSONObject video = ((JSONArray) videos).optJSONObject(0);
        return new AnchorVideoInfo(video.optString("thumbnail-url", null), video.optString("video-url", null),
                video.optString("check-sum", null), video.optInt("price"));
    }

    /**
     * Rebuilds the whole videos array from the list and replaces any earlier one; isPublic is not
     * written, so a video read back through getVideo has it false.
     */
    public void setVideos(List<AnchorVideoInfo> videos) {
        JSONArray array = new JSONArray();
        for (AnchorVideoInfo info : videos) {
            Map<String, Object> video = new HashMap<>();
            video.put("thumbnail-url", info.a);
            video.put("video-url", info.b);
            video.put("check-sum", info.c);
            video.put("price", info.d);
            array.put(new JSONObject(video));
        }
        setMetaValue("videos", array);
    }
}
