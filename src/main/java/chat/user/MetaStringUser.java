/*
 * User whose setMetaString reads the meta map, puts the key and value into it, and writes the map
 * back through setMetaMap.
 */
package chat.user;

import co.weldania.core.dao.User;

import java.util.Map;

public final class MetaStringUser extends User {

    @Override
    public final void setMetaString(String key, String value) {
        Map<String, Object> map = this.metaMap();
        map.put(key, value);
        setMetaMap(map);
    }
}
